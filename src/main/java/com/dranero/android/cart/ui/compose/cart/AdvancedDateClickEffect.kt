package com.dranero.android.cart.ui.compose.cart

import com.dokar.sheets.BottomSheetState

/**
 * Suspending wrapper that expands (shows) the receiver sheet state.
 */
internal suspend fun BottomSheetState.AdvancedDateClickEffect() {
    expand()
}
