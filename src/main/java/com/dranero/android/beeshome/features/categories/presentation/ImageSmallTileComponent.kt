/*
 * Draws the background and content of one small category tile. It builds a box of the given size
 * with an elevation shadow on a rounded shape, filled with a gradient from the category's pair of
 * color resources. It then draws at most one piece of content over that background: a bundled
 * promotions image, an image loaded from the category URL, or a centered list icon. The test tags
 * let UI tests tell which of these branches ran.
 */
package com.dranero.android.beeshome.features.categories.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import unnamed.Destination
import unnamed.ImageContent
import unnamed.R

@Composable
fun ImageSmallTileComponent(
    category: CategoryData,
    isIconTile: Boolean = false,
    size: DpSize
) {

    // The gradient runs from top to bottom, from gradient.first to gradient.second. Both values
    // are color resource ids resolved here.
    Box(
        modifier = Modifier
            .size(size)
            .shadow(
                dimensionResource(id = R.dimen.small_tile_elevation),
                RoundedCornerShape(dimensionResource(id = R.dimen.small_tile_corner_radius))
            )
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(colorResource(id = category.gradient.first).value),
                        Color(colorResource(id = category.gradient.second).value)
                    )
                ),
            )
            .testTag("image_small_tile_component")
    ) {

        // Branch order decides precedence. A Home destination wins even if imageUrl is set, and a
        // URL wins over isIconTile. When none of the conditions match, only the gradient
        // background is drawn.
        when {
            // The promotions tile passes a null baseUrl, so its content comes from the drawable
            // placeholder resource.
            category.destination == Destination.Home -> {
                ImageComposeComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("image_promotions_test_tag"),
                    props = ImageContent(
                        baseUrl = null,
                        placeholder = R.drawable.promotions_tile
                    )
                )
            }
            // Only the URL is supplied here, with no placeholder given.
            category.imageUrl != null -> {
                ImageComposeComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("image_url_test_tag"),
                    props = ImageContent(
                        baseUrl = category.imageUrl,
                    )
                )
            }
            // The icon is centered in the box and does not fill it, unlike the two image branches.
            isIconTile -> {
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("icon_list_test_tag"),
                    name = Name.LIST,
                    size = Size.XLARGE
                )
            }
        }
    }
}
