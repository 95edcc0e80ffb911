/*
 * Shows a recommendation as a scrollable list of cells, with a toolbar, a filter/sort bar, an
 * optional info banner and an optional "add all" floating button. ViewEntireOrderScreen reads the
 * request state, the recommendation, the filter/sort props and the dialog visibility from the view
 * model. It picks the body from the request state: the list on success, the empty screen on empty
 * or error, and nothing while loading. Pressing the button forwards the recommendation to an
 * action and flips a local boolean. ViewEntireOrderList uses that boolean as a composition key, so
 * flipping it rebuilds every cell.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.extensions.capitalizeFirstChar
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderCell
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAll
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAllProps
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.RecommenderHeaderActions
import com.dranero.android.beerrecommender.ui.model.state.RequestStatusState
import com.dranero.android.beerrecommender.ui.viewmodel.SortAndFilterRecommendationViewModel
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.Toolbar
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs.ToolbarParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.row.HorizontalArrangement
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortComponent

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Builds the whole screen from the view model's observed state plus caller-supplied actions and
 * props, and recomposes whenever any observed value changes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ViewEntireOrderScreen(
    modifier: Modifier = Modifier,
    viewModel: SortAndFilterRecommendationViewModel,
    veoActions: ViewEntireOrderActions,
    veoProps: ViewEntireOrderProps,
    emptyScreenActions: ViewEntireOrderEmptyScreenActions,
    emptyScreenProps: ViewEntireOrderEmptyScreenProps,
) {
    // viewState comes from a flow and always holds a value, while the three LiveData-backed states
    // below read null until their LiveData first emits.
    val viewState by viewModel.viewState.collectAsState()
    val recommendation = viewModel.recommendation.observeAsState()
    val filterSortProps = viewModel.filterSortProps.observeAsState()
    val alertDialog = viewModel.alertStateVisibility.observeAsState()
    val scope = rememberCoroutineScope()
    // Not read by this screen itself; it is toggled after "add all" and handed to the list, where
    // a change of value resets the remembered state of every cell.
    var controller by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.semantics {
            // Exposes the test tags used throughout this screen as resource ids, so UI automation
            // outside Compose can find them.
            testTagsAsResourceId = true
        }.testTag("VEO_SCAFFOLD"),
        topBar = {
            Column(
                Modifier.testTag("VEO_TOOLBAR"),
            ) {
                // The title falls back to an empty string while the recommendation or its title
                // info is null, so the toolbar renders before data arrives.
                Toolbar(
                    ToolbarParameters(
                        text = recommendation.value?.titleInfo?.title.orEmpty(),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(R.dimen.bz_font_size_5).value.sp,
                        horizontalArrangement = HorizontalArrangement.CENTER
                    ),
                    onBackPressed = veoActions.backPressedAction
                )

                // The non-null assertion requires filterSortProps to hold a value before this
                // screen first composes; an unset LiveData makes this line throw.
                FilterSortComponent(
                    Modifier.testTag("VEO_FILTER_SORT"),
                    props = filterSortProps.value!!,
                    actions = veoActions.filterSortActions
                )

                // Dtaas alert
                if (recommendation.value?.isDtaaS == true) {
                    // Shown only when isDtaaS is exactly true, so a null recommendation or a null
                    // flag hides the banner.
                    Alert(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.bz_space_2),
                                top = dimensionResource(R.dimen.bz_space_2),
                                end = dimensionResource(R.dimen.bz_space_2)
                            )
                            .testTag("VEO_DTAAS_ALERT"),
                        parameters = Parameters(
                            type = AlertType.INFO,
                            alertTime = AlertTime.Custom(0L),
                            text = stringResource(R.string.beer_recommender_dtaas_veo_banner),
                            false
                        )
                    )
                }

                // The description line appears only in the Success state; every other state leaves
                // the top bar with just the toolbar, the filter bar and the optional banner.
                when (viewState) {
                    is RequestStatusState.Success -> {
                        val description = recommendation.value?.titleInfo?.description

                        // A null description renders nothing rather than an empty text row.
                        description?.let {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("VEO_DESCRIPTION")
                                    .padding(dimensionResource(R.dimen.bz_space_4)),
                                text = it,
                                color = colorResource(R.color.color_text_secondary),
                                fontSize = dimensionResource(R.dimen.bz_font_size_2).value.sp,
                                fontStyle = workSanNormal.style,
                                fontWeight = workSanNormal.weight,
                            )
                        }
                    }
                    else -> { /* Nothing */ }
                }
            }
        },
        content = { paddingValues: PaddingValues ->
            when (viewState) {
                is RequestStatusState.Success -> {
                    // The list is composed only on Success and receives the toggle flag so a flip
                    // can rebuild its cells.
                    ViewEntireOrderList(
                        viewModel,
                        veoActions,
                        paddingValues,
                        controller
                    )
                }
                is RequestStatusState.Empty, RequestStatusState.Error -> {
                    // Both Empty and Error share the same empty screen, placed with a large top
                    // padding, while Loading leaves the body blank.
                    ViewEntireOrderEmptyScreen(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(com.dranero.android.beesdsm.R.dimen.bz_space_14)
                            ),
                        props = emptyScreenProps,
                        actions = emptyScreenActions,
                    )
                }
                is RequestStatusState.Loading -> Unit
                else -> Unit
            }

            if (alertDialog.value == true) {
                // The confirmation dialog is drawn over the body only when the visibility value is
                // true; a null or false value hides it.
                AlertDialogAddAll(
                    props = AlertDialogAddAllProps(
                        headerText = stringResource(R.string.beer_recommender_confirmation_add_all_header),
                        supportingText = stringResource(R.string.beer_recommender_confirmation_add_all_body),
                        secondaryActionText = stringResource(R.string.beer_recommender_confirmation_add_all_close)
                            .capitalizeFirstChar(),
                        primaryActionText = stringResource(R.string.beer_recommender_confirmation_add_all_trunk)
                            .capitalizeFirstChar(),
                    ),
                    actions = RecommenderHeaderActions(
                        onGoToTruckClicked = veoActions.goToTruck,
                        onDismissClicked = veoActions.onDismissModal
                    )
                )
            }
        },
        floatingActionButton = {
            if (viewState == RequestStatusState.Success && recommendation.value?.isDtaaS == false &&
                (recommendation.value?.useCase != null) &&
                (recommendation.value?.useCase != ASUseCaseEnum.REGULARS)
            ) {
                // Appears only when the state is Success, isDtaaS is exactly false, and useCase is
                // set and is not REGULARS. A null isDtaaS therefore hides the button, as does a
                // missing use case.
                Button(
                    modifier = Modifier.testTag("VEO_ADD_ALL_BUTTON"),
                    parameters = com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(
                        width = ButtonWidth.CONTAINED,
                        text = veoProps.buttonText,
                        variant = ButtonVariant.PRIMARY,
                        buttonId = "hexa_algo_add_all_button"
                    ),
                    onClick = {
                        scope.launch {
                            // A null recommendation skips the action, but the flag below is still
                            // flipped.
                            recommendation.value?.let {
                                veoActions.onAddAllButtonClicked(
                                    it
                                )
                            }
                            // Runs after onAddAllButtonClicked returns inside the launched
                            // coroutine, so the cells rebuild only once the action has finished.
                            controller = !controller
                        }
                    }
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    )
}

/**
 * Renders the items in a LazyColumn and reports which item sits at the top of the viewport as the
 * user scrolls.
 */
@Composable
fun ViewEntireOrderList(
    viewModel: SortAndFilterRecommendationViewModel,
    veoActions: ViewEntireOrderActions,
    paddingValues: PaddingValues,
    controller: Boolean,
) {
    val recommendationModel = viewModel.recommendation.observeAsState()
    val listState = rememberLazyListState()

    // Keyed on the remembered list state, so the collector starts once and lives as long as this
    // list stays composed. snapshotFlow turns index reads into a flow, and distinctUntilChanged
    // drops repeats. Scrolling through first-visible indices 0, 1, 1, 2 reports items 0, 1 and 2
    // once each.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect {
                // getOrNull guards against indices with no item. With 5 items, the trailing spacer
                // has index 5, so if it ever became the first visible entry, nothing would be
                // tracked.
                recommendationModel.value?.items?.getOrNull(it)?.item?.let {
                    // Passes the current item count, falling back to 0 when the recommendation or
                    // its items are null, along with the item itself and a constant false flag.
                    veoActions.trackListItemViewed(
                        recommendationModel.value?.items?.size ?: 0,
                        it,
                        false
                    )
                }
            }
    }

    // Nothing is drawn until the recommendation has a value.
    recommendationModel.value?.let { recommendation ->
        LazyColumn(
            Modifier.padding(paddingValues).testTag("VEO_LAZY_COLUMN"),
            state = listState
        ) {
            // Entries are indexed by position with no stable item keys, so reordering by sort or
            // filter reuses compositions by slot.
            items(recommendation.items.size) {
                val uiItem = recommendation.items[it]
                // Changing controller gives this block a new identity, which discards whatever the
                // cell remembered and composes it fresh.
                key(controller) {
                    // clickable comes before padding, so taps on the padded area also open the
                    // card.
                    val viewCellModifier = Modifier
                        .clickable { veoActions.onCardClicked(uiItem.item) }
                        .padding(
                            horizontal = dimensionResource(R.dimen.size_horizontal_padding_16_px),
                            vertical = dimensionResource(R.dimen.size_horizontal_padding_24_px),
                        )

                    // The cell draws from the item's precomputed props, while its interactions go
                    // through the shared recommender cell actions.
                    HEXARecommenderCell(
                        viewCellModifier,
                        uiItem.props,
                        veoActions.recommenderCellActions
                    )
                }

                // Sits outside the key block, so it is not rebuilt on a toggle, and it follows
                // every item, including the last.
                Divider()
            }

            // The 20 dp trailing spacer is added whenever isDtaaS is not exactly true, which also
            // covers a null flag, even though the button needs an explicit false.
            if (recommendationModel.value?.isDtaaS != true) {
                item {
                    Spacer(modifier = Modifier.size(20.dp))
                }
            }
        }
    }
}
