/*
 * Design-time previews of PriceComponent with SimplePrice props in US locale, one with only a
 * price and one that also sets a discount price.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.simple

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps

import java.util.Locale

@Preview
@Composable
private fun SimplePriceNoDiscountComponentPreview() {
    PriceComponent(
        props = PriceComponentProps.SimplePrice(
            price = 35.0,
            locale = Locale.US
        ),
    )
}

@Preview
@Composable
private fun SimplePriceComponentPreview() {
    // Adds discountPrice 23.0 to the 35.0 price so the preview can exercise the struck-through
    // discount path.
    PriceComponent(
        props = PriceComponentProps.SimplePrice(
            price = 35.0,
            discountPrice = 23.0,
            locale = Locale.US
        ),
    )
}
