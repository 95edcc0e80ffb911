/*
 * Renders a category page as a three-column grid: a full-width centered title, then one small tile
 * per entry in categoryData. The tile size is computed once from a pixel width returned by
 * TileLayoutHelper and passed to every tile, so all tiles share one size. Each tile click calls
 * two CategoryViewModel methods in a fixed order.
 */
package com.dranero.android.beeshome.features.categories.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import unnamed.R
import unnamed.TileLayoutHelper

@Composable
fun AllCategories(
    categoryData: Array<CategoryData>,
    categoryViewModel: CategoryViewModel
) {

    Column {

        // The helper's result is treated as pixels, since it is converted with toDp below rather
        // than used as a Dp.
        val tileWidth = TileLayoutHelper.getTileWidth(LocalContext.current)

        // Tile height is 63% of its width.
        val tileSize: DpSize
        // LocalDensity supplies toDp for the pixel-to-dp conversion. For example, 300 px at
        // density 2.0 gives a width of 150 dp, and 300 × 0.63 = 189 px gives a height of 94.5 dp.
        with(LocalDensity.current) {
            tileSize = DpSize(
                width = tileWidth.toDp(),
                height = (tileWidth * .63F).toDp(),
            )
        }

        // One spacing dimension sets both the outer padding and the gaps between rows and columns.
        // Column widths come from the grid, while each tile keeps the fixed tileSize computed
        // above.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.categories_grid_spacing)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.categories_grid_spacing)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.categories_grid_spacing))
        ) {
            // Spanning all three columns keeps the title on a row of its own above the tiles. When
            // categoryData is empty, the title is the only item.
            item(
                span = { GridItemSpan(3) },
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    fontFamily = barlowFontFamily,
                    fontWeight = barlowSemiBold.weight,
                    color = colorResource(id = R.color.all_categories_title),
                    text = stringResource(id = R.string.all_categories_title)
                )
            }
            // Items are addressed by index, so the click lambda reads the same array element that
            // the tile displays.
            items(categoryData.size) {
                // The click first calls onCategoryTileClicked and then the tracking call, both
                // with the same CategoryData.
                SmallTileComponent(
                    category = categoryData[it],
                    size = tileSize,
                    onClick = {
                        categoryViewModel.onCategoryTileClicked(categoryData[it])
                        categoryViewModel.trackCategoriesPageTileClicked(categoryData[it])
                    }
                )
            }
        }
    }
}
