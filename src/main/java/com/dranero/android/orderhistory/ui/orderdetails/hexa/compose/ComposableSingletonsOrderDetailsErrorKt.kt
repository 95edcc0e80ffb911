/*
 * Holds two composable lambdas for the order-details error state. The first draws the error
 * drawable across the full width, and the second renders ErrorView with an empty trailing lambda.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.orderhistory.R

object `ComposableSingletons$OrderDetailsErrorKt` {

    internal var lambda_1: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth().testTag("orderTrackingDetailsErrorImageIdentifier")
        DSMImage(
            modifier,
            Parameters(R.drawable.error_order_state_hexa.toString(), SQUARE, fill = Fill.FIT)
        )
    }

    internal var lambda_2: @Composable () -> Unit = {
        ErrorView { }
    }
}
