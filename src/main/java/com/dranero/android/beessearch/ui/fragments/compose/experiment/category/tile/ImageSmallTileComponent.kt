/*
 * Draws the picture part of a category tile: a box of the given size with an elevated rounded
 * shadow and a left-to-right gradient built from the category's two color resources. Inside, it
 * shows either a remote image or a centred list icon. A helper below passes a url through only
 * when the url contains the text http.
 */
package com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beessearch.R
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import unnamed.SearchCategoryData
import unnamed.ImageContent

@Suppress("LongMethod")
@Composable
fun ImageSmallTileComponent(
    category: SearchCategoryData,
    isIconTile: Boolean = false,
    size: DpSize,
) {
    // Shadow comes before background, and shadow clips to its shape when the elevation is above
    // zero, so the gradient is drawn inside the rounded corners.
    Box(
        modifier = Modifier
            .size(size)
            .shadow(
                elevation = dimensionResource(id = R.dimen.small_tile_elevation),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.small_tile_corner_radius))
            )
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(id = category.gradient.first),
                        colorResource(id = category.gradient.second)
                    )
                )
            ).testTag("IMAGE_SMALL_TILE_COMPONENT")
    ) {
        // A non-null imageUrl wins even when isIconTile is true. With no url and isIconTile false,
        // the box shows only the gradient.
        if (category.imageUrl != null) {
            ImageComposeComponent(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("IMAGE_URL_TEST_TAG"),
                props = ImageContent(
                    baseUrl = category.imageUrl,
                )
            )
        } else if (isIconTile) {
            // align comes from the Box scope and centres the icon over the gradient.
            Icon(
                size = Size.XLARGE,
                name = Name.LIST,
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("ICON_LIST_TEST_TAG"),
            )
        }
    }
}

// Returns the url only when it contains an http scheme, otherwise null.
fun filterHttpUrl(url: String?): String? {
    if (url == null || !url.contains("http") && !url.contains(
            "https"
        )
    )
        return null
    return url
}
