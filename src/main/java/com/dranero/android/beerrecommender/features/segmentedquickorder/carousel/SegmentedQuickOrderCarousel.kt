/*
 * Renders a quick-order block with a segmented control over a horizontal pager that shows one
 * recommendation carousel per tab. The public composable passes everything to a private content
 * composable, which owns the pager state, a remembered selected-page index and a coroutine scope.
 * Tapping a segment updates the selected index, animates the pager to that page, and then reports
 * the switch through the actions. Each page shows a skeleton loader until its tab has
 * recommendations, then a carousel built from the tab data and the shared carousel settings in the
 * state.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.features.quickorder.getHexaRecommenderActions
import com.dranero.android.beerrecommender.features.segmentedquickorder.SegmentedQuickOrderContract
import com.dranero.android.beerrecommender.features.segmentedquickorder.carousel.skeletonloader.SegmentedQuickOrderCarouselSkeletonLoader
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgo
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoActions
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoProps
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardActions
import com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.SegmentedControlSelection
import com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.compose.SegmentedControl
import com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.compose.SegmentedControlParameters
import com.dranero.android.browsecommons.compose.extensions.browseFeatureShellConstraints
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.launch

/**
 * Public entry point that only forwards its modifier, state and actions to the private content
 * composable.
 */
@Composable
fun SegmentedQuickOrderCarousel(
    modifier: Modifier = Modifier,
    state: SegmentedQuickOrderContract.State,
    actions: SegmentedQuickOrderCarouselActions,

    ) {
    SegmentedQuickOrderCarouselContent(
        modifier = modifier,
        state = state,
        actions = actions,
    )
}

/**
 * Opts into the experimental Accompanist pager API that the pager and its state need.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SegmentedQuickOrderCarouselContent(
    modifier: Modifier,
    state: SegmentedQuickOrderContract.State,
    actions: SegmentedQuickOrderCarouselActions,
) {
    // The scope is tied to this composable, so a page animation still running is cancelled when
    // the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage = 0)
    // Remembered across recompositions and set only from a segment tap, so it stays at 0 until the
    // first tap.
    var selectedPage by remember { mutableStateOf(0) }

    // Padding is applied before the background, so the vertical space outside the background stays
    // uncoloured.
    Column(
        modifier
            .padding(
                top = dimensionResource(id = R.dimen.bz_space_2),
                bottom = dimensionResource(id = R.dimen.bz_space_2)
            )
            .background(
                color = colorResource(id = R.color.beer_recommender_colors_component_background)
            )
            .browseFeatureShellConstraints(),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.bz_space_4)
        )
    ) {
        // With null tabs the control gets an empty list and the pager below gets zero pages.
        SegmentedControl(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.bz_space_4)
            ),
            list = state.tabs?.map { it.vendorName } ?: listOf(),
            selection = if (state.actualSelectedTab == 0) {
                // Only index 0 maps to the left segment; any other value, such as 1 or 2, selects
                // the right one.
                SegmentedControlSelection.LEFT
            } else {
                SegmentedControlSelection.RIGHT
            },
            parameters = SegmentedControlParameters(
                fontSize = com.dranero.android.beesdsm.R.dimen.bz_font_size_1,
                selectedTextColorRes = com.dranero.android.beesdsm.R.color.bz_color_neutral_0,
                selectedBackgroundColorRes = com.dranero.android.beesdsm.R.color.bz_color_neutral_100,
                backgroundColorRes = com.dranero.android.beesdsm.R.color.bz_color_neutral_0
            ),
            onItemClick = { index ->
                coroutineScope.launch {
                    // The selected index is set before the animation starts, so the pages
                    // recompose with the new tab's data while the pager is still scrolling; for
                    // example, tapping index 1 sets it to 1, scrolls to page 1, then reports 1.
                    selectedPage = index
                    pagerState.animateScrollToPage(index)
                }.invokeOnCompletion {
                    // The completion handler runs after the launched job ends, whether the
                    // animation finished or was cancelled, so the tab switch is reported in both
                    // cases.
                    actions.onTabSwitched(index)
                }
            }
        )

        // Paging is driven only by the segmented control, not by swiping
        HorizontalPager(
            count = state.tabs?.size ?: 0,
            state = pagerState,
            userScrollEnabled = false
        ) {
            // Every page reads the tab at the selected index rather than at its own page index.
            val tab = state.tabs?.get(selectedPage)
            val recommendations = tab?.recommendations
            // A tab whose recommendations are still null shows the skeleton loader in place of the
            // carousel.
            if (recommendations == null) {
                SegmentedQuickOrderCarouselSkeletonLoader()
            } else {
                // Without carousel props, the maximum item count falls back to 0 and the last card
                // is hidden. The alert-dialog flag is passed as the reload signal. The state's use
                // case must be non-null here, or the not-null assertion throws. The view-more card
                // reports the pager's current page at the moment it is clicked.
                CarouselAlgo(
                    modifier = Modifier.testTag(
                        "QUICK_ORDER_CAROUSEL"
                    ),
                    props = CarouselAlgoProps(
                        useCase = recommendations.useCase,
                        items = recommendations.items,
                        maxItemOnCarousel = state.carouselProps?.maxItemOnCarousel ?: 0,
                        shouldShowLastCard = state.carouselProps?.shouldShowLastCard ?: false,
                        isDtaaS = recommendations.isDtaaS,
                        reloadCell = state.showAlertDialog,
                    ),
                    actions = CarouselAlgoActions(
                        onItemViewed = actions.onItemViewed,
                        onCardClicked = actions.onCardClicked,
                        hexaRecommenderActions = getHexaRecommenderActions(
                            context = LocalContext.current,
                            useCase = state.useCase!!,
                            onShowSimilarProductsClicked = actions.onShowSimilarProductsClicked,
                            onItemUpdated = actions.getRecommenderCellProps,
                            onMultipleDealsClicked = {},
                            onShowOffersClicked = {},
                            onAddClicked = {},
                        ),
                        viewMoreActions = ViewMoreCardActions(
                            onCardClicked = {
                                actions.onLastCardClicked(currentPage)
                            }
                        )
                    ),
                )
            }
        }
    }
}
