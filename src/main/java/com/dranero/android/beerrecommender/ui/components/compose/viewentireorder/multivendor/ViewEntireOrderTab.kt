/*
 * Renders the multi-vendor order tab from the view model. Its request status decides whether the
 * tab shows the recommendation list, an empty screen or nothing. As the user scrolls, the list
 * reports which item sits at the top. The status drives ViewEntireOrderTab, but the list reads the
 * recommendation LiveData separately, so both must have a value for rows to appear. Clicks, cell
 * events and view tracking all go to the supplied actions.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.dranero.android.beerrecommender.ui.common.HEXARecommenderCell
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreen
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenActions
import com.dranero.android.beerrecommender.ui.model.state.RequestStatusState
import com.dranero.android.beerrecommender.ui.viewmodel.SortAndFilterRecommendationViewModel
import com.dranero.android.beesdsm.R

import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun MultiVendorViewEntireOrderList(
    modifier: Modifier,
    viewModel: SortAndFilterRecommendationViewModel,
    actions: ViewEntireOrderTabActions,
) {
    // This is null until the LiveData emits, and while it is null no list is drawn and nothing is
    // tracked.
    val recommendation by viewModel.recommendation.observeAsState()
    val lazyListState = rememberLazyListState()

    // Tracks the item at the first visible index whenever it changes
    LaunchedEffect(lazyListState) {
        // Index 0 is emitted once collection starts, so the top item is tracked on first display;
        // distinctUntilChanged drops repeated values while scrolling within the same row.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { index ->
                recommendation?.items?.getOrNull(index)?.item?.let { item ->
                    actions.trackListItemViewed(
                        recommendation?.items?.size ?: 0,
                        item,
                        true
                    )
                }
            }
    }

    recommendation?.let { uiRecommendationModel ->
        LazyColumn(
            state = lazyListState,
            modifier = modifier.testTag("VEO_LAZY_COLUMN"),
        ) {
            // Rows are indexed by position, so this index matches the one tracked by the effect
            // above.
            items(uiRecommendationModel.items.size) { index ->
                val model = uiRecommendationModel.items[index]

                HEXARecommenderCell(
                    modifier = Modifier
                        .clickable {
                            actions.onCardClicked(model.item)
                        }
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.size_horizontal_padding_16_px),
                            vertical = dimensionResource(id = R.dimen.size_horizontal_padding_24_px),
                        ),
                    props = model.props,
                    actions = actions.recommenderCellActions,
                )
                Divider()
            }

            // The tooltip becomes the last row, at index items.size, and exists only when isDtaaS
            // is false.
            if (!uiRecommendationModel.isDtaaS) {
                item {
                    TooltipContainer()
                }
            }
        }
    }
}

@Composable
fun ViewEntireOrderTab(
    modifier: Modifier = Modifier,
    actions: ViewEntireOrderTabActions,
    props: ViewEntireOrderTabProps,
    viewModel: SortAndFilterRecommendationViewModel,
) {
    val credentials by viewModel.viewState.collectAsState()
    // Success draws the list, Empty and Error draw the empty screen, and Loading or any other
    // state draws nothing.
    when (credentials) {
        is RequestStatusState.Success -> {
            MultiVendorViewEntireOrderList(
                modifier,
                viewModel,
                actions,
            )
        }

        is RequestStatusState.Empty, RequestStatusState.Error -> {
            ViewEntireOrderEmptyScreen(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.bz_space_14)),
                props = props.emptyScreenProps,
                actions = ViewEntireOrderEmptyScreenActions(
                    onButtonClick = {
                    }
                )
            )
        }

        is RequestStatusState.Loading -> Unit
        else -> Unit
    }
}
