/*
 * Previews the discount-range variant through PriceComponent with large raw prices in Locale.US.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.discountranges

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps

import java.util.Locale

@Preview
@Composable
private fun DiscountRangesComponentPreview() {
    // Raw doubles and a locale are given here. DiscountRanges displays the formattedLowestPrice
    // and formattedHighestPrice strings that these props expose.
    PriceComponent(
        props = PriceComponentProps.DiscountRanges(
            lowestPrice = 200000000000.28,
            highestPrice = 15555555555.54,
            locale = Locale.US,
        ),
    )
}
