/*
 * Renders a product price in Compose, picking a layout from the concrete Price subtype.
 * PriceComponent is the public entry point and dispatches on the subtype. The per-UOM and
 * per-container variants turn their props into a SimplePrice and reuse SimplePriceComponent,
 * passing PricePerSellableComponent through its slot so the unit text sits beside the price.
 * PriceStyle supplies color resource ids, resolved with colorResource, and plain numbers that
 * become sp font sizes. Each drawn element gets a test tag so UI tests can find it.
 */
package com.dranero.android.browsecommons.compose.pricecomponent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.beesdsm.R
import com.dranero.android.browsecommons.compose.extensions.idForTests
import com.dranero.android.browsecommons.shared_components.Price
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow

import unnamed.PriceStyle
import androidx.compose.ui.text.style.TextDecoration
import unnamed.WorkSansTextStyles
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

/**
 * Lays the lowest price and the range text out in a FlowRow, so the second text wraps onto a new
 * line when the row is too narrow. Both texts use the same color, size and weight. All the
 * formatting is done by the props' own methods.
 */
@Composable
private fun DiscountRangesComponent(
    modifier: Modifier = Modifier,
    props: Price.DiscountRanges,
    style: PriceStyle
) {
    // run makes props the receiver, and this@run names it explicitly inside the nested layout
    // lambdas.
    props.run {
        FlowRow(
            modifier = modifier.testTag("discount_ranges_component")
        ) {
            Text(
                modifier = Modifier.testTag("discount_ranges_lowest_price_text"),
                text = this@run.formatLowestPrice(),
                color = colorResource(style.realPriceColor),
                style = WorkSansTextStyles.labelLarge,
                fontSize = style.rangePriceTextSize.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                modifier = Modifier.testTag("discount__ranges_highest_price_text"),
                text = this@run.formatPriceRange2(),
                color = colorResource(style.realPriceColor),
                style = WorkSansTextStyles.labelLarge,
                fontSize = style.rangePriceTextSize.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Stacks up to three rows: the promotional price with an optional arrow and unit text, then an
 * optional original-price line, then an optional order-by line.
 */
@Composable
private fun PostOffPriceComponent(
    modifier: Modifier = Modifier,
    props: Price.PostOffPrice,
    style: PriceStyle
) {
    props.run {
        val formattedPromotionalPrice = this.getFormattedPromotionalPrice()
        // The prefix is joined to the formatted price, but the result is kept only when
        // isDiscountedNotStepped is true. Otherwise the value is null and the original-price line
        // below is skipped.
        val formattedOriginalPrice = (stringResource(com.dranero.android.browsecommons.R.string.originalPricePrefix) + props.getFormattedPrice()).takeIf { props.isDiscountedNotStepped() }
        // Yields a value only when getFormattedOrderBy returns a non-null date and hasOrderBy is
        // also true. If either check fails the order-by line is omitted.
        val formattedOrderBy = this.getFormattedOrderBy()?.let { date ->
            stringResource(com.dranero.android.browsecommons.R.string.orderByPrefix) + date
        }?.takeIf { this.hasOrderBy() }

        Column(
            modifier = modifier.testTag("post_off_price_component"),
        ) {
            FlowRow(
                mainAxisSpacing = dimensionResource(R.dimen.bz_space_1),
                crossAxisAlignment = FlowCrossAxisAlignment.Center
            ) {
                Text(
                    modifier = Modifier.testTag("post_off_price_text"),
                    text = formattedPromotionalPrice,
                    style = WorkSansTextStyles.titleLarge,
                    color = colorResource(this@run.getPriceColor()),
                    fontSize = style.realPriceTextSize.sp,
                    fontWeight = FontWeight.Medium,
                )

                // This is the same condition that gates the original-price line, so the arrow and
                // that line appear or disappear together.
                if (props.isDiscountedNotStepped()) {
                    // The null content description leaves the icon without a spoken label, and its
                    // tint matches the promotional price color.
                    Icon(
                        modifier = Modifier
                            .testTag("post_off_price_icon")
                            .size(dimensionResource(R.dimen.size_raw_16_px)),
                        painter = painterResource(this@run.arrowIcon),
                        contentDescription = null,
                        tint = colorResource(this@run.getPriceColor())
                    )
                }

                // When uom is null nothing follows the price in the row.
                this@run.uom?.let {
                    PricePerSellableComponent(
                        modifier = Modifier.testTag("post_off_price_uom"),
                        props = it.toUomViewProps(), style = style
                    )
                }
            }
            // Drawn in the neutral color at postOffPriceTextSize, and only when the discount
            // condition above held.
            formattedOriginalPrice?.let {
                Text(
                    modifier = Modifier.testTag("post_off_discount_price_text"),
                    text = it,
                    style = WorkSansTextStyles.labelLarge.copy(
                        color = colorResource(style.neutralColor)
                    ),
                    fontSize = style.postOffPriceTextSize.sp,
                )
            }
            formattedOrderBy?.let {
                Text(
                    modifier = Modifier.testTag("post_off_order_by_text"),
                    text = it,
                    style = WorkSansTextStyles.labelLarge,
                    color = colorResource(style.neutralColor),
                    fontSize = style.orderByTextSize.sp,
                )
            }
        }
    }
}

/**
 * Displays a price component based on the provided [props].
 * It will determine which component to show (e.g., simple price, post-off price, or price per UOM)
 * @param modifier modifier for the component
 * @param props The properties for the price component
 * @param style The style configuration for the price component
 */
@Composable
fun PriceComponent(
    modifier: Modifier = Modifier,
    props: Price,
    style: PriceStyle = PriceStyle()
) {
    // Checks the subtypes in the order listed. Any Price that is none of these five falls to the
    // else branch and draws nothing.
    when (props) {
        is Price.SimplePrice -> {
            SimplePriceComponent(modifier, props, style)
        }
        is Price.PostOffPrice -> {
            PostOffPriceComponent(modifier, props, style)
        }
        is Price.PerUOM -> {
            PricePerUOMComponent(modifier, props, style)
        }
        is Price.PerContainerUnit -> {
            PricePerContainerUnitComponent(
                modifier, props, style
            )
        }
        is Price.DiscountRanges -> {
            DiscountRangesComponent(modifier, props, style)
        }
        else -> Unit
    }
}

/**
 * Draws the regular price block and puts the per-container text in its slot, beside the price in
 * the same row.
 */
@Composable
private fun PricePerContainerUnitComponent(
    modifier: Modifier = Modifier, props: Price.PerContainerUnit, style: PriceStyle,
) {
    Column(
        modifier = modifier.testTag("price_per_container_unit_component")
    ) {
        // The Modifier the slot receives goes unused here, so the text carries only its own
        // per_sellable tag.
        SimplePriceComponent(props = props.toSimplePrice(), style = style) {
            PricePerSellableComponent(props = props.containerUnit.toContainerUnitViewProps(), style = style)
        }
    }
}

@Composable
private fun PricePerSellableComponent(
    modifier: Modifier = Modifier, props: PriceViewProps, style: PriceStyle
) {
    // Both branches use the neutral color and labelLarge style. They differ only in how the text
    // is built.
    when (props) {
        is PriceViewProps.UOMViewProps -> {
            Text(
                modifier = modifier.testTag("per_sellable_uom_text"),
                text = props.formatPriceWithUom(),
                style = WorkSansTextStyles.labelLarge,
                color = colorResource(style.neutralColor),
            )
        }
        is PriceViewProps.ContainerUnitViewProps -> {
            // When isContainerVisible is false nothing is drawn, leaving the slot empty. If
            // containerName is null, the default container name string fills the second format
            // argument.
            if (props.containerValues.isContainerVisible) {
                Text(
                    modifier = modifier.testTag("per_sellable_container_unit_text"),
                    text = stringResource(
                        com.dranero.android.browsecommons.R.string.pricePerContainer,
                        props.formatPricePerUnit(),
                        props.containerValues.containerName ?: stringResource(com.dranero.android.browsecommons.R.string.defaultContainerName)
                    ),
                    style = WorkSansTextStyles.labelLarge,
                    color = colorResource(style.neutralColor),
                )
            }
        }
    }
}

/**
 * Same arrangement as the per-container variant, with the unit-of-measure text in the slot
 * instead.
 */
@Composable
private fun PricePerUOMComponent(
    modifier: Modifier = Modifier, props: Price.PerUOM, style: PriceStyle
) {
    Column(
        modifier = modifier.testTag("price_per_uom_component")
    ) {
        // uom is read without a null check here, unlike the optional uom in the post-off layout.
        SimplePriceComponent(props = props.toSimplePrice(), style = style) {
            PricePerSellableComponent(props = props.uom.toUomViewProps(), style = style)
        }
    }
}

/**
 * Displays a simple price component for a given [Price.SimplePrice] and [PriceStyle].
 *
 * Requires a [Price.SimplePrice] object that contains the price details and a [PriceStyle]
 * that defines the visual style of the price component. [modifier] is used to adjust the layout or
 * appearance of the component. [slotComponent] allows for custom composable extensions.
 *
 * @param modifier Modifier for adjusting the UI of the price component.
 * @param props The [Price.SimplePrice] object containing the price details to be displayed.
 * @param style The [PriceStyle] object defining the visual style of the price component.
 * @param slotComponent A composable lambda for adding custom UI elements.
 */
@Composable
private fun SimplePriceComponent(
    modifier: Modifier = Modifier, props: Price.SimplePrice, style: PriceStyle,
    slotComponent: (@Composable (Modifier) -> Unit)? = null
) {
    // Draws an optional struck-through original price above a row that holds the current price and
    // any slot content.
    props.run {
        // The regular price is kept only when getIsDiscountVisible is true. A null result removes
        // the struck-through line entirely.
        val formattedOriginalPrice = this.getFormattedRegularPriceIfDiscounted().takeIf { props.getIsDiscountVisible() }
        // Shown in every case, even when there is no discount, as the main price text.
        val formattedDiscountPrice = this.getFormattedDiscountPrice()

        Column(
            modifier = modifier
                .testTag("simple_price_component").idForTests(),
        ) {
            formattedOriginalPrice?.let {
                Text(
                    modifier = Modifier.testTag("simple_discount_price_text"),
                    text = it,
                    style = WorkSansTextStyles.labelLarge.copy(
                        color = colorResource(style.neutralColor),
                        textDecoration = TextDecoration.LineThrough
                    ),
                    fontSize = style.originalPriceTextSize.sp,
                )
            }
            // FlowRow centers the price and slot content vertically, and wraps the slot onto the
            // next line when the width runs out.
            FlowRow(
                modifier = Modifier,
                crossAxisAlignment = FlowCrossAxisAlignment.Center
            ) {
                // The end padding keeps a gap between the price and whatever the slot adds after
                // it.
                Text(
                    modifier = Modifier.testTag("_simple_price_text")
                        .padding(end = dimensionResource(R.dimen.bz_space_2)),
                    text = formattedDiscountPrice,
                    style = WorkSansTextStyles.bodyLarge,
                    color = colorResource(this@run.getPriceColor()),
                    fontSize = style.realPriceTextSize.sp,
                    fontWeight = FontWeight.Medium,
                )

                // When no slot is given, the row holds only the price. A given slot is called with
                // a Modifier tagged slot_component, which the slot may apply or ignore.
                slotComponent?.invoke(Modifier.testTag("slot_component"))
            }
        }
    }
}
