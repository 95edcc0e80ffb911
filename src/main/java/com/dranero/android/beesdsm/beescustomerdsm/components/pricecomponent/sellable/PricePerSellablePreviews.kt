/*
 * Previews each PricePerSellable variant with a large price, the US locale and a default style, to
 * see how a long currency string renders. The unit-of-measure preview exercises the suffixed text.
 * The container preview exercises the divided price and its unit label.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.sellable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerSellableContainerValues

import java.util.Locale

@Preview(showBackground = true)
@Composable
fun PricePerSellableUOMPreview() {
    // A uomValue of "box" makes the text the formatted price followed by "/box".
    PricePerSellable(
        props = PricePerSellableProps.UOMSellableProps(
            price = 15555555555.54,
            locale = Locale.US,
            uomValue = "box",
        ),
        style = PriceComponentStyle()
    )
}

@Preview(showBackground = true)
@Composable
fun PricePerSellableContainerPreview() {
    // The shown amount is the price divided by getCountsFactors for these counts, with "Kg" as the
    // label.
    PricePerSellable(
        props = PricePerSellableProps.ContainerUnitPropsSellable(
            price = 15555555555.54,
            locale = Locale.US,
            containerValues = PricePerSellableContainerValues(
                itemCount = 5,
                unitCount = 1,
                unitOfMeasurement = "Kg",
            )
        ),
        style = PriceComponentStyle()
    )
}
