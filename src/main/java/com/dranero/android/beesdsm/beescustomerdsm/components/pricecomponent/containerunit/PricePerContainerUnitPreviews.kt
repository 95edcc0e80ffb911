/*
 * Two previews render PriceComponent with per-container-unit props, one with a discount price and
 * one without. Both use the same container-unit values and Locale.US, so a side-by-side comparison
 * shows only the effect of the discount.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.containerunit

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerContainerUnitValues

import java.util.Locale

@Preview
@Composable
private fun PricePerContainerUnitWithDiscountPreview() {
    // This price and the discount below feed the outer props. The container unit carries its own
    // separate price of 10.0.
    val realPrice = 35.0
    val discount = 23.3
    // The same locale is given to the outer props and to the container unit, because each one
    // holds its own price.
    val locale = Locale.US

    // The entry point is PriceComponent rather than the internal composable, and no style is
    // passed, so the styling is left to PriceComponent.
    PriceComponent(
        props = PriceComponentProps.PerContainerUnit(
            price = realPrice,
            discountPrice = discount,
            locale = locale,
            containerUnit = PricePerComponentProps.ContainerUnit(
                price = 10.0,
                locale = locale,
                pricePerContainerUnitValues = PricePerContainerUnitValues(5, 1, "kg"),
            ),
        ),
    )
}

/**
 * Here discountPrice is omitted, so it takes whatever default PriceComponentProps.PerContainerUnit
 * declares.
 */
@Preview
@Composable
private fun PricePerContainerUnitWithoutDiscountPreview() {
    val realPrice = 35.0
    val locale = Locale.US

    PriceComponent(
        props = PriceComponentProps.PerContainerUnit(
            price = realPrice,
            locale = locale,
            containerUnit = PricePerComponentProps.ContainerUnit(
                price = 10.0,
                locale = locale,
                pricePerContainerUnitValues = PricePerContainerUnitValues(5, 1, "kg"),
            ),
        ),
    )
}
