/*
 * Draws a price block: a column with an optional struck-through line on top, then a wrapping row
 * with the bold main price and an optional slot composable beside it. Text and price color come
 * from props, while the other colors and sizes come from style resources. Each element carries a
 * test tag.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.simple

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentStyle
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.beesdsm.beescustomerdsm.extensions.idForTests
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as DimenRes

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SimplePrice(
    modifier: Modifier = Modifier,
    props: PriceComponentProps.SimplePrice,
    style: PriceComponentStyle,
    slotComponent: (@Composable (Modifier) -> Unit)? = null,
) {
    val formattedPrice: String = props.formattedPrice
    // takeIf gives null when shouldShowDiscountPrice() is false, and the let below then skips the
    // struck-through line completely, so an existing discount string alone does not make it show.
    val formattedDiscountPrice: String? = props.formattedDiscountPrice.takeIf { props.shouldShowDiscountPrice() }
    Column(modifier = modifier.idForTests().testTag("simple_price_component")) {
        formattedDiscountPrice?.let {
            // Shown above the main price with a line-through, and colored and sized from the
            // style's original-price fields.
            Text(
                text = it,
                modifier = Modifier.testTag("simple_discount_price_text"),
                style = TextStyles.workSansBodyMedium.copy(
                    color = colorResource(id = style.originalPriceColor),
                    textDecoration = TextDecoration.LineThrough
                ),
                fontSize = textSizeResource(style.originalPriceTextSize)
            )
        }
        // FlowRow lets the slot wrap to a new line under the price when the width is too small to
        // fit both.
        FlowRow(
            modifier = Modifier,
        ) {
            Text(
                text = formattedPrice,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("_simple_price_text")
                    .padding(end = dimensionResource(id = DimenRes.priceEndPadding)),
                fontWeight = FontWeight.Bold,
                style = TextStyles.workSansSubHeader,
                fontSize = textSizeResource(style.realPriceTextSize),
                color = colorResource(id = props.priceColor)
            )
            // The slot gets a modifier that is already centered and tagged. It must apply that
            // modifier to line up with the price and to be found in tests.
            slotComponent?.invoke(Modifier.align(Alignment.CenterVertically).testTag("slot_component"))
        }
    }
}
