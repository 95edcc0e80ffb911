/*
 * Lays out category tiles in a wrapping grid with at most three per row, sizing each square tile
 * from the width it is given. BoxWithConstraints supplies maxWidth, which is turned into imageSize
 * and passed, with the same two callbacks, to every TileComponent.
 */
package com.dranero.android.beeshome.features.categories.presentation.experiment.tileminimization

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

import unnamed.TileComponentParams

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TileListComponent(categories: List<CategoryData>, onPartiallyViewed: (CategoryData) -> Unit = {}, onClick: (CategoryData) -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // maxWidth is the width the box actually receives, which is the parent's full width
        // because of fillMaxWidth.
        val imageSize = tileWidthForScreen(maxWidth)
        FlowRow(
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .padding(top = dimensionResource(id = R.dimen.tile_spacing)),
            horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.tile_spacing)),
            maxItemsInEachRow = 3
        ) {
            // Tiles appear in list order. An empty list leaves only the top padding.
            categories.forEach {
                TileComponent(
                    TileComponentParams(
                        imageSize = imageSize,
                        category = it,
                        onClick = onClick,
                        onPartiallyViewed = onPartiallyViewed
                    )
                )
            }
        }
    }
}

/**
 * Counted four times in the tile width calculation.
 */
private val SCREEN_PADDING = 16.dp

/**
 * Example: a 360dp width gives (360 − 64) / 3 ≈ 98.7dp per tile. Below 64dp the result is
 * negative.
 */
private fun tileWidthForScreen(screenWidth: Dp): Dp {
    return calculateTileWidth(screenWidth)
}

// Width left after four paddings, shared by three tiles per row.
private fun calculateTileWidth(screenWidth: Dp) =
    (screenWidth - (SCREEN_PADDING * 4)) / 3
