/*
 * Shows the details of a mix-and-match promotion inside a top navigation bar with a back arrow.
 * The body changes with the view model's state: a loading indicator, a sort/filter bar above a
 * paged product list, the same bar above a no-results view, or an error view. Every user
 * interaction goes back to the screen view model as a MixMatchDetailsAction through handleEvent.
 * Sorting and filtering take one of two paths, chosen by isDynamicFilterEnabled: the dynamic
 * filter component, or the legacy FilterSortComponent. For the legacy path,
 * updateFilterSortViewModel loads the FilterViewModel from the current props and installs the
 * callback that reports changes. Facets the view model holds are pushed into the active filter
 * model once and then cleared.
 */
package com.dranero.android.deals.features.mixmatchdetails.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldBy
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Persistent
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Parameters as HeadingParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Heading
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.expandableviewcomponent.ExpandableViewComponent
import com.dranero.android.browsecommons.compose.extensions.idForTests
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadMoreItems
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.FooterState
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsAction
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsComposeViewModel
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsState
import com.dranero.android.shopexcommons.shared_components.compose.NoResultsFound
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.DynamicFilterSort
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterSortActions
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortActions
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortComponent
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import unnamed.DynamicFilterSortProps
import unnamed.FilterSortProps
import unnamed.CartItem2
import unnamed.ProductSectionProps
import com.dranero.android.beerrecommender.ui.common.toDomain
import unnamed.toDataSourceFacets

/**
 * Recomposes on every new viewState. It rebuilds sortFilterActions and the back icon on each pass,
 * because neither is remembered.
 */
@Composable
internal fun MixMatchDetailsScreen(
    viewModel: MixMatchDetailsComposeViewModel,
    sortFilterViewModel: FilterViewModel,
    dynamicSortFilterViewModel: DynamicFilterViewModel,
    onBack: () -> Unit
) {
    // collectAsState subscribes to the view model's state flow, and each emission triggers a
    // recomposition. The when below copies the delegated value into a local, because a delegated
    // property cannot be smart-cast to a MixMatchDetailsState subtype.
    val viewState by viewModel.viewState.collectAsState()

    // Both actions go through updateFilterSortViewModel and differ only in shouldOpenFilter. That
    // flag decides which event the installed callback emits and which event is sent right after
    // opening. For example, openSort passes false, so applying a choice emits OnSortChanged and
    // opening sends OnReset.
    val sortFilterActions = FilterSortActions(
        openFilter = { sortFilterProps ->
            updateFilterSortViewModel(
                sortFilterProps = sortFilterProps,
                model = sortFilterViewModel,
                onEvent = viewModel::handleEvent
            )
        },
        openSort = { sortFilterProps ->
            updateFilterSortViewModel(
                sortFilterProps = sortFilterProps,
                model = sortFilterViewModel,
                onEvent = viewModel::handleEvent,
                shouldOpenFilter = false
            )
        }
    )

    // The trailing positional false goes to TopNavigationInterior unchanged, after the parameters
    // and views.
    TopNavigationInterior(
        modifier = Modifier
            .testTag("mix_match_details_screen")
            .idForTests()
            .fillMaxSize(),
        parameters = TopNavigationParameters(
            type = Type.CONTENT_SLIVER,
            headerText = stringResource(com.dranero.android.deals.R.string.mix_match_details_title),
            persistent = Persistent.ON,
            backIconComponent = Icon(
                LocalContext.current,
                IconParameters(IconSize.LARGE, Name.ARROW_LEFT)
            ).apply {
                // The back icon is a view-based Icon built from the current Context. Its click
                // listener calls onBack directly and does not go through the view model.
                setOnClickListener { onBack() }
            }
        ),
        views = TopNavigationInteriorViews(
            mainView = {
                when (val state = viewState) {
                    is MixMatchDetailsState.Loading -> {
                        LoadingComponent(testTag = "mix_match_details_loading_content")
                    }
                    is MixMatchDetailsState.Success -> {
                        // Success and Empty both place the sort/filter bar above their content, so
                        // the user can change sort or filters even when no products match.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                            SortFilterComponent(
                                sortFilterProps = state.sortFilterProps,
                                actions = sortFilterActions,
                                viewModel = viewModel,
                                sortFilterViewModel = sortFilterViewModel,
                                dynamicSortFilterViewModel = dynamicSortFilterViewModel
                            )
                            // The list content gets handleEvent as its single outlet, so every
                            // cell, quantity and footer interaction reaches the same view model.
                            MixMatchDetailsContent(
                                mixMatchProps = state.props,
                                footerState = state.footerState,
                                onEvent = viewModel::handleEvent
                            )
                        }
                    }
                    is MixMatchDetailsState.Empty -> {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                            SortFilterComponent(
                                sortFilterProps = state.sortFilterProps,
                                actions = sortFilterActions,
                                viewModel = viewModel,
                                sortFilterViewModel = sortFilterViewModel,
                                dynamicSortFilterViewModel = dynamicSortFilterViewModel
                            )
                            // EmptyContent gets the same sortFilterProps as the bar, so the legacy
                            // retry path reopens the filter with the current selections.
                            EmptyContent(
                                currentFilterSortProps = state.sortFilterProps,
                                viewModel = viewModel,
                                sortFilterViewModel = sortFilterViewModel
                            )
                        }
                    }
                    is MixMatchDetailsState.Error -> {
                        // Tapping the error view sends OnDismissed to the view model.
                        DefaultErrorComponent(
                            onClick = { viewModel.handleEvent(MixMatchDetailsAction.OnDismissed) },
                            testTag = "mix_match_details_error_content"
                        )
                    }
                }
            }
        ),
        false
    )
}

/**
 * Stacks the promotion's header block: an info alert, the promotion heading, an expandable
 * description, a divider and an optional seller section. Vertical gaps come from dimension
 * resources.
 */
@Composable
private fun Header(modifier: Modifier, mixMatchProps: ProductSectionProps) {
    Column(
        modifier = modifier
            .testTag("mix_match_header_content")
            .idForTests()
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_space_large)))

        // The alert text comes from a fixed string resource, not from the props. It is fixed in
        // place and the user can dismiss it.
        Alert(
            parameters = Parameters(
                type = AlertType.INFO,
                alertTime = AlertTime.Fixed,
                text = stringResource(com.dranero.android.deals.R.string.mix_match_info_alert),
                dismissible = true
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_space_medium)))

        // The heading shows props.header resolved with asString(). getItemActions sends the same
        // string to the view model as promotionTitle.
        Heading(
            parameters = HeadingParameters(
                text = mixMatchProps.header.asString(),
                size = Size.H4,
                alignment = Alignment.LEFT,
                false,
                false
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_space_basis)))

        // The description is wrapped in ExpandableViewComponent, which decides how much of the
        // text is visible.
        ExpandableViewComponent(
            modifier = Modifier
                .testTag("mix_match_expanding_header_content")
                .idForTests(),
            content = {
                Text(text = mixMatchProps.description.asString())
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_space_medium)))

        Divider()

        // The seller section and its leading spacer appear only when soldByProps is non-null.
        // Because the spacer sits inside the let block, there is no extra gap when the section is
        // absent.
        mixMatchProps.soldByProps?.let { soldByProps ->
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_space_medium)))

            SoldBy(
                modifier = Modifier
                    .testTag("mix_match_sold_by_content")
                    .idForTests(),
                props = soldByProps
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_space_basis)))
    }
}

@Composable
fun MixMatchDetailsContent(
    modifier: Modifier = Modifier,
    mixMatchProps: ProductSectionProps,
    footerState: FooterState,
    onEvent: (MixMatchDetailsAction) -> Unit
) {
    // The header scrolls together with the items, and a footer follows them. The content lambda
    // gets each item's position and props. A tap on a whole cell sends OnItemClicked with that
    // position. In the footer, onRetry does nothing and a load-more click sends OnDismissed.
    PagingComponent(
        modifier = modifier
            .testTag("mix_match_details_content")
            .idForTests(),
        header = {
            Header(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.size_horizontal_padding_hexa_basis)),
                mixMatchProps = mixMatchProps
            )
        },
        footer = {
            TabFooter(
                state = footerState,
                onRetry = {},
                onLoadMore = { onEvent(MixMatchDetailsAction.OnDismissed) }
            )
        },
        items = mixMatchProps.items,
        content = { position, props ->
            ProductCellComponent(
                Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.size_space_medium),
                        vertical = dimensionResource(id = R.dimen.size_space_medium)
                    )
                    .clickable { onEvent(MixMatchDetailsAction.OnItemClicked(props, position)) },
                props,
                getItemActions(
                    onEvent = onEvent,
                    promotionTitle = mixMatchProps.header.asString(),
                    position = position
                )
            )
            Divider()
        }
    )
}

/**
 * Only FooterState.LoadMore draws anything. Idle and every other footer state render nothing, so
 * onRetry is never called from here.
 */
@Composable
private fun TabFooter(
    state: FooterState,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit
) {
    when (state) {
        is FooterState.Idle -> {}
        is FooterState.LoadMore -> {
            // FooterLoadMoreItems calls onLoadMore when its button is clicked. Its vertical
            // padding separates it from the last product cell.
            FooterLoadMoreItems(
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.size_space_large))
                    .testTag("mix_match_footer_content")
                    .idForTests(),
                onLoadMoreClicked = onLoadMore
            )
        }
        else -> {}
    }
}

/**
 * Turns the product cell's five callbacks into view-model actions, each tagged with the item's
 * list position. The four quantity callbacks forward the new value. For example, if the cell at
 * position 3 is stepped up to 4, the result is OnValueUp(props, quantity = 4, position = 3). The
 * button callback ignores its first argument and adds promotionTitle instead.
 */
private fun getItemActions(
    onEvent: (MixMatchDetailsAction) -> Unit,
    promotionTitle: String,
    position: Int
): ProductCellActions<CartItem2> = ProductCellActions<CartItem2>(
    onValueUp = { newValue, shopexProps ->
        onEvent(
            MixMatchDetailsAction.OnValueUp(
                props = shopexProps,
                quantity = newValue,
                position = position
            )
        )
    },
    onValueDown = { newValue, shopexProps ->
        onEvent(
            MixMatchDetailsAction.OnValueDown(
                props = shopexProps,
                quantity = newValue,
                position = position
            )
        )
    },
    onValueTyped = { newValue, shopexProps ->
        onEvent(
            MixMatchDetailsAction.OnValueTyped(
                props = shopexProps,
                quantity = newValue,
                position = position
            )
        )
    },
    onValueChanged = { newValue, shopexProps ->
        onEvent(
            MixMatchDetailsAction.OnValueChanged(
                props = shopexProps,
                quantity = newValue,
                position = position
            )
        )
    },
    onButtonClicked = { _, shopexProps ->
        onEvent(
            MixMatchDetailsAction.OnButtonClicked(
                props = shopexProps,
                promotionTitle = promotionTitle,
                position = position
            )
        )
    }
)

@Composable
private fun DynamicFilterSortComponent(
    viewModel: MixMatchDetailsComposeViewModel,
    sortFilterViewModel: FilterViewModel,
    dynamicSortFilterViewModel: DynamicFilterViewModel
) {
    // The sheet options come from the view model's sortOptionsItems and filterOptionsItems. The
    // dynamic and legacy filter view models are both passed in.
    DynamicFilterSort(
        props = DynamicFilterSortProps(
            sortFirebaseInfo = viewModel.sortOptionsItems,
            filterFirebaseInfo = viewModel.filterOptionsItems
        ),
        actions = DynamicFilterSortActions(
            onSortOpened = { viewModel.getLoadingState().value = true },
            onFilterOpened = { viewModel.getLoadingState().value = true },
            onFilterClosed = { viewModel.getLoadingState().value = false },
            onSortClosed = { viewModel.getLoadingState().value = false },
            onAppliedFilter = { filters ->
                viewModel.handleEvent(
                    MixMatchDetailsAction.OnFilterChanged(
                        shopexFilters = filters.toDomain(),
                        selectedFilterText = sortFilterViewModel.formattedFilterText
                    )
                )
            },
            onAppliedSort = { sortBy ->
                viewModel.handleEvent(
                    MixMatchDetailsAction.OnSortChanged(
                        shopexSortBy = sortBy.toDomain(),
                        selectedSortByText = sortFilterViewModel.filterText
                    )
                )
            }
        ),
        dynamicFilterViewModel = dynamicSortFilterViewModel,
        oldViewModel = sortFilterViewModel
    )
}

/**
 * The no-results view's click action depends on the same flag as the sort/filter bar. With dynamic
 * filters it sends OnDismissed. Otherwise it reopens the legacy filter.
 */
@Composable
private fun EmptyContent(
    modifier: Modifier = Modifier,
    currentFilterSortProps: FilterSortProps,
    viewModel: MixMatchDetailsComposeViewModel,
    sortFilterViewModel: FilterViewModel
) {
    NoResultsFound(
        onClick = {
            if (viewModel.isDynamicFilterEnabled) {
                viewModel.handleEvent(MixMatchDetailsAction.OnDismissed)
            } else {
                // This call uses the default shouldOpenFilter of true. It therefore installs a
                // filter-change callback, opens the filter and then also sends OnDismissed.
                updateFilterSortViewModel(
                    sortFilterProps = currentFilterSortProps,
                    model = sortFilterViewModel,
                    onEvent = viewModel::handleEvent
                )
            }
        }
    )
}

/**
 * Wraps whichever sort/filter bar is active in a full-width box. It also consumes any facets the
 * view model has waiting, during composition.
 */
@Composable
private fun SortFilterComponent(
    modifier: Modifier = Modifier,
    sortFilterProps: FilterSortProps,
    actions: FilterSortActions,
    viewModel: MixMatchDetailsComposeViewModel,
    sortFilterViewModel: FilterViewModel,
    dynamicSortFilterViewModel: DynamicFilterViewModel
) {
    val initialFilterSortSize = dimensionResource(id = R.dimen.size_raw_0_px)
    val density = LocalDensity.current
    // Measured height of the filter/sort bar, updated on every layout pass
    var filterSortSize by remember {
        mutableStateOf(initialFilterSortSize)
    }

    Box(
        modifier = modifier
            .testTag("filter_sort_wrapper")
            .fillMaxWidth()
    ) {
        // On each layout pass, onGloballyPositioned converts the measured pixel height to dp with
        // the current density.
        BoxWithConstraints(modifier = Modifier.onGloballyPositioned { coordinate ->
            filterSortSize = with(density) { coordinate.size.height.toDp() }
        }) {
            // The flag is read from the view model on each composition, so a change to it switches
            // bars on the next recomposition.
            if (viewModel.isDynamicFilterEnabled) {
                DynamicFilterSortComponent(
                    viewModel = viewModel,
                    sortFilterViewModel = sortFilterViewModel,
                    dynamicSortFilterViewModel = dynamicSortFilterViewModel
                )
            } else {
                FilterSortComponent(
                    props = sortFilterProps,
                    actions = actions
                )
            }
        }
    }

    // When the view model has pending facets, they are applied to whichever filter model is
    // active. They are then handed back as null through setFacetsState, so the same facets are not
    // applied again on a later recomposition.
    viewModel.getFacetsState()?.let { facetsResponse ->
        if (viewModel.isDynamicFilterEnabled) {
            // The dynamic path does not read facetsResponse. It calls setSelectedFacets(true,
            // null) instead.
            dynamicSortFilterViewModel.setSelectedFacets(true, null)
        } else {
            // The legacy path converts the response into data-source facets and stores them as the
            // applied facets.
            sortFilterViewModel.appliedFacets = facetsResponse.toDataSourceFacets()
        }
        viewModel.setFacetsState(null)
    }
}

/**
 * Loads the legacy FilterViewModel from the screen's current sort/filter props, installs a change
 * callback, opens the model and then notifies the view model. The order matters: the model is
 * cleared and fully populated before setFilterOpen, so the opened UI sees the current selections.
 */
private fun updateFilterSortViewModel(
    sortFilterProps: FilterSortProps,
    model: FilterViewModel,
    onEvent: (MixMatchDetailsAction) -> Unit,
    shouldOpenFilter: Boolean = true
) {
    // The model is cleared first so selections from an earlier opening do not mix with the props
    // being loaded.
    model.clearFilters()
    // A null selectedFacets becomes an empty ShopexFacets, so the model never holds null applied
    // facets.
    model.appliedFacets = sortFilterProps.selectedFacets ?: com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets()
    // With no selected sort, the model falls back to the default sort.
    model.setSortAndText(
        sortFilterProps.selectedSortBy ?: com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.DEFAULT,
        sortFilterProps.selectedSortByText
    )
    // The search facets become the model's observable facet state, and the initial facets become
    // its base. Each falls back to empty facets when null.
    model.facetsState.value = sortFilterProps.searchFacets ?: com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets()
    model.baseFacets = sortFilterProps.initialFacets ?: com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets()
    // The callback captures shouldOpenFilter and model when it is installed. It is replaced every
    // time this function runs, so the most recent opening decides whether a change is reported as
    // a filter change or a sort change.
    model.onFilterChanged = { filters, sortBy ->
        onEvent(
            if (shouldOpenFilter) {
                MixMatchDetailsAction.OnFilterChanged(
                    shopexFilters = filters.toDomain(),
                    selectedFilterText = model.formattedFilterText
                )
            } else {
                // Sort changes report the converted sortBy together with the model's filterText.
                MixMatchDetailsAction.OnSortChanged(
                    shopexSortBy = sortBy.toDomain(),
                    selectedSortByText = model.filterText
                )
            }
        )
    }
    // The same open call is used for both filter and sort, so what the two openings do differently
    // is limited to the installed callback and the event sent below.
    model.setFilterOpen(true)

    // Sent after the model is opened: OnDismissed when opened as a filter, OnReset when opened as
    // a sort.
    onEvent(if (shouldOpenFilter) MixMatchDetailsAction.OnDismissed else MixMatchDetailsAction.OnReset)
}
