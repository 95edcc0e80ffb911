package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.runtime.Composable

/**
 * One shared lambda with no captured state, reused wherever referenced.
 */
internal object ComposableSingletonsOrderCancellationLoadingStateKt {
    // Loading state rendered with its default arguments
    internal var `lambda-1`: @Composable () -> Unit = {
        OrderCancellationLoadingState()
    }
}
