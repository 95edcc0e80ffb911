package com.dranero.android.cart.ui.compose.cart

import com.dokar.sheets.BottomSheetState

/**
 * Suspending wrapper that calls v() on the receiver sheet state.
 */
internal suspend fun BottomSheetState.AdvancedDateClickEffect() {
    collapse()
}
