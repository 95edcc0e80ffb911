/*
 * Drives a filter-and-sort bar whose visible screen is one remembered FilterSortViewEnum state,
 * switched between toolbar, filter page, filter options and sort options. DynamicFilterSort first
 * pushes props and the all-stores flag into the DynamicFilterViewModel and copies sort
 * configuration into the FilterViewModel, then renders DynamicFilterSortBar. The bar collects the
 * backend and change states and hands them to FilterView, which picks one Setup composable per
 * screen. Those composables wire button callbacks to view model calls, host actions and the show
 * helpers that change the screen. Filter data comes from DynamicFilterViewModel, while the sort
 * choice and its label come from FilterViewModel.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdatasource.datasource.shopex.model.toFilters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.DropdownButton
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components.dynamicFilterOptions
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components.DynamicFilterPage
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterSortActions
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterState
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.FilterSortViewEnum
import com.dranero.android.shopexcommons.ui.fragments.compose.SortOptions
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import unnamed.DynamicFilterOptionActions
import unnamed.DynamicFilterSortProps
import com.dranero.android.shopexcommons.R

@Composable
fun DynamicFilterSort(
    props: DynamicFilterSortProps,
    actions: DynamicFilterSortActions,
    dynamicFilterViewModel: DynamicFilterViewModel,
    oldViewModel: FilterViewModel,
    showingProductsFromAllStores: Boolean = false,
) {
    // These setters run on every recomposition of DynamicFilterSort, not only the first, so the
    // view model is handed the latest props and all-stores flag each time.
    dynamicFilterViewModel.setProps(props)
    dynamicFilterViewModel.setShowingProductsFromAllStores(
        showingProductsFromAllStores = showingProductsFromAllStores
    )
    // Runs after setProps so the sort configuration copied into the older view model is read from
    // the props just set.
    applySortProps(oldViewModel = oldViewModel, newViewModel = dynamicFilterViewModel)
    DynamicFilterSortBar(
        actions = actions,
        viewModel = dynamicFilterViewModel,
        oldViewModel = oldViewModel
    )
}

@Composable
fun DynamicFilterSortBar(
    actions: DynamicFilterSortActions,
    viewModel: DynamicFilterViewModel,
    oldViewModel: FilterViewModel
) {
    // remember keeps the current screen across recompositions. It starts at the toolbar and goes
    // back to it whenever this composable leaves and re-enters composition.
    val filterView = remember { mutableStateOf(FilterSortViewEnum.TOOLBAR) }
    val backendCallState: State<DynamicFilterState> = viewModel.dynamicFilterState().collectAsState()
    val changes = viewModel.hasChangesState().collectAsState()
    // Reading value here subscribes this composable, so the sort label refreshes when the
    // formatted sort text changes.
    val sortItem = oldViewModel.formattedFilterTextState.value
    // A count of zero becomes null so the toolbar falls back to another label. For example, a
    // count of 3 is formatted into the filters_count string, while 0 gives no count text.
    val filterItem = viewModel.filterCount().value.takeIf { it != 0 }?.let {
        String.format(stringResource(R.string.filters_count), it)
    }
    // Enabled only while a page other than the toolbar is shown. It returns to the
    // toolbar and drops any pending filter changes.
    BackHandler(enabled = filterView.value != FilterSortViewEnum.TOOLBAR, onBack = {
        showToolbar(filterView)
        viewModel.discardChanges()
    })
    // Gives the host a way to open the filter page from outside
    actions.filterRedirectSlot {
        // Opened from outside, the page is shown and the host is notified before facets load; the
        // toolbar's filter button runs the same three steps with loadFacets first.
        showFilterPage(filterView)
        actions.onFilterOpened(viewModel.props)
        viewModel.loadFacets()
    }
    // This block runs during composition whenever the view model reports changes: it reports the
    // filters built from the facets, returns to the toolbar and notifies the close. Resetting the
    // flag at the end stops every later recomposition from reporting the same filters again.
    if (changes.value) {
        actions.onAppliedFilter(viewModel.facets.toFilters())
        showToolbar(filterView)
        actions.onSortClosed(viewModel.props)
        viewModel.setHasFilterChanges(false)
    }
    FilterView(
        filterView = filterView,
        dynamicFilterViewModel = viewModel,
        filterViewModel = oldViewModel,
        actions = actions,
        filterText = filterItem,
        sortText = sortItem,
        backendCallState = backendCallState.value
    )
}

@Composable
fun FilterView(
    filterView: MutableState<FilterSortViewEnum>,
    dynamicFilterViewModel: DynamicFilterViewModel,
    filterViewModel: FilterViewModel,
    actions: DynamicFilterSortActions,
    filterText: String?,
    sortText: String?,
    backendCallState: DynamicFilterState,
) {
    // Any enum value not listed here renders nothing.
    when (filterView.value) {
        FilterSortViewEnum.TOOLBAR -> {
            SetupToolbar(
                actions = actions,
                filterView = filterView,
                filterText = filterText,
                sortText = sortText,
                viewModel = dynamicFilterViewModel
            )
        }

        FilterSortViewEnum.FILTER_PAGE -> {
            SetupFilterPage(
                filterView = filterView, viewModel = dynamicFilterViewModel, actions = actions,
                backendCallState = backendCallState
            )
        }

        FilterSortViewEnum.FILTER_OPTIONS -> {
            SetupFilterOptions(
                viewModel = dynamicFilterViewModel, filterView = filterView, actions = actions,
                backendCallState = backendCallState
            )
        }

        FilterSortViewEnum.SORT_OPTIONS -> {
            // The sort page gets its props from the dynamic view model but reads and writes the
            // sort choice through the older FilterViewModel.
            SetupSortPage(
                filterViewModel = filterViewModel,
                actions = actions,
                filterView = filterView,
                dynamicFilterSortProps = dynamicFilterViewModel.props,
            )
        }

        else -> {
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SetupToolbar(
    actions: DynamicFilterSortActions,
    filterView: MutableState<FilterSortViewEnum>,
    filterText: String?,
    sortText: String?,
    viewModel: DynamicFilterViewModel,
) {
    val props = viewModel.props
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("Filter Sort Component")
    ) {
        val toolbarHeight = dimensionResource(R.dimen.toolbar_height)
        // A transparent divider pushed down by the toolbar height, with a shadow, draws a drop
        // shadow along the toolbar's bottom edge.
        Divider(
            modifier = Modifier
                .padding(top = toolbarHeight)
                .shadow(
                    elevation = dimensionResource(R.dimen.toolbar_padding)
                ),
            color = Color.Transparent
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(toolbarHeight)
                .background(color = Color.White)
                .padding(horizontal = dimensionResource(R.dimen.toolbar_padding)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The filter button is shown only when filterFirebaseInfo is non-null and enabled;
            // when it is hidden, the spacer still pushes the sort button to the end of the row.
            props.filterFirebaseInfo?.takeIf { it.enabled }?.let {
                // Label precedence is the filter button's text, then the formatted filter count,
                // then the default filter label.
                val str: String =
                    props.filterButtonText ?: filterText ?: stringResource(R.string.filter)
                DropdownButton(
                    text = str,
                    icon = Name.FILTER_ICON,
                    tag = "Filter Dropdown Button",
                    onTouch = {
                        viewModel.loadFacets()
                        showFilterPage(filterView)
                        actions.onFilterOpened(props)
                    }
                )
            }
            // The weighted spacer takes all remaining width, keeping filter at the start and sort
            // at the end.
            Spacer(modifier = Modifier.weight(1f))
            // The sort button follows the same rule, and its label precedence is the sort button
            // text, then the formatted sort text, then the default sort label.
            props.sortFirebaseInfo?.takeIf { it.enabled }?.let {
                val str: String =
                    props.sortButtonText ?: sortText ?: stringResource(R.string.sort)
                DropdownButton(
                    text = str,
                    icon = Name.SORT,
                    tag = "Sort Dropdown Button",
                    onTouch = {
                        showSortOptions(filterView)
                        actions.onSortOpened(props)
                    }
                )
            }
        }
    }
}

@Composable
fun SetupFilterOptions(
    viewModel: DynamicFilterViewModel,
    filterView: MutableState<FilterSortViewEnum>,
    actions: DynamicFilterSortActions,
    backendCallState: DynamicFilterState,
) {
    // Reading value subscribes this page, so it recomposes when the options state changes.
    val optionsStateValue = viewModel.optionsState.value

    val dynamicFilterOptionActions = DynamicFilterOptionActions(
        onClickClose = {
            viewModel.discardChanges()
            showToolbar(filterView)
            actions.onSortClosed(viewModel.props)
        },
        onBackendError = {
            viewModel.clearSelectedOptions()
            viewModel.clearFilters()
        },
        onClickBack = {
            if (viewModel.hasPendingOptionChanges()) {
                // While option changes are still pending, back reloads facets and stays on the
                // options screen. Otherwise it toggles the options view and returns to the filter
                // page.
                viewModel.loadFacets()
            } else {
                viewModel.toggleOptionsView()
                showFilterPage(filterView)
            }
        },
        onClickApply = {
            showFilterPage(filterView)
        },
        onOptionSelected = { filterEnum, optionKey, isOptionSelected ->
            viewModel.selectOption(filterEnum, optionKey, isOptionSelected)
        },
        onHideError = {
            viewModel.hideError()
        },
        navigateBack = {
            viewModel.toggleOptionsView()
        }
    )

    // The apply button is offered only when the view model reports hasUpdated.
    dynamicFilterOptions(
        filterOptionsInternal = optionsStateValue,
        showApply = viewModel.hasUpdated,
        backendCallState = backendCallState,
        actions = dynamicFilterOptionActions
    )
}

@Composable
fun SetupFilterPage(
    filterView: MutableState<FilterSortViewEnum>,
    viewModel: DynamicFilterViewModel,
    actions: DynamicFilterSortActions,
    backendCallState: DynamicFilterState,
) {
    // Apply only calls applySwitchFilters and leaves the screen as it is. In this code, the return
    // to the toolbar after filtering happens in the bar's changes block.
    DynamicFilterPage(
        viewModel = viewModel,
        enableApplyButton = viewModel.hasUpdated,
        backendCallState = backendCallState,
        onClickApply = {
            viewModel.applySwitchFilters()
        },
        onClickClose = {
            viewModel.discardChanges()
            showToolbar(filterView)
            actions.onSortClosed(viewModel.props)
        },
        navigateToFilterOption = {
            showFilterOptions(filterView)
            viewModel.toggleOptionsView()
        }
    )
}

@Composable
fun SetupSortPage(
    filterViewModel: FilterViewModel,
    actions: DynamicFilterSortActions,
    filterView: MutableState<FilterSortViewEnum>,
    dynamicFilterSortProps: DynamicFilterSortProps,
) {
    // Apply returns to the toolbar, reports currentSortBy and then the close, while close reports
    // only the close.
    SortOptions(
        viewModel = filterViewModel,
        defaultSortText = stringResource(R.string.sort_by),
        onClickApply = {
            showToolbar(filterView)
            actions.onAppliedSort(filterViewModel.currentSortBy)
            actions.onSortClosed(dynamicFilterSortProps)
        },
        onClickClose = {
            showToolbar(filterView)
            actions.onSortClosed(dynamicFilterSortProps)
        }
    )
}

/**
 * These helpers only set the shared screen state; the composition reading it then shows the
 * matching page.
 */
fun showToolbar(filterView: MutableState<FilterSortViewEnum>) {
    filterView.value = FilterSortViewEnum.TOOLBAR
}

fun showFilterPage(filterView: MutableState<FilterSortViewEnum>) {
    filterView.value = FilterSortViewEnum.FILTER_PAGE
}

fun showFilterOptions(filterView: MutableState<FilterSortViewEnum>) {
    filterView.value = FilterSortViewEnum.FILTER_OPTIONS
}

fun showSortOptions(filterView: MutableState<FilterSortViewEnum>) {
    filterView.value = FilterSortViewEnum.SORT_OPTIONS
}

fun applySortProps(
    oldViewModel: FilterViewModel,
    newViewModel: DynamicFilterViewModel,
) {
    // Overwrites sortOptionsItems on each call, including with null when the props carry no sort
    // info.
    oldViewModel.sortOptionsItems = newViewModel.props.sortFirebaseInfo
}
