/*
 * Renders the quick order recommendation section in Jetpack Compose and connects it to its view
 * model. QuickOrder gets state, an event sender and an effect stream from the view model. It
 * requests a recommendation once, opens an out-of-stock replacement dialog when the matching
 * effect arrives, and draws the content only while the recommendation has items. Each user action
 * is mapped to a QuickOrderContract event. QuickOrderContent builds the header, carousel, buttons
 * and optional add-all dialog from state alone, and getHexaRecommenderActions assembles the
 * product card callbacks with localized labels.
 */
package com.dranero.android.beerrecommender.features.quickorder

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.extensions.isTreatmentGroup
import com.dranero.android.beerrecommender.extensions.capitalizeFirstChar
import com.dranero.android.beerrecommender.features.collectInLaunchedEffect
import com.dranero.android.beerrecommender.features.use
import com.dranero.android.beerrecommender.ui.common.ComboProps
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActions
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActionsMapper
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAll
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAllProps
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.RecommenderHeaderActions
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgo
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoActions
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoProps
import com.dranero.android.beerrecommender.ui.components.compose.carousel.CarouselAlgoStyle
import com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons.QuickOrderButtons
import com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons.QuickOrderButtonsActions
import com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons.QuickOrderButtonsProps
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeader
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeaderProps
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardActions
import com.dranero.android.beerrecommender.ui.fragment.OOSReplacementFragment
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beerrecommender.utils.KeyboardUtil
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.browsecommons.compose.extensions.browseFeatureShellConstraints

/**
 * Entry composable: all user input goes back to the view model as events, and the composable only
 * reads the state it returns.
 */
@Composable
internal fun QuickOrder(
    viewModel: QuickOrderViewModelV2,
    modifier: Modifier = Modifier
) {

    // The result is destructured by position into current state, an event dispatcher and an effect
    // stream, which is how the three names are used below.
    val (state, event, effect) = use(viewModel)

    // The safe cast yields null when the host is not a FragmentActivity, and the replacement
    // dialog is then silently skipped.
    val activity = LocalContext.current as? FragmentActivity
    // Requires the composition to be hosted in an Activity, because this hard cast throws
    // otherwise. The same host is used to hide the keyboard on card clicks.
    val context = LocalContext.current as Activity
    // The cell strings are resolved once here and reused both by the initial recommendation
    // request and by every per-item props update, so both paths get the same labels.
    val recommenderCellStrings = context.getRecommenderCellStrings()

    // Keyed on Unit, this runs once when QuickOrder enters composition and not on recomposition.
    // forceUpdate = false leaves it to the view model whether earlier data can be reused.
    LaunchedEffect(Unit) {
        event(QuickOrderContract.Event.OnGetRecommendation(forceUpdate = false, recommenderCellStrings = recommenderCellStrings))
    }

    // Only ShowOOSReplacement is handled here, and any other effect type passes through with no
    // action. The fragment is shown under a fixed tag, with the effect's id as its argument.
    effect.collectInLaunchedEffect {
        if (it is QuickOrderContract.Effect.ShowOOSReplacement) {
            activity?.let { activity ->
                OOSReplacementFragment.newInstance(
                    it.id
                ).show(activity.supportFragmentManager, "OOSReplacementFragment")
            }
        }
    }

    // isNullOrEmpty on the chained nullable covers a null recommendation, null items and an empty
    // list alike. Passing this check is what makes the non-null assertion at the top of
    // QuickOrderContent hold.
    if (!state.recommendation?.items.isNullOrEmpty()) {
        QuickOrderContent(
            modifier = modifier,
            uiState = state,
            actions = QuickOrderActions(
                onShowMoreClicked = {
                    event(QuickOrderContract.Event.OnShowMoreClicked(buttonLabel = it))
                },
                onAddAll = {
                    event(QuickOrderContract.Event.OnAddAllClicked(buttonLabel = it))
                },
                onDismissClicked = {
                    event(QuickOrderContract.Event.OnDismissClicked)
                },
                onGoToTruckClicked = {
                    event(QuickOrderContract.Event.OnGoToTruckClicked)
                },
                onLastCardClicked = {
                    event(QuickOrderContract.Event.OnLastCardClicked)
                },
                onItemViewed = {
                    event(QuickOrderContract.Event.OnItemViewed(it))
                },
                onCardClicked = { item ->
                    val keyboard = KeyboardUtil.newInstance().checkAndHideSoftKeyboard(context)
                    event(QuickOrderContract.Event.OnCardClicked(item = item, keyboardVisibility = keyboard))
                },
                onShowSimilarProductsClicked = { id ->
                    event(
                        QuickOrderContract.Event.OnShowSimilarProductsClicked(itemId = id)
                    )
                },
                onItemUpdated = { item ->
                    event(QuickOrderContract.Event.OnGetItemProps(item, recommenderCellStrings))
                },
                onLinkClicked = { item ->
                    event(QuickOrderContract.Event.OnLinkClicked(item))
                },
                onAddButtonClicked = { item ->
                    event(QuickOrderContract.Event.OnAddButtonClicked(item))
                }
            )
        )
    } else {
        state.refreshing
    }
}

/**
 * Expects uiState.recommendation and uiState.productCellControlUseCase to be non-null, since both
 * are asserted with !!. Callers other than QuickOrder must check this first.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuickOrderContent(modifier: Modifier = Modifier, uiState: QuickOrderContract.State, actions: QuickOrderActions) {
    // run makes the recommendation the receiver, so titleInfo, items, useCase and isDtaaS below
    // are read from it rather than from uiState.
    uiState.recommendation!!.run {
        // Captured so the button lambdas can call getString at click time, because stringResource
        // is only usable during composition.
        val context = LocalContext.current

        // testTagsAsResourceId exposes the child test tags as resource ids, so UI Automator style
        // tests can find the header and carousel. Children are spaced evenly with bz_space_4.
        Column(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("QUICK_ORDER_COMPONENT")
                .browseFeatureShellConstraints(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_4))
        ) {

            // An empty description is turned into null, so the header gets no subtitle instead of
            // a blank one. A null titleInfo leaves both title and subtitle null.
            RecommenderHeader(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.bz_space_4))
                    .testTag("QUICK_ORDER_HEADER"),
                props = RecommenderHeaderProps(
                    title = titleInfo?.title,
                    subtitle = titleInfo?.description?.ifEmpty { null },
                    titleSize = Size.H3,
                    subtitleFontSize = R.dimen.bz_font_size_2,
                    isDtaaS = isDtaaS
                )
            )

            // reloadCell follows showAlertDialog, so the carousel cells see a change whenever the
            // add-all confirmation opens or closes. Card clicks and multiple-deal clicks both end
            // in the same onCardClicked action.
            CarouselAlgo(
                modifier = Modifier.testTag("QUICK_ORDER_CAROUSEL"),
                props = CarouselAlgoProps(
                    useCase = useCase,
                    items = items,
                    maxItemOnCarousel = uiState.maxItemOnCarousel,
                    shouldShowLastCard = uiState.shouldShowLastCard,
                    isDtaaS = isDtaaS,
                    productCardVariation = uiState.productCardVariation,
                    reloadCell = uiState.showAlertDialog
                ),
                actions = CarouselAlgoActions(
                    onItemViewed = actions.onItemViewed,
                    onCardClicked = actions.onCardClicked,
                    hexaRecommenderActions = getHexaRecommenderActions(
                        context = LocalContext.current,
                        useCase = uiState.productCellControlUseCase!!,
                        onShowSimilarProductsClicked = actions.onShowSimilarProductsClicked,
                        onItemUpdated = actions.onItemUpdated,
                        onMultipleDealsClicked = actions.onCardClicked,
                        onShowOffersClicked = actions.onLinkClicked,
                        onAddClicked = actions.onAddButtonClicked
                    ),
                    viewMoreActions = ViewMoreCardActions(
                        onCardClicked = { actions.onLastCardClicked.invoke() }
                    )
                ),
                style = CarouselAlgoStyle(
                    cardPadding = if (uiState.productCardVariation?.isTreatmentGroup() == true) {
                        // Because of the comparison to true, only a treatment-group variation gets
                        // the tighter bz_space_1 padding. A null variation falls through to the
                        // else branch.
                        R.dimen.bz_space_1
                    } else {
                        // Control group or a missing variation keeps the standard bz_space_4 card
                        // padding.
                        R.dimen.bz_space_4
                    },
                    cardWidthPercent = if (uiState.productCardVariation?.isTreatmentGroup() == true) {
                        // Treatment-group cards are given 0.45 as cardWidthPercent, against 1
                        // otherwise. A variation where isTreatmentGroup() is true therefore gets
                        // narrower cards together with the smaller padding.
                        0.45f
                    } else {
                        // The full-width default pairs with bz_space_4 above, so padding and width
                        // always switch together on the same condition.
                        1f
                    }
                )
            )

            // The text sent with each click event is resolved from the same string resource that
            // the button shows, so the event label always matches the visible label. isRegulars is
            // true only for the REGULARS use case.
            QuickOrderButtons(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.bz_space_4)),
                props = QuickOrderButtonsProps(
                    addAllButtonText = stringResource(id = R.string.beer_recommender_add_all_hexa),
                    showAllButtonText = stringResource(id = R.string.beer_recommender_show_all_hexa),
                    isDTaaS = isDtaaS,
                    isRegulars = useCase == ASUseCaseEnum.REGULARS
                ),
                actions = QuickOrderButtonsActions(
                    addAllAction = {
                        actions.onAddAll(
                            context.getString(R.string.beer_recommender_add_all_hexa)
                        )
                    },
                    showAllAction = {
                        actions.onShowMoreClicked(
                            context.getString(R.string.beer_recommender_show_all_hexa)
                        )
                    }
                )
            )

            // The confirmation dialog is drawn only while state carries the flag. Its go-to-truck
            // and dismiss buttons send their own events, and closing it again is left to the state
            // those events produce.
            if (uiState.showAlertDialog) {
                AlertDialogAddAll(
                    props = AlertDialogAddAllProps(
                        headerText = stringResource(id = R.string.beer_recommender_confirmation_add_all_header),
                        supportingText = stringResource(id = R.string.beer_recommender_confirmation_add_all_body),
                        primaryActionText = stringResource(
                            id = R.string.beer_recommender_confirmation_add_all_trunk
                        ).capitalizeFirstChar(),
                        secondaryActionText = stringResource(
                            id = R.string.beer_recommender_confirmation_add_all_close
                        ).capitalizeFirstChar()
                    ),
                    actions = RecommenderHeaderActions(
                        onGoToTruckClicked = actions.onGoToTruckClicked,
                        onDismissClicked = actions.onDismissClicked
                    )
                )
            }
        }
    }
}

/**
 * Builds the product card action set for the carousel. It resolves the add and update labels and
 * the daily and monthly combo limit texts from the given context, and fixes the card location to
 * CAROUSEL with the quick order add button id. The first seven arguments to setup are positional,
 * so their order must match the mapper's parameter list. onMultipleDealsClicked and
 * onShowOffersClicked are passed by name.
 */
fun getHexaRecommenderActions(
    context: Context,
    useCase: ProductCellControlUseCase,
    onShowSimilarProductsClicked: (String) -> Unit,
    onItemUpdated: (itemUI: ASItemModel) -> Unit,
    onMultipleDealsClicked: (ASItemModel) -> Unit,
    onShowOffersClicked: (ASItemModel) -> Unit,
    onAddClicked: (ASItemModel) -> Unit
): HEXARecommenderActions = HEXARecommenderActionsMapper().setup(
    context.getString(R.string.beer_recommender_add),
    context.getString(R.string.beer_recommender_update),
    useCase,
    onShowSimilarProductsClicked,
    CardLocation.CAROUSEL,
    onAddClicked,
    ComboProps(
        context.getString(R.string.beer_recommender_combo_daily_limit),
        context.getString(R.string.beer_recommender_combo_monthly_limit)
    ),
    onItemUpdated = onItemUpdated,
    buttonId = R.id.hexa_algo_add_button_quick_order,
    onMultipleDealsClicked = onMultipleDealsClicked,
    onShowOffersClicked = onShowOffersClicked
)
