/*
 * Renders one deals tab from its view model's state: an error page, a loading indicator, a paged
 * product list, or an empty result that invites the user to change filters. DealTab collects the
 * view state and builds the callbacks, and most of them end in tabViewModel.handleEvent with a
 * DealsListEvent. Both the list and the empty result go through FlexibleWrapperFilterSort, which
 * measures the filter/sort bar, pads the content below it and picks the dynamic or the classic
 * filter component by hasDynamicFilters. On the dynamic path, opening a filter or sort screen sets
 * sharedViewModel.filterOpen, which hides the tab content until the screen closes.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beerrecommender.ui.common.toDomain
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadError
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadMoreItems
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadingSpinner
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsecommons.extensions.onPartiallyVisible
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.deals.R
import com.dranero.android.deals.features.crossdiscountdetails.ui.CrossDiscountDetailsTrayScreen
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListState
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DiscountTabViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabsNavigation
import com.dranero.android.shopexcommons.shared_components.compose.NoResultsFoundSearchAllStores
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.DynamicFilterSort
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterSortActions
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortActions
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortComponent
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import unnamed.DealTabViewModels
import unnamed.DynamicFilterSortProps
import unnamed.FilterSortProps
import unnamed.TabActions
import unnamed.toDataSourceFacets

@Composable
fun DealTab(
    dealTabViewModels: DealTabViewModels,
) {
    // collectAsState subscribes to the view model's state flow, so each new state recomposes the
    // tab and re-runs the when below.
    val viewState by dealTabViewModels.tabViewModel.viewState.collectAsState()
    // The four lambdas are passed by position, and each forwards exactly one event to the tab view
    // model; the item-click lambda passes along the clicked props and their row index.
    val actions = TabActions(
        { dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnRetry) },
        { dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnLoadMore) },
        { dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnRefresh) },
        { props, index ->
            dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnItemClicked(props, index))
        },
    )
    // openFilter sends OnStart before loading the filter view model, and openSort does not; both
    // reload filterViewModel from the current props, but openSort passes shouldOpenFilter = false,
    // so its listener reports OnSortChanged instead of OnFilterChanged.
    val filterSortActions = FilterSortActions(
        openFilter = { filterSortProps ->
            dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnStart)
            dealTabViewModels.filterViewModel.updateFilterSortViewModel(
                filterSortProps,
                onEvent = dealTabViewModels.tabViewModel::handleEvent
            )
        },
        openSort = { filterSortProps ->
            dealTabViewModels.filterViewModel.updateFilterSortViewModel(
                filterSortProps,
                onEvent = dealTabViewModels.tabViewModel::handleEvent,
                shouldOpenFilter = false
            )
        },
    )

    // Each of the four states renders its own content.
    when (val currentState = viewState) {
        is DealsListState.Error -> Error(action = actions.onRetryPage, errorCode = currentState.errorType)
        is DealsListState.LoadingState -> LoadingComponent(testTag = "loading_deal_tab")
        is DealsListState.Success -> ListContent(currentState, actions, dealTabViewModels, filterSortActions)
        is DealsListState.Empty -> ErrorEmptyResultFilter(currentState, filterSortActions, dealTabViewModels)
    }
}

/**
 * Wires the dynamic filter/sort bar to the tab; goToFilter is passed through as
 * filterRedirectSlot, so the bar can hand back a callback that the caller may invoke later to open
 * the filter.
 */
@Composable
fun DynamicFilterSortComponent(
    dealTabViewModels: DealTabViewModels,
    goToFilter: (() -> Unit) -> Unit,
) {
    DynamicFilterSort(
        DynamicFilterSortProps(
            screenTypeEnum = dealTabViewModels.tabViewModel.dynamicFiltersEnum,
            filterFirebaseInfo = dealTabViewModels.tabViewModel.getFilterOptions(),
            sortFirebaseInfo = dealTabViewModels.tabViewModel.getSortOptions(),
        ),
        DynamicFilterSortActions(
            onFilterOpened = {
                dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnStart)
                dealTabViewModels.sharedViewModel.filterOpen.value = true
            },
            onSortOpened = { dealTabViewModels.sharedViewModel.filterOpen.value = true },
            onFilterClosed = { dealTabViewModels.sharedViewModel.filterOpen.value = false },
            onSortClosed = { dealTabViewModels.sharedViewModel.filterOpen.value = false },
            onAppliedFilter = { shopexFilters ->
                dealTabViewModels.tabViewModel.handleEvent(
                    DealsListEvent.OnFilterChanged(
                        shopexFilters = shopexFilters.toDomain(),
                        selectedFilterText = dealTabViewModels.filterViewModel.filterText
                    )
                )
            },
            onAppliedSort = { shopexSortBy ->
                dealTabViewModels.tabViewModel.handleEvent(
                    DealsListEvent.OnSortChanged(
                        shopexSortBy = shopexSortBy.toDomain(),
                        selectedSortByText = dealTabViewModels.filterViewModel.filterText
                    )
                )
            },
            filterRedirectSlot = goToFilter
        ),
        dealTabViewModels.dynamicFilterViewModel,
        dealTabViewModels.filterSortViewModel,
    )
}

/**
 * Full-page error state with one retry button; errorCode only chooses which image and texts
 * appear, and the button always calls action.
 */
@Composable
fun Error(
    modifier: Modifier = Modifier,
    action: () -> Unit,
    errorCode: Int,
) {
    // An errorCode of exactly 0 selects the no-deals image, title and description; any other
    // value, negative ones included, falls back to the generic error set.
    val (image, title, description) = if (errorCode == 0) {
        Triple(R.drawable.ic_error_no_deals, R.string.deals_error_no_deals_title, R.string.deals_error_no_deals_description)
    } else {
        Triple(R.drawable.ic_error_generic, R.string.deals_error_generic_title, R.string.deals_error_generic_description)
    }
    // verticalScroll lets the page scroll when the image, texts and button are taller than the
    // available height.
    EmptyStatePageLevel(
        modifier
            .verticalScroll(rememberScrollState())
            .testTag("error_deals_tabs")
            .fillMaxWidth(),
        PageParameters(
            Type.CUSTOM,
            Description.ON,
            Header.ON,
            CallToAction.SINGLE,
            stringResource(id = title),
            stringResource(id = description)
        ),
        {
            // The drawable id is handed to DSMImage as a string, with Fill.FIT scaling it to the
            // full width.
            DSMImage(
                Modifier.fillMaxWidth(),
                Parameters(image.toString(), fill = Fill.FIT)
            )
        },
        {
            Button(
                ButtonParameters(
                    text = stringResource(id = R.string.deals_error_try_again),
                    variant = ButtonVariant.PRIMARY
                ),
                { action() }
            )
        }
    )
}

/**
 * Empty result: shows the no-results prompt under the filter/sort bar, and its click either opens
 * the dynamic filter or reopens the classic filter with the current selection.
 */
@Composable
fun ErrorEmptyResultFilter(
    currentState: DealsListState.Empty,
    filterSortActions: FilterSortActions,
    dealTabViewModels: DealTabViewModels,
) {
    // A state without filterSortProps falls back to a default FilterSortProps, so the bar and the
    // click below always have props to work with.
    val currentFilterSortProps = currentState.filterSortProps ?: FilterSortProps()
    // Holds the redirect callback that the dynamic bar hands back through goToFilter; remember
    // keeps it across recompositions, and it stays null until the bar supplies one.
    var goToFilter by remember { mutableStateOf<(() -> Unit)?>(null) }
    FlexibleWrapperFilterSort(
        filterSortProps = currentFilterSortProps,
        filterSortActions = filterSortActions,
        dealTabViewModels = dealTabViewModels,
        goToFilter = { goToFilter = it },
    ) { wrapperModifier ->
        Box(modifier = wrapperModifier) {
            NoResultsFoundSearchAllStores(
                onClick = {
                    if (dealTabViewModels.tabViewModel.hasDynamicFilters) {
                        // If the bar has not supplied a callback yet, the safe call makes this
                        // click do nothing.
                        goToFilter?.invoke()
                    } else {
                        // Classic path: shouldOpenFilter keeps its default of true, so this opens
                        // the filter screen loaded with the empty state's props.
                        dealTabViewModels.filterViewModel.updateFilterSortViewModel(
                            currentFilterSortProps,
                            onEvent = dealTabViewModels.tabViewModel::handleEvent
                        )
                    }
                }
            )
        }
    }
}

/**
 * Stacks the filter/sort bar over the content and pads the content by the bar's measured height;
 * it also applies any facets that are waiting in the tab view model, one time only.
 */
@Composable
fun FlexibleWrapperFilterSort(
    modifier: Modifier = Modifier,
    filterSortProps: FilterSortProps,
    filterSortActions: FilterSortActions,
    dealTabViewModels: DealTabViewModels,
    goToFilter: (() -> Unit) -> Unit,
    slot: @Composable (Modifier) -> Unit
) {
    // The bar height starts at the size_raw_0_px dimension and is used until the bar is first laid
    // out and measured.
    val initialSize = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_raw_0_px)
    val localDensity = LocalDensity.current
    // Writing this state from the layout callback triggers a recomposition, and the slot is then
    // re-padded with the measured height.
    var filterSortSize by remember { mutableStateOf(initialSize) }
    Box(
        modifier = modifier
            .testTag("filter_sort_wrapper")
            .fillMaxWidth()
    ) {
        // The content is laid out below the filter/sort bar while no filter screen is open
        if (!dealTabViewModels.sharedViewModel.filterOpen.value) {
            // The slot is emitted before the bar, so the bar is drawn on top; the top padding
            // keeps the content below it, and the content leaves composition entirely while a
            // filter screen is open.
            slot(Modifier.padding(top = filterSortSize))
        }
        BoxWithConstraints(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                filterSortSize = with(localDensity) {
                    // Pixels are turned into dp with the current density, for example a 168 px
                    // tall bar at density 3 gives 56.dp of padding.
                    coordinates.size.height.toDp()
                }
            }
        ) {
            // hasDynamicFilters decides which bar appears and, further down, how pending facets
            // are applied.
            if (dealTabViewModels.tabViewModel.hasDynamicFilters) {
                DynamicFilterSortComponent(dealTabViewModels, goToFilter)
            } else {
                FilterSortComponent(
                    props = filterSortProps,
                    actions = filterSortActions
                )
            }
        }
    }
    // getSelectedFacets returns facets that are waiting to be applied, and this block runs
    // whenever they are non-null during composition.
    dealTabViewModels.tabViewModel.getSelectedFacets()?.let {
        if (dealTabViewModels.tabViewModel.hasDynamicFilters) {
            // The dynamic view model receives setSelectedFacets(true, null) rather than the facets
            // themselves.
            dealTabViewModels.dynamicFilterViewModel.setSelectedFacets(true, null)
        } else {
            // The classic filter view model gets the facets converted to the data-source model as
            // its applied facets.
            dealTabViewModels.filterViewModel.appliedFacets = it.toDataSourceFacets()
        }
        // Clearing the pending facets makes the next recomposition skip this block, so they are
        // applied only once.
        dealTabViewModels.tabViewModel.setSelectedFacets(null)
    }
}

/**
 * Paged product list in which each row is a product cell followed by a divider; quantity and
 * button callbacks become events tagged with the row index.
 */
@Composable
fun Items(
    modifier: Modifier = Modifier,
    state: DealsListState.Success,
    actions: TabActions,
    onEvent: (DealsListEvent) -> Unit,
    header: (@Composable () -> Unit)? = null,
) {
    // The footer follows state.footerState through TabFooter, and pull-to-refresh uses
    // actions.onRetryPage.
    PagingComponent(
        modifier = modifier,
        header = header,
        footer = {
            TabFooter(
                state = state.footerState,
                onLoadMore = actions.onLoadMore,
                onRetry = actions.onRetry
            )
        },
        items = state.items,
        onRefresh = actions.onRetryPage
    ) { index, props ->
        ProductCellComponent(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_space_large),
                    horizontal = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_space_medium)
                )
                .clickable { actions.onClick(props, index) },
            props = props,
            actions = ProductCellActions(
                onValueUp = { value, item -> onEvent(DealsListEvent.ChangeSelectedQuantity(item, index, AddQuantifierMethod.PLUS, value)) },
                onValueDown = { value, item -> onEvent(DealsListEvent.ChangeSelectedQuantity(item, index, AddQuantifierMethod.MINUS, value)) },
                onValueTyped = { value, item -> onEvent(DealsListEvent.ChangeSelectedQuantity(item, index, AddQuantifierMethod.TYPED, value)) },
                onValueChanged = { value, item -> onEvent(DealsListEvent.ChangeSelectedQuantity(item, index, AddQuantifierMethod.CHANGED, value)) },
                onButtonClicked = { _, item -> onEvent(DealsListEvent.OnButtonClicked(item, index)) },
                onCrossDiscountClicked = { item -> onEvent(DealsListEvent.OnOpenTray(item, index)) },
                onClick = { actions.onClick(props, index) },
            ),
        )
        // The divider is emitted inside the item block, so it follows every cell, including the
        // last one.
        Divider()
    }
}

/**
 * Success state: shows the product list under the filter/sort bar, and for a discount tab it also
 * adds the cross-discount details tray.
 */
@Composable
fun ListContent(
    currentState: DealsListState.Success,
    actions: TabActions,
    dealTabViewModels: DealTabViewModels,
    filterSortActions: FilterSortActions,
) {
    val filterSortProps = currentState.filterSortProps ?: FilterSortProps()
    // The type check smart-casts tabViewModel to DiscountTabViewModel, which makes
    // crossDiscountDetailsTrayHandler reachable; other tab view models get no tray.
    if (dealTabViewModels.tabViewModel is DiscountTabViewModel) {
        CrossDiscountDetailsTrayScreen(
            handler = dealTabViewModels.tabViewModel.crossDiscountDetailsTrayHandler,
            onBack = { dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnCloseTray) }
        )
    }
    // goToFilter = {} drops the redirect callback from the dynamic bar, because only the empty
    // state uses it; whenever the wrapper becomes partially visible, OnScrollEnd is sent.
    FlexibleWrapperFilterSort(
        modifier = Modifier.onPartiallyVisible { dealTabViewModels.tabViewModel.handleEvent(DealsListEvent.OnScrollEnd) },
        filterSortProps = filterSortProps,
        filterSortActions = filterSortActions,
        dealTabViewModels = dealTabViewModels,
        goToFilter = {}
    ) { wrapperModifier ->
        Items(
            modifier = wrapperModifier,
            state = currentState,
            actions = actions,
            onEvent = dealTabViewModels.tabViewModel::handleEvent
        )
    }
}

/**
 * The else branch also renders nothing for any TabsNavigation subtype that the three listed
 * branches do not match.
 */
@Composable
fun TabFooter(state: TabsNavigation, onRetry: () -> Unit, onLoadMore: () -> Unit) {
    // OnLoadMore shows a spinner, OnRetry shows an error with retry, and OnRefresh (more pages to
    // come) shows a load-more button. OnClose (the last page) shows no footer.
    when (state) {
        is TabsNavigation.OnLoadMore -> FooterLoadingSpinner(
            Modifier.padding(vertical = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_space_large))
        )
        is TabsNavigation.OnRetry -> FooterLoadError(
            Modifier.padding(vertical = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_space_large)),
            onTryAgainClicked = onRetry
        )
        is TabsNavigation.OnRefresh -> FooterLoadMoreItems(
            Modifier.padding(vertical = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_space_large)),
            onLoadMoreClicked = onLoadMore
        )
        else -> {}
    }
}

/**
 * Loads the given filter/sort state into the view model and opens either the filter or the sort screen.
 */
fun FilterViewModel.updateFilterSortViewModel(
    filterSortProps: FilterSortProps,
    onEvent: (DealsListEvent) -> Unit,
    shouldOpenFilter: Boolean = true,
) {
    // The result of apply is discarded; it only scopes the calls that follow to this view model.
    apply {
        // Clearing first keeps filters from an earlier tab or an earlier opening from mixing with
        // the props loaded below.
        clearFilters()
        // Null fields in the props become an empty ShopexFacets or ShopexSortBy.DEFAULT, so the
        // view model never receives null facets or a null sort.
        appliedFacets = filterSortProps.selectedFacets ?: ShopexFacets()
        setSortAndText(filterSortProps.selectedSortBy ?: ShopexSortBy.DEFAULT, filterSortProps.selectedSortByText)
        // searchFacets feeds the observable facetsState, while initialFacets are stored as
        // baseFacets.
        facetsState.value = filterSortProps.searchFacets ?: ShopexFacets()
        baseFacets = filterSortProps.initialFacets ?: ShopexFacets()
        // The listener captures shouldOpenFilter at the time of the call, so a view model loaded
        // from openSort reports every change as a sort change until a later call replaces the
        // listener.
        onFilterChanged = { filters, sortBy ->
            onEvent(
                if (shouldOpenFilter) {
                    DealsListEvent.OnFilterChanged(
                        shopexFilters = filters.toDomain(),
                        selectedFilterText = filterText
                    )
                } else {
                    DealsListEvent.OnSortChanged(
                        shopexSortBy = sortBy.toDomain(),
                        selectedSortByText = filterText
                    )
                }
            )
        }
    }
    // Opened only after the view model is fully loaded and the listener is set, so the opened screen
    // shows the new state.
    setFilterOpen(true)
}
