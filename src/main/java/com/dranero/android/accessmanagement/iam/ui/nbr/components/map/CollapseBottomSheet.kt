/*
 * Suspending wrapper that calls collapse() directly, so it must run inside a coroutine.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import com.dokar.sheets.BottomSheetState

/**
 * Collapses the bottom sheet.
 */
suspend fun BottomSheetState.collapseBottomSheet() {
    this.collapse()
}
