/*
 * Shows a discount price range as two pre-formatted strings, lowest and then highest, taken from
 * the props. Both strings share the same colour and size resources from the style and the same
 * weight and text style. FlowRow moves the second text onto a new line when the two do not fit
 * across the available width.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.discountranges

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentStyle
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.beesdsm.beescustomerdsm.extensions.idForTests
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

import androidx.compose.ui.res.colorResource

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. Without it the call would not compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DiscountRanges(modifier: Modifier = Modifier, props: PriceComponentProps.DiscountRanges, style: PriceComponentStyle) {
    // The FlowRow places its children in declaration order, so the lowest price always comes
    // before the highest.
    FlowRow(
        modifier = modifier
            .idForTests()
            .testTag("discount_ranges_component"),
    ) {
        // The text is already formatted in the props, so this composable does no number or locale
        // formatting itself.
        Text(
            text = props.formattedLowestPrice,
            modifier = Modifier
                .testTag("discount_ranges_lowest_price_text"),
            color = colorResource(style.realPriceColor),
            fontSize = textSizeResource(style.rangePriceTextSize),
            fontWeight = FontWeight.SemiBold,
            style = TextStyles.workSansBodyMedium,
        )
        // The colour and size come from the same style fields as the lowest price, so both ends of
        // the range always look identical.
        Text(
            text = props.formattedHighestPrice,
            modifier = Modifier
                .testTag("discount__ranges_highest_price_text"),
            color = colorResource(style.realPriceColor),
            fontSize = textSizeResource(style.rangePriceTextSize),
            fontWeight = FontWeight.SemiBold,
            style = TextStyles.workSansBodyMedium,
        )
    }
}
