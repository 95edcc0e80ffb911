/*
 * Holds one composable lambda that renders HelpAndSupport with an empty trailing lambda.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.runtime.Composable

object `ComposableSingletons$OrderDetailsHelpAndSupportKt` {

    internal var lambda_1: @Composable () -> Unit = {
        HelpAndSupport { }
    }
}
