/*
 * Builds one clickable category tile by stacking the image part above the name text in a column as
 * wide as the tile. It reports the category's position to onViewed once the column is partly on
 * screen.
 */
package com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import com.dranero.android.browsecommons.extensions.onPartiallyVisible
import unnamed.SearchCategoryData

@Composable
fun SmallTileComponent(
    modifier: Modifier = Modifier,
    category: SearchCategoryData,
    isIconTile: Boolean = false,
    size: DpSize,
    onViewed: (Int) -> Unit = {},
    onClick: () -> Unit
) {
    // The caller's modifier is chained last with then, so it applies after the fixed width and the
    // click and visibility handlers.
    Column(
        modifier = Modifier
            .width(size.width)
            .background(Color.Transparent)
            .clickable {
                onClick()
            }
            .onPartiallyVisible {
                // The callback receives the position stored in the category data itself.
                onViewed(category.position)
            }
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        ImageSmallTileComponent(category = category, isIconTile = isIconTile, size = size)
        TextSmallTileComponent(category = category)
    }
}
