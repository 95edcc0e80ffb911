/*
 * Builds the multi-vendor "view entire order" screen as a Compose scaffold driven by
 * SortAndFilterRecommendationViewModel. The view state, recommendation, filter/sort settings and
 * add-all dialog visibility are all read from the view model as Compose state, so any change
 * re-composes the screen. The top bar stacks the toolbar, the filter/sort bar, an optional banner
 * and, on success, a description. The body shows one tab per vendor, each rendering
 * ViewEntireOrderTab with the same view model. User events go out through the passed action
 * objects rather than changing local state.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.dranero.android.beerrecommender.extensions.capitalizeFirstChar
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAll
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.AlertDialogAddAllProps
import com.dranero.android.beerrecommender.ui.components.compose.alertdialog.RecommenderHeaderActions
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderActions
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenActions
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenProps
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
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.row.HorizontalArrangement
import com.dranero.android.beesdsm.components.hexadsm.tabs.TabsParameters
import com.dranero.android.beesdsm.components.hexadsm.tabs.compose.Tabs
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortComponent

import kotlinx.coroutines.launch

import unnamed.FilterSortProps

/**
 * Both opt-ins are needed: ExperimentalComposeUiApi for testTagsAsResourceId and
 * ExperimentalPagerApi for the tabs component.
 */
@OptIn(ExperimentalComposeUiApi::class, com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
fun MultiVendorViewEntireOrderScreen(
    modifier: Modifier = Modifier,
    actions: ViewEntireOrderActions,
    props: MultiVendorViewEntireOrderProps,
    viewModel: SortAndFilterRecommendationViewModel,
    emptyScreenActions: ViewEntireOrderEmptyScreenActions,
    emptyScreenProps: ViewEntireOrderEmptyScreenProps,
) {
    // viewState comes from a flow via collectAsState, while the next three values come from
    // LiveData through observeAsState, so those three are null until their LiveData first holds a
    // value.
    val viewState by viewModel.viewState.collectAsState()
    val recommendation by viewModel.recommendation.observeAsState()
    // This must already hold a value when the screen first composes, because the filter/sort bar
    // below unwraps it with !! and a null would throw.
    val filterSortProps by viewModel.filterSortProps.observeAsState()
    // Only an exact true shows the confirmation dialog; false and null (not yet emitted) both keep
    // it hidden.
    val alertStateVisibility by viewModel.alertStateVisibility.observeAsState()
    val scope = rememberCoroutineScope()
    val alertDialogController = remember { mutableStateOf(false) }

    // Setting testTagsAsResourceId on the root exposes every testTag below it as a resource id, so
    // UI automation tools can find elements such as VEO_ADD_ALL_BUTTON.
    Scaffold(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("VEO_SCAFFOLD"),
        topBar = {
            Column(modifier = Modifier.testTag("VEO_TOOLBAR")) {
                // The title falls back to an empty string when the recommendation, its titleInfo
                // or its title is null, so the toolbar still renders before data arrives.
                Toolbar(
                    parameters = ToolbarParameters(
                        text = recommendation?.titleInfo?.title.orEmpty(),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(id = R.dimen.bz_font_size_5).value.sp,
                        horizontalArrangement = HorizontalArrangement.CENTER,
                    ),
                    onBackPressed = actions.backPressedAction,
                )
                // Filter and sort events go straight to actions.filterSortActions; the component
                // only reads filterSortProps and does not change it here.
                FilterSortComponent(
                    modifier = Modifier.testTag("VEO_FILTER_SORT"),
                    props = filterSortProps!!,
                    actions = actions.filterSortActions,
                )
                // The banner appears only when isDtaaS is exactly true; a null recommendation
                // counts as not DTaaS.
                if (recommendation?.isDtaaS == true) {
                    // Padding is start, top and end bz_space_2 with zero bottom, which keeps the
                    // banner directly above whatever follows.
                    Alert(
                        modifier = Modifier
                            .padding(
                                dimensionResource(id = R.dimen.bz_space_2),
                                dimensionResource(id = R.dimen.bz_space_2),
                                dimensionResource(id = R.dimen.bz_space_2),
                                0.dp,
                            )
                            .testTag("VEO_DTAAS_ALERT"),
                        parameters = Parameters(
                            AlertType.INFO,
                            AlertTime.Custom(0L),
                            stringResource(id = R.string.beer_recommender_dtaas_veo_banner),
                            false,
                        ),
                    )
                }
                // The description is drawn only in the Success state and only when the
                // recommendation has a non-null description; every other state leaves this slot
                // empty.
                when (viewState) {
                    is RequestStatusState.Success ->
                        recommendation?.titleInfo?.description?.let { desc ->
                            Text(
                                text = desc,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("VEO_DESCRIPTION")
                                    .padding(dimensionResource(id = R.dimen.bz_space_4)),
                                color = colorResource(id = R.color.color_text_secondary),
                                fontSize = dimensionResource(
                                    id = R.dimen.bz_font_size_2,
                                ).value.sp,
                                fontStyle = workSanNormal.style,
                                fontWeight = workSanNormal.weight,
                            )
                        }
                    else -> {}
                }
            }
        },
        floatingActionButton = {
            if (viewState == RequestStatusState.Success && !(recommendation?.isDtaaS == true)) {
                // The add-all button appears only when the view state equals Success and the
                // recommendation is not DTaaS, so DTaaS orders never get the bulk-add action. The
                // click runs in the remembered composition scope, so the launched work is
                // cancelled if the screen leaves composition.
                Button(
                    ButtonParameters(
                        buttonId = "hexa_algo_add_all_button",
                        width = ButtonWidth.CONTAINED,
                        text = props.buttonText,
                        variant = ButtonVariant.PRIMARY,
                    ),
                    { scope.launch {
                        // If no recommendation has been emitted yet, the click does not call
                        // onAddAllButtonClicked.
                        recommendation?.let {
                            actions.onAddAllButtonClicked(it)
                        }
                        alertDialogController.value = !alertDialogController.value
                    } },
                    Modifier.testTag("VEO_ADD_ALL_BUTTON"),
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { paddingValue ->
        Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.bz_space_4)))
        // When multivendorData is null, no tabs are drawn and the body holds only the spacer. Each
        // vendor item gives one tab titled with its name (empty if null). The tab whose id equals
        // actualVendorId is the default. Every tab receives the same actions, props and view
        // model, so only the title and the default flag differ between tabs. Scaffold padding is
        // applied inside each tab's content, not to the spacer. The value that Tabs reports on a
        // change is passed unchanged to actions.onTabClicked.
        props.multivendorData?.let { list ->
            Tabs(
                tabsParameters = list.map { item ->
                    TabsParameters(
                        titles = item.name.orEmpty(),
                        defaultTab = item.id == props.actualVendorId,
                        content = {
                            ViewEntireOrderTab(
                                modifier = Modifier.padding(paddingValue),
                                actions = ViewEntireOrderTabActions(
                                    actions.recommenderCellActions,
                                    emptyScreenActions,
                                    actions.trackListItemViewed,
                                    actions.onCardClicked,
                                ),
                                props = ViewEntireOrderTabProps(
                                    emptyScreenProps,
                                ),
                                viewModel = viewModel,
                            )
                        },
                    )
                }.toTypedArray(),
                onTabsChange = {
                    actions.onTabClicked(it)
                },
            )
        }
        // The dialog's visibility is driven only by the view model's alertStateVisibility, so
        // showing or hiding it depends on the view model updating that LiveData, for example after
        // the add-all or dismiss actions run.
        if (alertStateVisibility == true) {
            // All four texts come from string resources, and the two action labels have their
            // first character capitalized. The primary action is wired to actions.goToTruck and
            // the secondary action to actions.onDismissModal.
            AlertDialogAddAll(
                props = AlertDialogAddAllProps(
                    headerText = stringResource(id = R.string.beer_recommender_confirmation_add_all_header),
                    supportingText = stringResource(id = R.string.beer_recommender_confirmation_add_all_body),
                    primaryActionText = stringResource(
                        id = R.string.beer_recommender_confirmation_add_all_trunk,
                    ).capitalizeFirstChar(),
                    secondaryActionText = stringResource(
                        id = R.string.beer_recommender_confirmation_add_all_close,
                    ).capitalizeFirstChar(),
                ),
                actions = RecommenderHeaderActions(
                    onGoToTruckClicked = actions.goToTruck,
                    onDismissClicked = actions.onDismissModal,
                ),
            )
        }
    }
}
