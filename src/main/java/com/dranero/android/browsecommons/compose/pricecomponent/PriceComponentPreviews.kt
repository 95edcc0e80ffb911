/*
 * Compose previews that render priceComponent once for each Price variant: a simple price with and
 * without msrp, a post-off price with and without a unit-of-measure price, a price per UOM, a
 * price per container unit and a discount range. Every preview passes Locale.US, so all amounts
 * are formatted with US conventions.
 */
package com.dranero.android.browsecommons.compose.pricecomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.shopexcommons.components.PricePerUnit

import java.util.Locale

import unnamed.ItemQuantity

@Composable
@Preview
private fun SimplePriceNoDiscountComponentPreview() {
    // Only price and locale are given, so msrp keeps the default of SimplePrice.
    priceComponent(
        priceProps = Price.SimplePrice(
            price = 35.00,
            locale = Locale.US
        )
    )
}

@Composable
@Preview
private fun SimplePriceComponentPreview() {
    // Same price as the preview above plus an msrp of 23.00, so the two differ only in the msrp
    // shown.
    priceComponent(
        priceProps = Price.SimplePrice(
            price = 35.00,
            msrp = 23.00,
            locale = Locale.US
        )
    )
}

@Composable
@Preview
private fun PostOffPriceComponentPreview() {
    // splitPriceDiscountDate is passed as a plain year-month-day string.
    priceComponent(
        priceProps = Price.PostOffPrice(
            price = 15.50,
            msrp = 11.35,
            locale = Locale.US,
            splitPriceDiscountDate = "2022-10-10",
        )
    )
}


@Composable
@Preview
private fun PostOffPriceWithPricePerSellableComponentPreview() {
    // Same post-off values as the preview above with a uom added, so the two differ only in the
    // per-kg line.
    priceComponent(
        priceProps = Price.PostOffPrice(
            price = 15.50,
            msrp = 11.35,
            locale = Locale.US,
            splitPriceDiscountDate = "2022-10-10",
            uom = PricePerUnit.UomPrice(
                price = 10.00,
                locale = Locale.US,
                uomValue = "kg"
            )
        )
    )
}

@Composable
@Preview
private fun PricePerUOMComponentPreview() {
    priceComponent(
        priceProps = Price.PerUOM(
            price = 35.00,
            msrp = 23.30,
            locale = Locale.US,
            uom = PricePerUnit.UomPrice(
                price = 10.00,
                locale = Locale.US,
                uomValue = "kg"
            )
        )
    )
}

@Composable
@Preview
private fun PricePerContainerUnitComponentPreview() {
    // ItemQuantity arguments are positional; toContainerValues is the mapper that turns such an
    // ItemQuantity into the ContainerValues used for the per-unit division.
    priceComponent(
        priceProps = Price.PerContainerUnit(
            price = 35.00,
            msrp = 23.30,
            locale = Locale.US,
            containerUnit = PricePerUnit.ContainerUnit(
                price = 10.00,
                locale = Locale.US,
                containerValues = ItemQuantity(
                    5,
                    1,
                    "kg"
                )
            )
        )
    )
}

@Composable
@Preview
private fun DiscountRangesComponentPreview() {
    // The bounds have twelve and eleven integer digits, so this preview shows how very long
    // formatted amounts lay out.
    priceComponent(
        priceProps = Price.DiscountRanges(
            maxPrice = 200000000000.28,
            minPrice = 15555555555.54,
            locale = Locale.US
        )
    )
}
