/*
 * Holds one composable lambda that renders DeliveryAddress with a hard-coded DeliveryInformation
 * made of a name, a street line and a city.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation

object `ComposableSingletons$DeliveryAddressKt` {

    internal var lambda_1: @Composable () -> Unit = {
        DeliveryAddress(
            DeliveryInformation("Alex Sample Doe", "Some street you never heard of, 103", "Hill Valley")
        )
    }
}
