/*
 * Shows a carousel of top deals that is built from view model state and sends user actions back to
 * the view model. Each product cell from the state is wrapped in a platform Card view that hosts
 * its own ComposeView. The cards' minimum height comes from a height value kept in the view model.
 * The carousel reports the tallest card it measures, and that height is written back into the view
 * model. A header with a show-all action appears above the carousel while loading or when there
 * are cards.
 */
package com.dranero.android.deals.features.topdeals.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.card.Parameters
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.browsecommons.compose.EmptyStateSection
import com.dranero.android.browsecommons.compose.carouselcomponent.ContentType
import com.dranero.android.browsecommons.compose.carouselcomponent.compose.CarouselBrowse
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.model.DealsTabs
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.segment.model.EditMethod
import unnamed.DealsActions
import com.dranero.android.deals.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TopDealsComponent(
    viewModel: TopDealsComponentViewModel,
    dealsListener: DealsActions
) {
    // A new value from any of these three flows recomposes the component. cardsHeight is a Dp
    // value shared by the Card views and the carousel.
    val state by viewModel.productCells.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val cardsHeight by viewModel.elevation.collectAsState()
    // The card views are created again on every recomposition, so no view from an earlier pass is
    // reused.
    val cards: MutableList<Card> = mutableListOf()
    val context = LocalContext.current
    val localDensity: Density = LocalDensity.current
    val itemPadding = dimensionResource(id = R.dimen.itemPadding)

    state.forEachIndexed { index, props ->
        val card = Card(context, Parameters(elevation = Elevation.NONE))
        // Converts the shared Dp height to whole pixels for the platform view's minimum height, so
        // every card starts at the same height.
        card.minimumHeight = with(localDensity) { cardsHeight.roundToPx() }
        card.addView(
            ComposeView(context).apply {
                setContent {
                    ProductCellComponent(
                        modifier = Modifier
                            .padding(
                                itemPadding
                            )
                            .heightIn(min = cardsHeight),
                        props = props,
                        actions = getProductCellComponentActions(viewModel)
                    )
                }
            }
        )
        // The index is this cell's position in the state list. It is passed along with the props
        // that the cell shows.
        card.setOnClickListener {
            viewModel.openProductDetail(props, index)
        }
        cards.add(card)
    }

    with(Modifier.testTag("TOP_DEALS_COMPONENT_MAIN_TEST_TAG").semantics { testTagsAsResourceId = true }) {
        Column(
            modifier = this
        ) {
            // The header is shown only while loading or when there are deals to list
            if (cards.isNotEmpty() || loading) {
                TopDealsHeader(
                    showAllOnClick = {
                        viewModel.handleEffect(TopDealsComponentViewModel.ViewEffect.Clear)
                        dealsListener.onTabSelected(DealsTabs.DEEPLINK_DISCOUNTS)
                    }
                )
            }
            // Loading wins over content, so stale cards are not shown while new data is loading.
            if (loading) {
                EmptyStateSection()
            } else if (cards.isNotEmpty()) {
                CarouselBrowse(
                    parameters = com.dranero.android.browsecommons.compose.carouselcomponent.Parameters(
                        cardList = cards,
                        contentType = ContentType.CARD,
                        height = cardsHeight.value,
                        width = (LocalConfiguration.current.screenWidthDp.dp - 48.dp).value,
                        useDynamicHeight = true
                    ),
                    shouldRecalculateDynamicSize = cardsHeight.value == 0f,
                    onItemChanged = {
                        viewModel.handleEffect(TopDealsComponentViewModel.ViewEffect.OnCardSelected(it))
                    },
                    onMaxHeightDiscovered = { cardHeight ->
                        if (cardHeight != cardsHeight) {
                            // Each cell has itemPadding on every side, so one padding per edge is
                            // removed before the height is stored. For example, a measured 200dp
                            // card with 8dp padding stores 184dp.
                            viewModel.setElevation(cardHeight - itemPadding * 2)
                        }
                    }
                )
            }
        }
    }
}

/**
 * All four actions pass the cell index and item to the view model. The three quantity edits differ
 * only in the EditMethod they pass.
 */
private fun getProductCellComponentActions(viewModel: TopDealsComponentViewModel): ProductCellActions<Deals> {
    return ProductCellActions(
        onValueUp = { index, item -> viewModel.onEditQuantity(item, index, EditMethod.Plus) },
        onValueDown = { index, item -> viewModel.onEditQuantity(item, index, EditMethod.Minus) },
        onValueTyped = { index, item -> viewModel.onEditQuantity(item, index, EditMethod.FreeForm) },
        onButtonClicked = { index, item -> viewModel.updateQuantity(item, index) }
    )
}
