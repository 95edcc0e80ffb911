/*
 * Sample that renders a per-unit-of-measure price in the US locale through the generic
 * PriceComponent.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.uom

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerComponentProps

import java.util.Locale

@Composable
private fun PricePerUOMComponentPreview() {
    // Sample values: a price of 35.0 with a discount price of 23.3, plus a unit price of 10.0 per
    // "kg".
    PriceComponent(
        props = PriceComponentProps.PerUOM(
            price = 35.0,
            locale = Locale.US,
            discountPrice = 23.3,
            uom = PricePerComponentProps.UOM(
                price = 10.0,
                locale = Locale.US,
                uomValue = "kg"
            )
        )
    )
}
