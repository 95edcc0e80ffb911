/*
 * Three design previews of the suggested price component, all using a US locale and the unit of
 * measure "unit". They differ in the stepped discount flag and in whether a profit margin is
 * given.
 */
package com.dranero.android.browsecommons.compose.suggestedpricecomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import unnamed.SuggestedPriceProps

@Preview(showBackground = true)
@Composable
fun SuggestedPriceComponentPreview() {
    SuggestedPriceProps(
        suggestedPrice = 2.51,
            profitMargin = 0.50,
        skuSteppedDiscount = false,
        unitOfMeasure = "unit",
        rounding = Locale.US
    ).let {
        // Only this preview passes a modifier, adding 8 dp of top padding above the component.
        SuggestedPriceComponent(
            modifier = Modifier.padding(top = 8.dp),
            props = it
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SuggestedPriceComponentWithSteppedDiscountPreview() {
    // Same as the first preview but with suggestedPrice 2.50 and skuSteppedDiscount true, to show
    // how the props render that case.
    SuggestedPriceProps(
        suggestedPrice = 2.50,
        profitMargin = 0.50,
        skuSteppedDiscount = true,
        unitOfMeasure = "unit",
        rounding = Locale.US
    ).let {
        SuggestedPriceComponent(props = it)
    }
}

@Preview(showBackground = true)
@Composable
fun SuggestedPriceComponentWithoutProfitMargin() {
    // profitMargin is null, so the component skips the margin line and shows only the suggested
    // price.
    SuggestedPriceProps(
        suggestedPrice = 2.50,
        profitMargin = null,
        skuSteppedDiscount = false,
        unitOfMeasure = "unit",
        rounding = Locale.US
    ).let {
        SuggestedPriceComponent(props = it)
    }
}
