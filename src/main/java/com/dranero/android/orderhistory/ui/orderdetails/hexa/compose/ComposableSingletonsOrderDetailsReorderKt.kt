/*
 * Holds one composable lambda that renders Reorder with an empty trailing lambda.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.runtime.Composable

object `ComposableSingletons$OrderDetailsReorderKt` {

    internal var lambda_1: @Composable () -> Unit = {
        Reorder { }
    }
}
