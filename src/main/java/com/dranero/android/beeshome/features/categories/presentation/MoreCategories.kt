/*
 * Draws a "more categories" section from the category view model's state: a title row, an optional
 * "show all" link and a horizontally scrolling carousel of small category tiles. MoreCategories
 * collects categoriesState and draws nothing while showMoreCategories is false. The number of
 * entries in moreCategories picks both the tile width and whether the show-all link appears.
 * Clicks go to the view model for handling, tracking and logging, and the show-all link also hands
 * the full category list to the CategoryNavigator. ShowAllCategoriesTile supplies that link's
 * label and chevron.
 */
package com.dranero.android.beeshome.features.categories.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel

import unnamed.CategoryNavigator
import unnamed.Destination
import unnamed.TileLayoutHelper

@Composable
fun MoreCategories(
    categoryViewModel: CategoryViewModel,
    browseListener: CategoryNavigator
) {
    val context = LocalContext.current
    // Calling collectAsState with no initial value works on a StateFlow, so the section recomposes
    // whenever the view model publishes a new categories state.
    val categoriesState by categoryViewModel.categoriesState.collectAsState()

    if (categoriesState.showMoreCategories) {
        // This is the threshold for switching layouts: four or more categories use the card width
        // and show the link, while three or fewer use the plain tile width and hide the link.
        val minTile = 3
        val tileWidth = if (categoriesState.moreCategories.size > minTile) {
            TileLayoutHelper.getTileCardWidth(LocalContext.current)
        } else {
            TileLayoutHelper.getTileWidth(LocalContext.current)
        }
        // tileWidth is converted with the current density, so it is a pixel value. The height is
        // 63% of the width, so a 200 px width gives a tile of 200 by 126 px, expressed in dp.
        val tileSize = with(LocalDensity.current) {
            DpSize(tileWidth.toDp(), (tileWidth * 0.63F).toDp())
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.tile_padding),
                    end = dimensionResource(R.dimen.tile_padding),
                    bottom = dimensionResource(R.dimen.tile_padding)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.more_categories_title),
                textAlign = TextAlign.Start,
                fontSize = textSizeResource(resource = R.dimen.title_text_size),
                fontFamily = barlowFontFamily,
                fontWeight = barlowSemiBold.weight,
                lineHeight = textSizeResource(resource = R.dimen.text_line_height)
            )
            // This uses the same threshold as the width choice, so the show-all link appears only
            // when the wider card tiles are in use.
            if (categoriesState.moreCategories.size > minTile) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            // This reads categoriesState.value when the click happens, not the
                            // delegated value captured at composition, so the navigator receives
                            // the latest allCategories list as an array.
                            browseListener.showCategories(categoryViewModel.categoriesState.value.allCategories.toTypedArray())
                            categoryViewModel.logShowAllCategoriesClicked(context.getString(R.string.show_all_title))
                        }
                        .testTag("all_categories_tile"),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShowAllCategoriesTile()
                }
            }
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(R.dimen.carousel_bottom_padding)
                ),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.tile_padding),
            ),
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.tile_padding)
            )
        ) {
            // Tiles are addressed by index into moreCategories, and that same index is reported to
            // trackMoreCategoriesViewed when a tile is viewed.
            items(
                count = categoriesState.moreCategories.size,
                itemContent = { index ->
                    val isShowAllCategoryCard = categoriesState.moreCategories[index].destination == Destination.Root

                    SmallTileComponent(
                        category = categoriesState.moreCategories[index],
                        isIconTile = isShowAllCategoryCard,
                        size = tileSize,
                        onViewed = { categoryViewModel.trackMoreCategoriesViewed(index) },
                        onClick = {
                            categoryViewModel.onCategoryTileClicked(categoriesState.moreCategories[index])
                            categoryViewModel.trackCategoryTileClicked(categoriesState.moreCategories[index])
                            if (isShowAllCategoryCard) {
                                // columnId is one-based, so the tile at index 0 is logged as
                                // column 1.
                                categoryViewModel.logShowAllCategoriesClicked(
                                    label = context.getString(R.string.show_all_categories),
                                    columnId = index + 1L
                                )
                            } else {
                                categoryViewModel.logCategoriesCarouselTileClicked(
                                    categoriesState.moreCategories[index],
                                    columnId = index + 1L
                                )
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Emits a label and an icon with no layout of its own, so their placement comes from the caller's
 * centered Row.
 */
@Composable
fun ShowAllCategoriesTile() {
    Text(
        text = stringResource(id = R.string.show_all_title),
        textAlign = TextAlign.End,
        fontSize = textSizeResource(resource = R.dimen.link_text_size),
        fontFamily = workSansFontFamily,
        fontWeight = workSanMedium.weight,
        lineHeight = textSizeResource(resource = R.dimen.text_line_height),
        modifier = Modifier.padding(
            end = 8.dp
        )
    )
    // The tint is resolved as a color resource through ContextCompat using the current
    // composition's context.
    Icon(
        size = Size.TINY,
        name = Name.CHEVRON_RIGHT,
        modifier = Modifier.testTag("all_categories_icon"),
        color = ContextCompat.getColor(LocalContext.current, R.color.bz_color_semantic_info_text)
    )
}
