/*
 * Shows a featured-offers recommendation as a header above a product carousel, driven by a view
 * model. FeaturedOffers gets state, an event dispatcher and an effect flow from the view model. It
 * requests the recommendation on entering composition and opens an out-of-stock replacement dialog
 * when that effect arrives. When the recommendation has items, it wraps each user interaction in a
 * lambda that dispatches a contract event and passes them to FeaturedOffersContent.
 * FeaturedOffersContent lays out the header and carousel and sizes cards by the product card
 * variation, so every interaction goes back to the view model as an event.
 */
package com.dranero.android.beerrecommender.features.featuredoffers

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.extensions.isTreatmentGroup
import com.dranero.android.beerrecommender.features.collectInLaunchedEffect
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Effect.ShowOOSReplacement
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Event.OnAddButtonClicked
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Event.OnCardClicked
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Event.OnFetchRecommendation
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Event.OnGetItemProps
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Event.OnItemViewed
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Event.OnLinkClicked
import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersContract.Event.OnShowSimilarProductsClicked
import com.dranero.android.beerrecommender.features.use
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.ui.common.ComboProps
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActionsMapper
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgo
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoActions
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoProps
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoStyle
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeader
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeaderProps
import com.dranero.android.beerrecommender.ui.fragment.OOSReplacementFragment
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.browsecommons.compose.extensions.browseFeatureShellConstraints

/**
 * The suppression covers this entry point taking no Modifier parameter, so callers cannot adjust
 * its layout; FeaturedOffersContent is the variant that accepts one.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun FeaturedOffers(viewModel: FeaturedOffersViewModel) {
    // The safe cast yields null when the hosting context is not a FragmentActivity, and in that
    // case the replacement dialog below cannot be shown.
    val fragmentContext = LocalContext.current as? FragmentActivity
    // The plain context is kept separately because resolving the recommender cell strings does not
    // need a FragmentActivity.
    val context = LocalContext.current

    // Destructuring is positional, so the three values must stay in the order use returns them:
    // state, event dispatcher, effect flow.
    val (uiState, dispatchEvent, effectFlow) = use(viewModel)
    // The same strings object goes into both the fetch request and every OnGetItemProps event, so
    // item props are built from the same localized text as the initial recommendation.
    val recommenderCellStrings = context.getRecommenderCellStrings()

    /**
     * Requests the recommendation once
     * when entering the composition
     */
    LaunchedEffect(Unit) {
        // Because the key is Unit, recomposition does not resend this; only the strings captured
        // at that first run are sent with the fetch.
        dispatchEvent(OnFetchRecommendation(recommenderCellStrings))
    }

    // Effects are one-off signals kept apart from uiState, so opening a dialog does not depend on
    // which state is currently rendered.
    effectFlow.collectInLaunchedEffect { effect ->
        when (effect) {
            is ShowOOSReplacement -> {
                // With no FragmentActivity the effect is consumed and nothing is shown, rather
                // than failing.
                fragmentContext?.let {
                    // effect.id selects the product whose replacements the fragment lists, and the
                    // tag names the fragment inside the support fragment manager.
                    OOSReplacementFragment.newInstance(effect.id).show(
                        it.supportFragmentManager,
                        "OOSReplacementFragment"
                    )
                }
            }
        }
    }

    // Comparing with true turns a null recommendation or null items into false, so missing and
    // empty recommendations both render nothing; the check also lets uiState.recommendation be
    // passed below as non-null.
    if (uiState.recommendation?.items?.isNotEmpty() == true) {
        //#region Events
        val onShowSimilarProductsClicked: (String) -> Unit = { id ->
            dispatchEvent(OnShowSimilarProductsClicked(id))
        }
        // The position is the carousel index of the card that became visible, forwarded unchanged.
        val onItemViewed: (Int) -> Unit = { position ->
            dispatchEvent(OnItemViewed(position))
        }
        // This lambda is wired as onItemUpdated; it resends the item together with the cell
        // strings so the view model can rebuild that item's props.
        val onGetItemProps: (ASItemModel) -> Unit = { item ->
            dispatchEvent(OnGetItemProps(item = item, recommenderCellStrings = recommenderCellStrings))
        }
        // The same card-click handler is used for the carousel card tap and the cell's
        // multiple-deals action.
        val onCardClicked: (ASItemModel) -> Unit = { item ->
            dispatchEvent(OnCardClicked(item = item))
        }
        // Wired as the cell's show-offers action, so a link tap reports the item rather than
        // navigating here.
        val onLinkClicked: (ASItemModel) -> Unit = { item ->
            dispatchEvent(OnLinkClicked(item))
        }
        // Add taps are only reported; any cart change happens in the view model.
        val onAddButtonClicked: (ASItemModel) -> Unit = { item ->
            dispatchEvent(OnAddButtonClicked(item))
        }
        //#endregion

        FeaturedOffersContent(
            uiState = uiState,
            recommendation = uiState.recommendation,
            productCellControlUseCase = viewModel.productCellControlUseCase,
            actions = FeaturedOffersActions(
                onShowSimilarProductsClicked = onShowSimilarProductsClicked,
                onItemViewed = onItemViewed,
                onItemUpdated = onGetItemProps,
                onCardClicked = onCardClicked,
                onLinkClicked = onLinkClicked,
                onAddButtonClicked = onAddButtonClicked
            ),
        )
    } else if (uiState.refreshing) {
        // Nothing is rendered while refreshing
    }
}

/**
 * Stateless layout that takes the recommendation separately from uiState so the caller can supply
 * a value already known to be non-null with items.
 */
@Composable
fun FeaturedOffersContent(
    modifier: Modifier = Modifier,
    uiState: FeaturedOffersContract.State,
    recommendation: UIRecommendationModel,
    productCellControlUseCase: ProductCellControlUseCase,
    actions: FeaturedOffersActions
) {
    // Header and carousel are spaced by the 16px dimension, and the test tags let UI tests find
    // each part. Treatment-group variations get small card padding, cards at 45% of the width and
    // default spacing. Others get larger padding, cards at 85% of the width and zero spacing, so
    // roughly one card is shown at a time instead of about two. The cell actions reuse the
    // card-click handler for multiple deals and the link handler for show offers.
    Column(
        modifier = modifier
            .testTag("FeaturedOffers_Component")
            .browseFeatureShellConstraints(),
        verticalArrangement = spacedBy(dimensionResource(id = R.dimen.size_raw_16_px)),
        horizontalAlignment = Alignment.Start,
    ) {
        //#region - Featured Offers Header
        RecommenderHeader(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.size_raw_16_px),
                )
                .testTag("FeaturedOffers_Header"),
            props = RecommenderHeaderProps(
                title = recommendation.titleInfo?.title,
                subtitle = recommendation.titleInfo?.description,
                titleSize = Size.H3,
                subtitleFontSize = R.dimen.bz_font_size_2,
                isDtaaS = recommendation.isDtaaS,
            ),
        )
        //#endregion
        val cellDesignActions = HEXARecommenderActionsMapper()
            .setup(
                buttonTextAdd = stringResource(id = R.string.beer_recommender_add),
                buttonTextUpdate = stringResource(id = R.string.beer_recommender_update),
                useCase = productCellControlUseCase,
                onShowSimilarProductsClicked = { id -> actions.onShowSimilarProductsClicked(id) },
                cardLocation = CardLocation.CAROUSEL,
                onAddClicked = actions.onAddButtonClicked,
                comboProps = ComboProps(
                    dailyLimitMessage = stringResource(id = R.string.beer_recommender_combo_daily_limit),
                    monthlyLimitMessage = stringResource(id = R.string.beer_recommender_combo_monthly_limit)
                ),
                buttonId = R.id.hexa_algo_add_button_featured_offers,
                onItemUpdated = actions.onItemUpdated,
                onMultipleDealsClicked = actions.onCardClicked,
                onShowOffersClicked = actions.onLinkClicked,
            )
        //#region - Featured Offers Content
        CarouselAlgo(
            modifier = Modifier
                .testTag("FeaturedOffers_Carousel"),
            props = CarouselAlgoProps(
                useCase = recommendation.useCase,
                items = recommendation.items,
                isDtaaS = recommendation.isDtaaS,
                productCardVariation = uiState.productCardVariation
            ),
            actions = CarouselAlgoActions(
                onItemViewed = { position -> actions.onItemViewed(position) },
                onCardClicked = actions.onCardClicked,
                hexaRecommenderActions = cellDesignActions
            ),
            style = CarouselAlgoStyle(
                cardPadding = if (uiState.productCardVariation.isTreatmentGroup()) R.dimen.bz_space_1 else R.dimen.bz_space_4,
                cardWidthPercent = if (uiState.productCardVariation.isTreatmentGroup()) 0.45f else 0.85f,
                spacing = if (uiState.productCardVariation.isTreatmentGroup()) null else 0f,
            ),
        )
        //#endregion
    }
}
