package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Single shared item lambda with no captured state, reused by every list.
 */
internal object ComposableSingletonsOrderCancellationReasonsFormKt {
    // Lazy list item that shows the form header
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Header()
    }
}
