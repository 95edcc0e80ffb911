/*
 * Composables for a category screen: a vertically scrolling column with a header section that each
 * caller supplies, then a categories title, then a flowing grid of category tiles. Four screen
 * variants (typed-text suggestions, initial invitation, nothing found, recent searches) each call
 * CategoryComponent with their own header lambda and forward the same tile data and callbacks
 * unchanged. Tile clicks and partial-visibility events go from each SmallTileComponent through
 * TilesFlowComponent and CategoryComponent to the caller's callbacks. Search text and history live
 * with the caller and are only read here.
 */
package com.dranero.android.beessearch.ui.fragments.compose.experiment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.listitem.ComposeParameters
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.components.hexadsm.listitem.compose.ListItem
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beessearch.R
import com.dranero.android.beessearch.ui.fragments.compose.MessageInitSearch
import com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile.SmallTileComponent
import com.dranero.android.browsecommons.extensions.onPartiallyVisible
import unnamed.SearchCategoryData as CategoryItem

/**
 * Vertically scrolling column that shows the content first, then the categories title, then the
 * category tiles.
 */
@Composable
fun CategoryComponent(
    categoryData: List<CategoryItem>,
    modifier: Modifier = Modifier,
    onClickTile: (CategoryItem) -> Unit,
    onPartiallyVisible: (CategoryItem) -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scroll state is remembered, so the position survives recomposition.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's header is emitted first inside the ColumnScope, which is what puts every
        // variant's header above the title.
        content()
        // The same spacing resource is used as the horizontal padding inside TilesFlowComponent,
        // so the title's start edge lines up with the first tile in each row.
        val spacing = dimensionResource(R.dimen.spacing)
        // Only start and bottom get spacing; the title sits between the content and the tiles.
        Text(
            text = stringResource(R.string.categoriesTitle),
            modifier = Modifier.padding(start = spacing, bottom = spacing).testTag("Categories Title"),
            color = colorResource(R.color.categoryTitle),
            fontSize = textSizeResource(com.dranero.android.beesdsm.R.dimen.bz_font_size_3),
            fontWeight = FontWeight.SemiBold,
            fontFamily = barlowFontFamily
        )
        // The modifier is left at its default and the callbacks are passed straight through, so
        // tile behaviour is decided entirely by the caller.
        TilesFlowComponent(categoryData, onClickTile = onClickTile, onPartiallyVisible = onPartiallyVisible)
    }
}

/** Category screen with the suggestions for the text typed above the title. */
@Composable
fun ExperimentDynamicResult(
    categoryData: List<CategoryItem>,
    onPartiallyVisible: (CategoryItem) -> Unit = {},
    onClickTile: (CategoryItem) -> Unit,
    searchHistory: List<SearchHistory>,
    searchText: MutableState<String>,
    doSearch: (String) -> Unit,
) {
    // Arguments are positional, and onClickTile and onPartiallyVisible share the type
    // (CategoryItem) -> Unit, so swapping them would compile and silently exchange click and
    // visibility handling.
    CategoryComponent(categoryData, Modifier.fillMaxWidth(), onClickTile, onPartiallyVisible) {
        // The first row searches the text as typed, then the history entries holding it.
        ListItem(ComposeParameters(LeadingVariant.LeadingIcon(Name.SEARCH_ICON), "\"${searchText.value}\""), onTextClicked = {
            doSearch(searchText.value)
        })
        // Reading searchText.value during composition makes each edit recompose these rows. The
        // match is a case-insensitive substring test, so "bee" keeps "Beer", and an empty text
        // keeps every history term because any string contains "".
        searchHistory.filter { it.term.contains(searchText.value, ignoreCase = true) }.forEach { item ->
            ListItem(ComposeParameters(LeadingVariant.LeadingIcon(Name.CLOCK), item.term), onTextClicked = { doSearch(it) })
        }
    }
}

/** Category screen with the invitation to search above the title. */
@Composable
fun ExperimentInitSearch(
    categoryData: List<CategoryItem>,
    onPartiallyVisible: (CategoryItem) -> Unit = {},
    onClickTile: (CategoryItem) -> Unit,
) {
    // The header is only the search invitation. Tiles and callbacks are forwarded exactly as in
    // the other variants.
    CategoryComponent(categoryData, Modifier.fillMaxWidth(), onClickTile, onPartiallyVisible) {
        MessageInitSearch()
    }
}

/**
 * Category screen shown when a search finds nothing. It puts a title built from searchText and an
 * empty-state block above the categories title, and the block's button calls searchAgainClick.
 */
@Composable
fun ExperimentNotFoundSearch(
    categoryData: List<CategoryItem>,
    searchText: String,
    onPartiallyVisible: (CategoryItem) -> Unit = {},
    onClickTile: (CategoryItem) -> Unit,
    searchAgainClick: () -> Unit = {},
) {
    CategoryComponent(categoryData, Modifier.fillMaxWidth(), onClickTile, onPartiallyVisible) {
        // searchText fills the placeholder of the nothingFoundTitle format string. align comes
        // from the ColumnScope receiver of the content lambda, and the padding applies the spacing
        // on all four sides.
        Text(
            text = stringResource(R.string.nothingFoundTitle, searchText),
            modifier = Modifier.align(Alignment.Start).padding(dimensionResource(R.dimen.spacing)).testTag("Nothing Found Title")
        )
        // The wrapper lambda is remembered with searchAgainClick as its key. The button therefore
        // keeps the same onClick across recompositions and gets a new one only when the caller
        // passes a different callback.
        EmptyStatePageLevel(
            parameters = PageParameters(
                textHeader = stringResource(R.string.searchEmptyStateTitle),
                textDescription = stringResource(R.string.emptyStateDescription)
            ),
            firstAction = {
                val onClick = remember(searchAgainClick) { { searchAgainClick() } }
                Button(
                    Parameters(size = Size.SMALL, text = stringResource(R.string.searchAgainButton), variant = ButtonVariant.SECONDARY),
                    onClick
                )
            }
        )
    }
}

/** Category screen with the recent searches above the title. */
@Composable
fun ExperimentRecentSearches(
    categoryData: List<CategoryItem>,
    onPartiallyVisible: (CategoryItem) -> Unit = {},
    onClickTile: (CategoryItem) -> Unit,
    searchHistory: List<SearchHistory>,
    doSearch: (SearchHistory) -> Unit,
    removeFromRecent: (SearchHistory) -> Unit,
) {
    // With an empty history no rows are emitted, and the categories title becomes the first item
    // in the column.
    CategoryComponent(categoryData, Modifier.fillMaxWidth(), onClickTile, onPartiallyVisible) {
        // Each row passes its own entry to both callbacks: tapping the text searches it again, and
        // tapping the trailing X icon removes it.
        searchHistory.forEach { history ->
            ListItem(
                ComposeParameters(LeadingVariant.LeadingIcon(Name.CLOCK), history.term, Name.X),
                onTextClicked = { doSearch(history) },
                onTrailingClicked = { removeFromRecent(history) }
            )
        }
    }
}

/**
 * Flows category tiles into rows of at most maxItemsInEachRow, each tile sized from the screen
 * width (its height 0.63 of its width).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TilesFlowComponent(
    categoryData: List<CategoryItem>,
    modifier: Modifier = Modifier,
    maxItemsInEachRow: Int = 3,
    onClickTile: (CategoryItem) -> Unit,
    onPartiallyVisible: (CategoryItem) -> Unit = {},
) {
    // Resolved in dp from resources, so the tile width below is computed in the same unit as the
    // screen width.
    val spacing = dimensionResource(R.dimen.spacing)
    // Width is taken from the whole screen, not the parent, and maxItemsInEachRow + 1 spacings are
    // subtracted: two outer paddings plus the gaps between tiles. For example, 360dp wide, 16dp
    // spacing and 3 per row give (360 − 64) / 3 ≈ 98.7dp per tile, and with the 0.63 factor below
    // a height of about 62.2dp.
    val tileWidth = (LocalConfiguration.current.screenWidthDp.dp - spacing * (maxItemsInEachRow + 1)) / maxItemsInEachRow
    // The horizontal padding is applied before the caller's modifier is chained on, and spacedBy
    // puts one spacing between neighbouring tiles, matching the subtraction above.
    FlowRow(
        modifier = Modifier.padding(horizontal = spacing).then(modifier),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        maxItemsInEachRow = maxItemsInEachRow
    ) {
        // Bottom padding on each tile supplies the vertical gap between rows, since the FlowRow
        // sets only horizontal spacing. Each tile reports its own item when it becomes partially
        // visible.
        categoryData.forEach { item ->
            SmallTileComponent(
                modifier = Modifier.padding(bottom = spacing).onPartiallyVisible { onPartiallyVisible(item) },
                category = item,
                size = DpSize(tileWidth, tileWidth * 0.63f),
                onClick = { onClickTile(item) }
            )
        }
    }
}
