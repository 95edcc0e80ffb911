/*
 * Holds one composable lambda that renders InvoiceDetailsLoader, passing no arguments.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.runtime.Composable

object `ComposableSingletons$OrderDetailsLoaderKt` {

    internal var lambda_1: @Composable () -> Unit = {
        InvoiceDetailsLoader()
    }
}
