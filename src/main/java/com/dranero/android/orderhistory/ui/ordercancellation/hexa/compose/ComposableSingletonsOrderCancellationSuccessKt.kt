/*
 * Holds one composable lambda, created when this object initializes, that draws the
 * cancellation-submitted screen with fixed arguments so every caller shares that instance.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.ReorderState

internal object ComposableSingletonsOrderCancellationSuccessKt {
    // Submitted state with reorder enabled and intents ignored
    internal var `lambda-1`: @Composable () -> Unit = {
        OrderCancellationSubmitted(ReorderState(true), {})
    }
}
