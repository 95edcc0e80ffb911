/*
 * Suspending extension that calls d() on sheetState.
 */
package com.dranero.android.cart.ui.compose.cart

import unnamed.SummarySheetState

internal suspend fun SummarySheetState.CartScreenSummarySheetEffect() {
    sheetState.d()
}
