/*
 * Shows a list of replacement recommendations for one item, inside a scaffold with rounded top
 * corners. The screen reads three observable values from the view model: the current
 * recommendation, the empty flag and the item id. The item whose id matches the item id becomes
 * the header, rendered by OOSReplacementHeader as a title, the item's cell, a divider and a
 * subtitle. Every other item becomes a row rendered by OOSReplacementList. With a null view model
 * every value is null, so neither the header nor the rows appear.
 */
package com.dranero.android.beerrecommender.ui.components.compose.oosreplacement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.model.UIItemModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActions
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderCell
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderProps
import com.dranero.android.beerrecommender.ui.viewmodel.RecommendationOOSReplacementViewModel
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.AlignmentCompose
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters

import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OOSReplacementScreen(
    modifier: Modifier = Modifier,
    viewModel: RecommendationOOSReplacementViewModel?,
    actions: HEXARecommenderActions,
    onClose: () -> Unit = {},
) {
    // Plain local variable, not remembered state. It is recomputed each time the LazyColumn
    // content runs, and it stays null when no item matches, which leaves out the header.
    var headerRecommendation: ASItemModel? = null
    // The safe calls mean a null view model gives a null State here and on the next two lines,
    // instead of failing.
    val currentRecommendation = viewModel?.currentRecommendation?.collectAsState()
    val isEmpty = viewModel?.isEmpty?.observeAsState()
    val itemId = viewModel?.itemId?.observeAsState()
    // This id is used both to pick the header and to exclude that item from the rows below.
    val currentItemId = itemId?.value ?: ""

    // Remembered so the scroll position survives recomposition; the LaunchedEffect blocks below
    // scroll this state.
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val recommenderCellStrings = LocalContext.current.getRecommenderCellStrings()
    // The styling goes on a fresh Modifier, while the caller's modifier is applied to the
    // LazyColumn. testTagsAsResourceId exposes the test tags below as resource ids to UI tests.
    // The padding is applied before the clip, so only the area inside it gets the top-rounded,
    // bottom-square shape.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("OOS_SCREEN_SCAFFOLD")
            .padding(top = dimensionResource(id = R.dimen.bz_space_10))
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(
                        id = R.dimen.bz_space_6
                    ),
                    topEnd = dimensionResource(id = R.dimen.bz_space_6),
                    bottomEnd = dimensionResource(id = R.dimen.bz_space_0),
                    bottomStart = dimensionResource(id = R.dimen.bz_space_0)
                )
            ),
        backgroundColor = Color.Transparent
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .testTag("OOS_SCREEN_LAZY_COLUMN")
                .nestedScroll(rememberNestedScrollInteropConnection())
                .padding(paddingValues),
            state = lazyListState
        ) {
            // Falls back to an empty list when the view model, its state or the recommendation is
            // null.
            val recommendationItems =
                currentRecommendation?.value?.items ?: emptyList()
            // find keeps only the first item with a matching id, so a duplicate id never produces
            // a second header.
            recommendationItems.find { it.item.id == currentItemId }?.let {
                headerRecommendation = it.item
            }
            // When present, the header is emitted as the first lazy item at index 0, which pushes
            // the alternative rows down by one.
            headerRecommendation?.let { header ->
                item {
                    OOSReplacementHeader(
                        headerItem = header,
                        isDTaaS = false,
                        actions = actions
                    )
                }
            }
            // Only an explicit false shows the rows. A null value, from a missing view model or a
            // LiveData with no value yet, hides them like true does.
            if (isEmpty?.value == false) {
                // The header item is filtered out. For example, items A, B and C with item id B
                // give the rows A and C.
                itemsIndexed(
                    recommendationItems.filter { it.item.id != currentItemId }
                ) { _, item ->
                    OOSReplacementList(
                        recommendationItem = item,
                        actions = actions
                    )
                    // Launched from each row that is not substituted and is not the last
                    // recommendation, keyed on the item so it reruns only when that item changes. The target is the
                    // row's position in the unfiltered list plus one: an item at index 2 scrolls
                    // to row 3.
                    if (!item.item.addedToCart && item != recommendationItems.last()) {
                        LaunchedEffect(item) {
                            lazyListState.scrollToItem(
                                index = recommendationItems.indexOf(item) + 1,
                                scrollOffset = 0
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the top block: a title heading, the chosen item's recommender cell, a divider, then a
 * heading that introduces the alternatives.
 */
@Composable
fun OOSReplacementHeader(
    headerItem: ASItemModel,
    isDTaaS: Boolean,
    actions: HEXARecommenderActions,
) {
    Column(modifier = Modifier) {
        DSMHeading(
            parameters = Parameters(
                text = stringResource(id = R.string.beer_recommender_oos_replacement_title),
                size = Size.H5,
                alignment = AlignmentCompose.LEFT
            ),
            modifier = Modifier
                .testTag("OOS_SCREEN_HEADER")
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_2),
                    start = dimensionResource(id = R.dimen.bz_space_4),
                    end = dimensionResource(id = R.dimen.bz_space_4)
                )
        )
        // The props are built from the header item with CardLocation.LIST, three false flags and
        // isDTaaS, which OOSReplacementScreen always passes as false.
        HEXARecommenderCell(
            Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_4),
                    start = dimensionResource(id = R.dimen.bz_space_4),
                    end = dimensionResource(id = R.dimen.bz_space_4),
                    bottom = dimensionResource(id = R.dimen.bz_space_6)
                ),
            HEXARecommenderProps(headerItem, CardLocation.LIST, false, false, false, isDTaaS),
            actions
        )
        // Separates the chosen item from the heading that introduces the alternatives.
        Divider()
        DSMHeading(
            parameters = Parameters(
                text = stringResource(id = R.string.beer_recommender_oos_replacement_similar_alternatives),
                size = Size.H4,
                alignment = AlignmentCompose.LEFT
            ),
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_4),
                    start = dimensionResource(id = R.dimen.bz_space_4),
                    end = dimensionResource(id = R.dimen.bz_space_4)
                )
        )
    }
}

/**
 * Renders one alternative as a recommender cell followed by a divider. The whole row is tagged so
 * tests can find it.
 */
@Composable
fun OOSReplacementList(
    recommendationItem: UIItemModel,
    actions: HEXARecommenderActions?,
) {
    Column(modifier = Modifier.testTag("OOS_SCREEN_LIST")) {
        // The row reuses the props already stored on the UI model rather than building new ones as
        // the header does.
        HEXARecommenderCell(
            Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_6),
                    start = dimensionResource(id = R.dimen.bz_space_4),
                    end = dimensionResource(id = R.dimen.bz_space_4)
                ),
            recommendationItem.props,
            actions!!
        )
        // Top padding on the divider puts space between the cell and the line below it.
        Divider(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.bz_space_6))
        )
    }
}

/**
 * Passes a null view model, so the recommendation, empty flag and item id are all null. No header
 * or rows are emitted, and only the empty styled scaffold is drawn.
 */
@Composable
fun OOSReplacementScreenPreview() {
    OOSReplacementScreen(
        modifier = Modifier,
        viewModel = null,
        actions = HEXARecommenderActions()
    )
}
