/*
 * Renders a tabbed quick-order recommendation block in Jetpack Compose, driven only by the given
 * State and the onEvent callback. SegmentedQuickOrder asks for recommendations when it enters
 * composition, then shows the full content, a skeleton loader, or nothing.
 * SegmentedQuickOrderContent stacks a header, the carousel, the action buttons and an optional
 * confirmation dialog, and turns each user interaction into a SegmentedQuickOrderContract.Event.
 * Nothing here keeps its own state: the selected tab, the items and the dialog's visibility all
 * come from State, so the caller must update State in response to the events.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.extensions.capitalizeFirstChar
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.features.segmentedquickorder.carousel.SegmentedQuickOrderCarousel
import com.dranero.android.beerrecommender.features.segmentedquickorder.carousel.SegmentedQuickOrderCarouselActions
import com.dranero.android.beerrecommender.features.segmentedquickorder.carousel.skeletonloader.SegmentedQuickOrderCarouselSkeletonLoader
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAll
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAllProps
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.RecommenderHeaderActions
import com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons.QuickOrderButtons
import com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons.QuickOrderButtonsActions
import com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons.QuickOrderButtonsProps
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeader
import com.dranero.android.beerrecommender.ui.components.compose.recommenderheader.RecommenderHeaderProps
import com.dranero.android.beerrecommender.utils.KeyboardUtil
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.browsecommons.compose.extensions.browseFeatureShellConstraints

/**
 * Entry point for the block. The composition's context must be an Activity, because it is used to
 * resolve the recommender cell strings sent with the first event.
 */
@Composable
fun SegmentedQuickOrder(
    modifier: Modifier = Modifier,
    state: SegmentedQuickOrderContract.State,
    onEvent: (SegmentedQuickOrderContract.Event) -> Unit
) {

    // The unchecked cast throws ClassCastException when LocalContext is not an Activity instance.
    val activity = LocalContext.current as Activity

    // The key Unit never changes, so this runs once when the composable enters composition and not
    // on recompositions. It runs again only if the composable leaves composition and comes back.
    LaunchedEffect(Unit) {
        onEvent(
            SegmentedQuickOrderContract.Event.OnGetRecommendation(
                recommenderCellStrings = activity.getRecommenderCellStrings()
            )
        )
    }

    when {
        // The content is shown only when the first tab has items
        !state.tabs?.get(0)?.recommendations?.items.isNullOrEmpty() -> {
            // Branch order matters. If the first tab already has items, the content wins even
            // while isRefreshing is true, so a refresh keeps the old cards visible instead of
            // swapping them for the skeleton.
            SegmentedQuickOrderContent(
                modifier = modifier,
                state = state,
                onEvent = onEvent
            )
        }
        // Reached only when the first tab has no items. A refresh shows the tabbed skeleton, and
        // otherwise, for example with null tabs and no refresh, the else branch draws nothing.
        state.isRefreshing -> {
            SegmentedQuickOrderCarouselSkeletonLoader(showTabs = true)
        }
        else -> {
            /* Do nothing */
        }
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId. Button flags and event tab indexes are read from
 * state.actualSelectedTab, which must be a valid index into state.tabs.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SegmentedQuickOrderContent(
    modifier: Modifier = Modifier,
    state: SegmentedQuickOrderContract.State,
    onEvent: (SegmentedQuickOrderContract.Event) -> Unit
) {

    val activity = LocalContext.current as Activity
    // bzSpace2 sets the outer top and bottom padding. bzSpace4 sets the gap between children and
    // the horizontal insets of the header and buttons.
    val bzSpace2 = dimensionResource(id = R.dimen.bz_space_2)
    val bzSpace4 = dimensionResource(id = R.dimen.bz_space_4)

    // Padding comes before background in the chain, so the top and bottom padding sit outside the
    // coloured area. The semantics flag exposes the test tags in this subtree as resource ids for
    // UI test tools.
    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("QUICK_ORDER_COMPONENT")
            .padding(
                bottom = bzSpace2,
                top = bzSpace2
            ).background(color = colorResource(id = R.color.beer_recommender_colors_component_background))
            .browseFeatureShellConstraints(),
        verticalArrangement = Arrangement.spacedBy(bzSpace4),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // takeIf turns an empty subtitle into null, so "" and null are treated the same. A null
        // headerProps gives a null title and isDtaaS false.
        RecommenderHeader(
            modifier = Modifier
                .padding(horizontal = bzSpace4)
                .testTag("QUICK_ORDER_HEADER"),
            props = RecommenderHeaderProps(
                title = state.headerProps?.title,
                subtitle = state.headerProps?.subtitle.takeIf { it.isNullOrEmpty() != true},
                titleSize = Size.H3,
                subtitleFontSize = R.dimen.bz_font_size_2,
                isDtaaS = state.headerProps?.isDtass == true
            )
        )
        // The carousel gets the whole state and reports interactions through these callbacks.
        // OnTabSwitched and OnGetItemProps resolve fresh cell strings from the activity at call
        // time. onItemViewed forwards its Int argument as position. onCardClicked hides the soft
        // keyboard first and passes the result of that check as keyboardVisibility.
        SegmentedQuickOrderCarousel(
            modifier = Modifier,
            state = state,
            actions = SegmentedQuickOrderCarouselActions(
                onTabSwitched = { tabClicked ->
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnTabSwitched(
                            index = tabClicked,
                            recommenderCellStrings = activity.getRecommenderCellStrings()
                        )
                    )
                },
                onLastCardClicked = { tabClicked ->
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnLastCardClicked(
                            tabIndex = tabClicked
                        )
                    )
                },
                onItemViewed = { tabClicked ->
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnItemViewed(
                            position = tabClicked
                        )
                    )
                },
                onCardClicked = { item ->
                    val hideKeyboard = KeyboardUtil.newInstance().checkAndHideSoftKeyboard(activity)
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnCardClicked(
                            item = item,
                            keyboardVisibility = hideKeyboard
                        )
                    )
                },
                onShowSimilarProductsClicked = { innerId ->
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnShowSimilarProductsClicked(
                            itemId = innerId
                        )
                    )
                },
                getRecommenderCellProps = {
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnGetItemProps(
                            item = it,
                            recommenderCellStrings = activity.getRecommenderCellStrings()
                        )
                    )
                }
            )
        )
        // Both flags read the tab at actualSelectedTab and fall back to false when tabs, the tab
        // or its recommendations are null. The same string resources are shown on the buttons and
        // resolved again with activity.getString as the buttonLabel carried by the click events.
        // Each lambda captures actualSelectedTab from the current composition, and recomposition
        // rebuilds the lambdas when the selected tab changes.
        QuickOrderButtons(
            modifier = Modifier
                .padding(
                    start = bzSpace4,
                    bottom = bzSpace4,
                    end = bzSpace4
                ),
            props = QuickOrderButtonsProps(
                addAllButtonText = stringResource(R.string.beer_recommender_add_all_hexa),
                showAllButtonText = stringResource(id = R.string.beer_recommender_show_all_hexa),
                isDTaaS = state.tabs?.get(state.actualSelectedTab)?.recommendations?.isDtaaS == true,
                isRegulars = state.tabs?.get(state.actualSelectedTab)?.recommendations?.useCase == ASUseCaseEnum.REGULARS
            ),
            actions = QuickOrderButtonsActions(
                addAllAction = {
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnAddAllClicked(
                            buttonLabel = activity.getString(R.string.beer_recommender_add_all_hexa),
                            tabIndex = state.actualSelectedTab
                        )
                    )
                },
                showAllAction = {
                    onEvent(
                        SegmentedQuickOrderContract.Event.OnShowMoreClicked(
                            buttonLabel = activity.getString(R.string.beer_recommender_show_all_hexa),
                            tabIndex = state.actualSelectedTab
                        )
                    )
                }
            )
        )
        // The dialog is shown only while state.showAlertDialog is true. Both of its actions only
        // emit events, so it stays on screen until the caller changes State. The action labels are
        // passed through capitalizeFirstChar before display.
        if (state.showAlertDialog) {
            AlertDialogAddAll(
                props = AlertDialogAddAllProps(
                    headerText = stringResource(id = R.string.beer_recommender_confirmation_add_all_header),
                    supportingText = stringResource(id = R.string.beer_recommender_confirmation_add_all_body),
                    primaryActionText = stringResource(id = R.string.beer_recommender_confirmation_add_all_trunk).capitalizeFirstChar(),
                    secondaryActionText = stringResource(id = R.string.beer_recommender_confirmation_add_all_close).capitalizeFirstChar()
                ),
                actions = RecommenderHeaderActions(
                    onGoToTruckClicked = {
                        onEvent(SegmentedQuickOrderContract.Event.OnGoToTruckClicked)
                    },
                    onDismissClicked = {
                        onEvent(SegmentedQuickOrderContract.Event.OnDismissClicked)
                    }
                )
            )
        }
    }
}
