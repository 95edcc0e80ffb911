/*
 * Renders one category tile as a clickable column with the category image above its label. It
 * hands onPartiallyVisible a callback that passes category.position to onViewed, and it calls
 * onClick on tap.
 */
package com.dranero.android.beeshome.features.categories.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.extensions.onPartiallyVisible

@Composable
fun SmallTileComponent(
    category: CategoryData,
    isIconTile: Boolean = false,
    size: DpSize,
    onViewed: (Int) -> Unit = {},
    onClick: () -> Unit,
) {
    // The column is sized square from size.width alone, so size.height does not shape it, although
    // the full DpSize still goes to the image.
    Column(
        modifier = Modifier
            .size(size.width)
            .background(Color.Transparent)
            .clickable { onClick() }
            .onPartiallyVisible({ onViewed(category.position) }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The image is placed first so the label sits below it.
        ImageSmallTileComponent(category = category, isIconTile = isIconTile, size = size)
        TextSmallTileComponent(category = category)
    }
}
