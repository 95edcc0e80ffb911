/*
 * Shows a carousel of recommended items for an optional vendor, driven by a view model through a
 * state and event pair. The outer composable sends one fetch request when it first enters
 * composition. It then draws content only while the current recommendation holds at least one
 * item, turning views, taps and item updates back into view-model events. The inner composable
 * lays out a header above a carousel and passes those callbacks down through the carousel actions
 * and a product-cell action mapper.
 */
package com.dranero.android.beerrecommender.features.forgottenitems

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.features.use
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.ui.common.ComboProps
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActionsMapper
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgo
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoActions
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoProps
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeader
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeaderProps
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardActions
import com.dranero.android.beerrecommender.ui.fragment.OOSReplacementFragment
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beerrecommender.utils.KeyboardUtil
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.browsecommons.compose.extensions.browseFeatureShellConstraints

@Composable
internal fun ForgottenItems(
    viewModel: ForgottenItemsViewModel,
    vendorId: String? = null
) {
    // Both casts use as?, so a context of another type yields null; the null-safe calls below then
    // skip showing the fragment or handling the card tap.
    val activity = LocalContext.current as? FragmentActivity
    val currentActivity = LocalContext.current as? Activity
    val context = LocalContext.current

    // Destructured into the current state and the function that sends events to the view model;
    // every interaction below goes through that function.
    val (currentState, sendEvent) = use(viewModel)

    // Resolved on every composition. The fetch event keeps the value from the first composition,
    // while onItemUpdated sends whatever value is current.
    val cellStrings = context.getRecommenderCellStrings()
    // Keyed on Unit, so the fetch runs once each time this composable enters composition and never
    // on recomposition; a later change to vendorId does not fetch again.
    LaunchedEffect(key1 = Unit) {
        sendEvent(ForgottenItemsContract.Event.OnFetchRecommendation(vendorId, cellStrings))
    }

    // A null recommendation, null items or an empty list all fail this check, so nothing is drawn
    // in those cases, including while refreshing.
    if (currentState.recommendation?.items?.isNotEmpty() == true) {
        // When the recommendation changes, everything remembered inside this block is dropped and
        // rebuilt for the new value.
        key(currentState.recommendation) {
            val productCellControlUseCase = viewModel.productCellControlUseCase

            ForgottenItemsContent(
                recommendation = currentState.recommendation,
                productCellControlUseCase = productCellControlUseCase,
                onShowSimilarProductsClicked = { id ->
                    sendEvent(ForgottenItemsContract.Event.OnLinkClicked)
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        OOSReplacementFragment.newInstance(id)
                            .show(fragmentManager, "OOSReplacementFragment")
                    }
                },
                onItemViewed = {
                    sendEvent(ForgottenItemsContract.Event.OnItemViewed(it))
                },
                onCardClicked = { item ->
                    currentActivity?.let { activity ->
                        KeyboardUtil.newInstance().checkAndHideSoftKeyboard(activity).apply {
                            // The click event carries the value returned by the keyboard check
                            // together with the item; neither runs unless the context is an
                            // Activity.
                            sendEvent(ForgottenItemsContract.Event.OnItemClicked(item, this))
                        }
                    }
                },
                onItemUpdated = {
                    sendEvent(ForgottenItemsContract.Event.OnGetItemProps(it, cellStrings))
                }
            )
        }
    } else if (currentState.refreshing) {
        // Nothing is rendered while refreshing
    }
}

/**
 * Stateless layout: it gets everything from its parameters and only forwards user actions to the
 * given callbacks, so it can be shown without a view model.
 */
@Composable
internal fun ForgottenItemsContent(
    modifier: Modifier = Modifier,
    recommendation: UIRecommendationModel,
    productCellControlUseCase: ProductCellControlUseCase,
    onShowSimilarProductsClicked: (String) -> Unit,
    onItemViewed: (Int) -> Unit,
    onCardClicked: (ASItemModel) -> Unit,
    onItemUpdated: (ASItemModel) -> Unit
) {
    // Stacks the header and the carousel with 16px spacing between them, aligned to the start
    // edge, on the neutral background with vertical padding.
    Column(
        modifier = modifier
            .testTag("ForgottenItems_Component")
            .background(colorResource(id = R.color.bz_color_semantic_neutral_background))
            .padding(
                vertical = dimensionResource(id = R.dimen.bz_space_4)
            )
            .browseFeatureShellConstraints(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.size_raw_16_px)),
        horizontalAlignment = Alignment.Start
    ) {
        // Only a title is shown. The subtitle is always null, and the title is null when the
        // recommendation has no titleInfo.
        RecommenderHeader(
            modifier = Modifier
                .testTag("ForgottenItems_Header")
                .padding(
                    start = dimensionResource(id = R.dimen.size_raw_16_px)
                ),
            props = RecommenderHeaderProps(
                title = recommendation.titleInfo?.title,
                subtitle = null,
                titleSize = Size.H3,
                subtitleFontSize = R.dimen.bz_font_size_2,
                isDtaaS = recommendation.isDtaaS
            )
        )
        // The carousel's own taps and the multiple-deals action below both go to onCardClicked, so
        // both hide the keyboard and send the same click event. The similar-products action
        // reaches the fragment-showing callback in the outer composable.
        CarouselAlgo(
            modifier = Modifier.testTag("ForgottenItems_Carousel"),
            props = CarouselAlgoProps(
                useCase = recommendation.useCase,
                items = recommendation.items,
                shouldShowLastCard = false,
                isDtaaS = recommendation.isDtaaS
            ),
            actions = CarouselAlgoActions(
                onItemViewed = { onItemViewed(it) },
                onCardClicked = { item -> onCardClicked(item) },
                hexaRecommenderActions = HEXARecommenderActionsMapper().setup(
                    buttonTextAdd = stringResource(id = R.string.beer_recommender_add),
                    buttonTextUpdate = stringResource(id = R.string.beer_recommender_update),
                    useCase = productCellControlUseCase,
                    onShowSimilarProductsClicked = { id -> onShowSimilarProductsClicked(id) },
                    cardLocation = CardLocation.CAROUSEL,
                    comboProps = ComboProps(
                        dailyLimitMessage = stringResource(id = R.string.beer_recommender_combo_daily_limit),
                        monthlyLimitMessage = stringResource(id = R.string.beer_recommender_combo_monthly_limit)
                    ),
                    buttonId = R.id.hexa_algo_add_button_forgotten_items,
                    onItemUpdated = onItemUpdated,
                    onMultipleDealsClicked = onCardClicked
                ),
                viewMoreActions = ViewMoreCardActions()
            )
        )
    }
}
