package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import com.dokar.sheets.BottomSheetState

/**
 * Expands the bottom sheet.
 */
suspend fun BottomSheetState.expandBottomSheet() {
    // As a suspend function, this can only run inside a coroutine.
    this.expand()
}
