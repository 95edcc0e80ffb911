/*
 * Draws a bordered, clickable cross-discount card as a single row: an image, then a column of
 * optional title, price and show-more text, then trailing space. Border width, colour, corner
 * radius, height and image size and shape come from the style. Content comes from the section
 * props. A tap anywhere in the row's inner area goes to the actions' details callback.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.beesdsm.R
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import com.dranero.android.browsecommons.compose.extensions.idForTests as exposeTestTag
import com.dranero.android.browsecommons.compose.pricecomponent.PriceComponent as priceComponent

import unnamed.CrossDiscountCardStyle
import unnamed.CrossDiscountSection
import unnamed.WorkSansTextStyles
import androidx.compose.ui.draw.clip
import unnamed.invoke

/**
 * Only props is required. With the default actions, the card still takes taps but does nothing
 * with them.
 */
@Composable
fun CrossDiscountCardComponent(
    modifier: Modifier = Modifier,
    props: CrossDiscountSection,
    actions: CrossDiscountCardActions = CrossDiscountCardActions(),
    style: CrossDiscountCardStyle = CrossDiscountCardStyle(),
) {
    // Style fields are resource ids, so they are resolved here against the current configuration
    // before the modifier chain uses them.
    val borderWidth = dimensionResource(id = style.borderWidth)
    val minHeight = dimensionResource(id = style.minHeight)
    val borderColor = colorResource(id = style.borderColor)
    val cornerRadius = dimensionResource(id = style.cornerRadius)
    // Modifier order matters here. The border wraps the outer box, the padding sits inside it, and
    // height and clickable apply only to the padded inner area. For example, with a height of 80dp
    // and 8dp padding, the bordered card is 96dp tall, and the padding ring does not react to
    // taps.
    Row(
        modifier = modifier
            .testTag("cross_discount_card")
            .exposeTestTag()
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius),
            ).padding(dimensionResource(id = R.dimen.size_raw_8_px))
            .height(minHeight)
            .fillMaxWidth()
            .clickable(onClick = actions.onShowDetailsClicked),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Size and clip shape both come from style.imageSize, so the clip matches the box the
        // image is measured into.
        ImageComposeComponent(
            imageUrl = props.image,
            modifier = Modifier
                .testTag("cross_discount_card_image")
                .exposeTestTag()
                .size(style.imageSize.size)
                .clip(style.imageSize.shape),
        )

        // This fixed gap separates the image from the text column. The trailing spacer uses the
        // same resource.
        Spacer(
            modifier = Modifier
                .width(
                    dimensionResource(id = R.dimen.bz_space_2),
                ),
        )
        // spacedBy only puts gaps between children that are actually emitted, so missing sections
        // leave no empty space.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_1)),
        ) {
            // Each section is optional, and a null title, price or show-more value skips that
            // element entirely. The label text comes from calling the props value through the
            // imported invoke.
            props.title?.let {
                Text(
                    modifier = Modifier
                        .testTag("cross_discount_card_title")
                        .exposeTestTag(),
                    text = it(),
                    color = colorResource(id = R.color.color_interface_neutral_label_primary),
                    style = WorkSansTextStyles.labelLarge,
                )
            }
            // The price props are passed to the price component unchanged.
            props.price?.let {
                priceComponent(
                    modifier = Modifier
                        .testTag("cross_discount_card_price_info")
                        .exposeTestTag(),
                    props = it,
                )
            }
            // This label has no click handler of its own, so a tap on it reaches the row's details
            // callback.
            props.showMore?.let {
                Text(
                    modifier = Modifier
                        .testTag("cross_discount_card_show_more")
                        .exposeTestTag(),
                    text = it(),
                    color = colorResource(id = R.color.bz_color_semantic_info_text),
                    style = WorkSansTextStyles.labelLarge.copy(fontWeight = FontWeight.SemiBold),
                )
            }
        }
        // This trailing gap mirrors the one before the column, so the text does not end flush
        // against the padded edge.
        Spacer(
            modifier = Modifier
                .width(
                    dimensionResource(id = R.dimen.bz_space_2),
                ),
        )
    }
}
