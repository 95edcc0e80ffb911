/*
 * Draws one category tile as a clickable card, with a gradient area that may hold an image above a
 * fixed-height row showing the category name. Both heights come from TileLayoutHelper in pixels
 * and are turned into dp before layout. The gradient box takes weight 1f, so it fills whatever
 * card height the name row leaves. Test tags include category.position so each tile can be told
 * apart in UI tests.
 */
package com.dranero.android.beeshome.features.categories.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import com.dranero.android.browsecommons.extensions.onPartiallyVisible

import unnamed.Destination
import unnamed.ImageContent
import unnamed.TileLayoutHelper

/**
 * onClick fires on any tap inside the card, and onPartiallyViewed fires through
 * onPartiallyVisible; it defaults to doing nothing.
 */
@Composable
fun TileComponent(
    category: CategoryData,
    onPartiallyViewed: () -> Unit = {},
    onClick: () -> Unit
) {
    // Sizes are computed in pixels and converted to dp with the current density
    val cardHeight = TileLayoutHelper.getTileCardHeight(LocalContext.current)
    // Derived from cardHeight, so it has to follow that call; despite its name, it is later used
    // as the height of the name row rather than of an image.
    val imageSize = TileLayoutHelper.getTileImageSize(cardHeight)

    val density = LocalDensity.current
    // With density 2.0, for example, a 300 px card height becomes 150 dp.
    val cardHeightDp = with(density) { cardHeight.toDp() }
    val imageSizeDp = with(density) { imageSize.toDp() }


    // Shadow comes first in the chain, so its rounded shape clips everything after it when
    // elevation is above zero. Clickable and the visibility callback then cover the full card
    // height.
    Column(
        modifier = Modifier
            .shadow(
                elevation = dimensionResource(id = R.dimen.elevation),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius))
            )
            .height(cardHeightDp)
            .background(color = Color.Transparent)
            .clickable { onClick() }
            .onPartiallyVisible { onPartiallyViewed() }
            .testTag("category_tile_test_tag_${category.position}"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Within the Column, weight(1f) gives this box the leftover height: a 150 dp card with a
        // 40 dp name row leaves 110 dp. The gradient runs left to right between two color resource
        // ids.
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(id = category.gradient.first),
                            colorResource(id = category.gradient.second)
                        )
                    )
                )
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {


            // Home is checked first, so a Home tile shows the bundled promotions drawable even
            // when imageUrl is set.
            if (category.destination == Destination.Home) {

                ImageComposeComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("image_promotions_test_tag"),
                    props = ImageContent(
                        baseUrl = null,
                        placeholder = R.drawable.promotions_tile
                    )
                )
            } else if (category.imageUrl != null) {
                // When imageUrl is null and the destination is not Home, no image is drawn and
                // only the gradient shows.
                ImageComposeComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("image_url_test_tag"),
                    props = ImageContent(
                        baseUrl = category.imageUrl
                    )
                )
            }
        }

        // The row keeps its fixed height even when the name is null, so tiles with and without
        // names keep the same layout.
        Row(
            modifier = Modifier
                .height(imageSizeDp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // At most two 20 sp lines are shown, ending in an ellipsis on overflow. Turning off
            // includeFontPadding stops extra platform padding from being added around that line
            // height inside the 9 dp top and bottom padding.
            category.name?.let { categoryName ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 9.dp,
                            end = 16.dp,
                            bottom = 9.dp
                        )
                        .testTag("category_name_test_tag_${category.position}"),
                    text = categoryName,
                    color = colorResource(id = R.color.category_name_text),
                    fontSize = 16.sp,
                    fontWeight = barlowSemiBold.weight,
                    fontFamily = barlowFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalTextStyle.current.merge(
                        TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                )
            }
        }
    }
}
