/*
 * Renders a post-off price block in Compose. A wrapping row holds the price, an optional arrow
 * icon and an optional per-unit price. Below it sit an optional prefixed discount line and an
 * optional prefixed order-by line. Text content, the main color, the icon and the visibility
 * checks come from the props. Text sizes and the secondary colors come from the style. Each
 * element carries its own test tag so UI tests can locate it.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.postoff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.sellable.PricePerSellable
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.beesdsm.beescustomerdsm.extensions.idForTests
import com.dranero.android.beesdsm.beescustomerdsm.extensions.toUOMViewProps
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

import unnamed.R as BCommonR

/**
 * The opt-in is required because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PostOffPrice(
    modifier: Modifier = Modifier,
    props: PriceComponentProps.PostOffPrice,
    style: PriceComponentStyle,
) {
    // Inside this scope, members such as formattedPrice, priceColor, arrowIcon, uom and the
    // shouldShow checks resolve against props without qualification.
    with(props) {
        val formattedPrice = formattedPrice
        // The resource prefix is joined directly with no separator, so any spacing has to come
        // from the resource text. The string is built on every composition, even when the discount
        // line ends up hidden.
        val formattedDiscountPrice = "${stringResource(id = BCommonR.string.price_text)}${formattedDiscountPrice}"
        // orderBy stays null when formattedOrderBy is null, and that alone hides the order-by
        // line, whatever shouldShowOrder returns.
        val orderBy = formattedOrderBy?.let {
            "${stringResource(id = BCommonR.string.order_by_text)}${it}"
        }

        Column(
            modifier = modifier.idForTests().testTag("post_off_price_component"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // FlowRow moves children onto a new line when the width runs out, so the price, icon
            // and unit price can wrap instead of clipping.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = BCommonR.dimen.bees_spacing_up_to_4xs)),
            ) {

                // The main price takes its color from props.priceColor rather than from the style,
                // while its size comes from style.realPriceTextSize.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically).testTag("post_off_price_text"),
                    text = formattedPrice,
                    style = TextStyles.workSansBodyMedium2,
                    fontSize = textSizeResource(style.realPriceTextSize),
                    fontWeight = FontWeight.Light,
                    color = colorResource(id = priceColor),
                )

                // The icon and the discount line below the row use the same
                // shouldShowDiscountPrice check, so they appear or hide together. A null
                // contentDescription marks the icon as decorative for accessibility services.
                if (shouldShowDiscountPrice()) Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testTag("post_off_price_icon")
                        .size(dimensionResource(id = BCommonR.dimen.bees_spacing_xs)),
                    painter = painterResource(id = arrowIcon),
                    contentDescription = null,
                    tint = colorResource(id = priceColor)
                )

                // The per-unit price is drawn only when uom is non-null, after conversion with
                // toUOMViewProps, and it receives the same style.
                uom?.let { UOM ->
                    PricePerSellable(
                        modifier = Modifier.align(Alignment.CenterVertically).testTag("post_off_price_uom"),
                        props = UOM.toUOMViewProps(),
                        style = style
                    )
                }
            }

            // This line sits under the row rather than inside it, and its color is copied into the
            // text style from style.originalPriceColor.
            if (shouldShowDiscountPrice()) Text(
                modifier = Modifier.testTag("post_off_discount_price_text"),
                text = formattedDiscountPrice,
                style = TextStyles.workSansBodyMedium.copy(
                    color = colorResource(id = style.originalPriceColor)
                ),
                fontSize = textSizeResource(style.postOffPriceTextSize)
            )

            // Both conditions must hold. For example, with formattedOrderBy present but
            // shouldShowOrder false, nothing is drawn.
            if (orderBy != null && shouldShowOrder()) Text(
                modifier = Modifier.testTag("post_off_order_by_text"),
                text = orderBy,
                style = TextStyles.workSansBodyMedium,
                fontSize = textSizeResource(style.orderByTextSize),
                color = colorResource(id = style.neutralColor)
            )
        }
    }
}
