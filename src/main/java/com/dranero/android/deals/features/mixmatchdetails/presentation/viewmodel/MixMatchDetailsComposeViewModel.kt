/*
 * Drives a screen that lists the products of one promotion, with paging, filter and sort options,
 * and a quantity picker per item whose value is sent to the cart on a button click. Screen events
 * enter through handleEvent; OnPreload stores the arguments and starts a collector that combines
 * fetched items, locally selected quantities and cart contents into the view state. Page requests
 * run on the IO dispatcher and write the items list plus shared pagination and facet fields, which
 * the collector reads on its next emission. Quantity edits change only the local selection map
 * until handleCartQuantity pushes the chosen value to the cart and tracks it.
 */
package com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortFilterOptions
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSegmentTrack
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.availability.model.AvailabilitySource
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.browsedomain.shopex.hasFiltersSelected
import com.dranero.android.browsedomain.shopex.toFacets
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.mixmatchdetails.presentation.ui.MixMatchDetailsArgs
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import com.dranero.android.deals.segment.model.QuantityType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.CartDeal
import unnamed.CartItem
import unnamed.DealsCartRepository
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsActions
import unnamed.DynamicFilterUseCase
import unnamed.FilterSortProps
import unnamed.ItemMeta
import unnamed.OutOfStockEvent
import unnamed.PageInfo
import unnamed.PaginationArgs
import unnamed.ProductCellPropsMapper
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.QuantityLimit
import unnamed.DealCartInteractionTracker
import unnamed.ShopexSearchRepository
import unnamed.TrackingEvent
import unnamed.getQuantityOrZero
import unnamed.mapProductCell
import unnamed.toDataShopexSortBy
import unnamed.toDataSourceFacets
import unnamed.toDealsCell
import unnamed.toPageInfo

internal class MixMatchDetailsComposeViewModel(
    private val mixMatchUseCase: ShopexSearchRepository,
    private val cartFlowUseCase: DealsCartRepository,
    private val mapper: ProductCellPropsMapper,
    private val handleQuantityUseCase: QuantityAdjuster,
    private val updateOrRemoveFromCartUseCase: UpdateOrRemoveFromCartUseCase,
    private val dynamicFilterUseCase: DynamicFilterUseCase,
    private val sortFilterRepository: SortFilterRepository,
    private val trackCartInteraction: DealCartInteractionTracker,
    private val segmentExecutor: ProductTracker,
    private val dealsListener: DealsActions,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val browseFlags: BrowseFlags,
) : ViewModel() {

    companion object

    /**
     * The filter and sort fields below are plain vars read by both the page request and the load
     * collector. Each page request and each collector emission uses whatever values are set at
     * that moment.
     */
    private var filters: ShopexFilters? = null
    private var currentFacets: ShopexFacets? = null
    /**
     * Set from the first response and never replaced afterwards. It keeps the unfiltered facet set
     * next to currentFacets, which changes with every response.
     */
    private var defaultFacets: ShopexFacets? = null
    private var filterTitle: String? = null
    private var sortTitle: String? = null
    private var loadJob: Job? = null
    /**
     * Set by preload. Any page request made before preload fails inside its try block, and the
     * screen state becomes Error.
     */
    private lateinit var mixMatchDetailsArgs: MixMatchDetailsArgs
    private val mutableViewState = MutableStateFlow<MixMatchDetailsState>(
        MixMatchDetailsState.Loading
    )
    val viewState: StateFlow<MixMatchDetailsState> = mutableViewState
    /**
     * These are two of the three inputs to the combine in launchLoadFlow. Replacing either value
     * causes a rebuild of the Success state.
     */
    private val itemsState = MutableStateFlow<List<CartItem>>(emptyList())
    private val quantitiesState = MutableStateFlow<HashMap<String, Int>>(HashMap())
    /**
     * Last known cart quantities by item id. The load collector and loadCart both reassign this
     * map, and handleCartQuantity reads it as the old quantity when tracking.
     */
    private var cartQuantities = HashMap<String, Int>()
    private var pagination = ItemMeta(
        0,
        browseFlags.promotionPageSize,
        0,
        0
    )
    private var shouldTrackLoad = true
    /**
     * The remote sort and filter configuration is read once, at construction. A config change
     * takes effect only in a new ViewModel.
     */
    private val sortFilterOptions: SortFilterOptions? = sortFilterRepository.getConfigs().sortFilterOptions
    private var sortOptions: SortOptionsItems? = sortFilterOptions?.sortOptions?.mixAndMatchDetails
    /**
     * Falls back to ShopexSortBy.DEFAULT when the configured default option is missing or not
     * recognised by fromFirebaseOption.
     */
    private var sortBy: ShopexSortBy = ShopexSortBy.fromFirebaseOption(
        sortOptions?.defaultOption,
        ShopexSortBy.DEFAULT
    )
    private var filterOptions: FilterOptionsItems? =
        sortFilterOptions?.filterOptions?.mixAndMatchDetails

    val shopexSortBy: ShopexSortBy get() = sortBy

    val filterOptionsItems: FilterOptionsItems? get() = filterOptions

    val sortOptionsItems: SortOptionsItems? get() = sortOptions

    /**
     * page is zero-based. With page 2 and totalPages 3 the footer is Idle. Before any response
     * totalPages is 0, so 0 + 1 != 0 gives LoadMore.
     */
    val pageState: FooterState
        get() = if (pagination.page + 1 == pagination.totalPages) {
            FooterState.Idle
        } else {
            FooterState.LoadMore
        }

    /**
     * Read once, at construction.
     */
    private val dynamicFilterEnabled = dynamicFilterUseCase.isEnabled()

    val isDynamicFilterEnabled: Boolean
        get() = dynamicFilterEnabled

    private val facetsState = mutableStateOf<ShopexFacets?>(null)
    fun getFacetsState() = facetsState.value

    private val loadingState = mutableStateOf(false)
    /**
     * Returns the Compose state holder itself, not its value, so the caller can observe it and
     * write to it. getFacetsState, by contrast, returns only the current value.
     */
    fun getLoadingState() = loadingState

    fun changeSelectedQuantity(
        quantity: Int,
        props: ProductCellProps<CartItem>,
        method: AddQuantifierMethod
    ) {
        // Launched on viewModelScope without the IO dispatcher, unlike the page and cart calls.
        // For example, PLUS maps to EditMethod.Plus for tracking, and both TYPED and CHANGED fall
        // into FreeForm.
        viewModelScope.launch {
            val editMethod = when (method) {
                AddQuantifierMethod.PLUS -> EditMethod.Plus
                AddQuantifierMethod.MINUS -> EditMethod.Minus
                else -> EditMethod.FreeForm
            }
            // 9999 is used when the item has no availability quantity
            val adjudicatedQuantity = handleQuantityUseCase.adjustQuantity(
                quantity,
                method,
                QuantityLimit(
                    quantity,
                    props.item.stockControl,
                    props.item.availability?.quantity ?: 9999,
                    props.item.availability?.availability ?: AvailabilitySource.NONE
                ).maxQuantity
            )
            // A new map is built instead of editing the current one in place. StateFlow drops a
            // value equal to the one it holds, and an in-place edit would already show up in the
            // held map, so the combine would never re-emit.
            val newMap = HashMap(quantitiesState.value)
            newMap[props.id] = adjudicatedQuantity
            quantitiesState.update { newMap }
            // oldQuantity reports the quantity passed in, and quantity reports the result after
            // adjustment to the limit.
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnQuantityInteraction(
                    quantity = adjudicatedQuantity,
                    oldQuantity = quantity,
                    editMethod = editMethod
                )
            )
            segmentExecutor.trackItemQuantity(
                OutOfStockEvent.OnOutOfStockEvent(
                    type = OutOfStockMethod.UserInput,
                    quantities = quantitiesState.value
                ),
                props.item,
                adjudicatedQuantity
            )
        }
    }

    fun onFilterChanged(filters: ShopexFilters?, selectedFilterText: String?) {
        this.filters = filters
        currentFacets = filters?.toFacets()
        filterTitle = selectedFilterText
        // facetsState changes only when at least one filter is selected. Clearing every filter
        // leaves the last selected facets in place, but the page is still reloaded.
        if (filters?.hasFiltersSelected() == true) {
            setFacetsState(currentFacets)
        }
        // Reloads from page 0, so the new filter replaces the list instead of appending to it.
        getMixMatchItemsFromPage()
    }

    fun onSortChanged(shopexSortBy: ShopexSortBy?, selectedSortByText: String?) {
        sortBy = shopexSortBy ?: ShopexSortBy.DEFAULT
        sortTitle = selectedSortByText
        // A null sort resets to the default order and reloads from page 0.
        getMixMatchItemsFromPage()
    }

    fun getMixMatchItemsFromPage(page: Int = 0) {
        viewModelScope.launch(dispatcher.io) {
            try {
                // One emission of the search flow is taken, and a failed Result is rethrown. Both
                // failures, and a missing preload, end in the catch.
                val (items, pageInfo, facets) = mixMatchUseCase.searchPage(
                    mixMatchDetailsArgs.promotionId,
                    page,
                    browseFlags.promotionPageSize,
                    (filters ?: ShopexFilters()) to shopexSortBy
                ).first().getOrThrow()
                // A response without page info keeps the previous pagination, so pageState and the
                // next OnLoadMore still use the old page numbers.
                if (pageInfo != null) {
                    pagination = pageInfo
                }
                currentFacets = facets
                if (defaultFacets == null) {
                    defaultFacets = currentFacets
                }
                // Page 0 replaces the list. Any other page is appended: after pages 0 and 1 have
                // loaded, a page-2 response adds its items to the end of the existing list.
                if (page == 0) {
                    itemsState.update { items }
                } else {
                    itemsState.update { itemsState.value + items }
                }
            } catch (exception: Exception) {
                // Only the view state is set to Error. itemsState keeps its previous items, so a
                // later emission from the collector can show Success again.
                mutableViewState.update { MixMatchDetailsState.Error }
            }
        }
    }

    /**
     * Packs the cell's list position together with the page and per-page count that the cell
     * carries. The cart use case receives this as context.
     */
    private fun createProductModel(
        props: ProductCellProps<CartItem>,
        position: Int
    ) = PaginationArgs(
        position,
        props.page,
        props.pageItemCount,
    )

    fun handleCartQuantity(
        props: ProductCellProps<CartItem>,
        promotionTitle: String?,
        position: Int
    ) {
        viewModelScope.launch(dispatcher.io) {
            val id = props.id
            // The value sent to the cart is the locally selected quantity. The old quantity comes
            // from the last cart snapshot and is used only for tracking.
            val value = quantitiesState.value.getQuantityOrZero(id)
            val oldQuantity = cartQuantities.getQuantityOrZero(id)
            val result = updateOrRemoveFromCartUseCase.updateOrRemoveWithPromotion(
                id,
                props.item,
                promotionTitle,
                value,
                createProductModel(props, position)
            )
            // The tracked filters are rebuilt from the current filters and sort at the moment this
            // coroutine runs, which may be after the user has changed them.
            trackCartInteraction.trackProduct(
                value,
                oldQuantity,
                result,
                props.toDealsCell(),
                position,
                filterCategoryApplied = ShopexSegmentTrack(
                    filters?.toFacets()?.toDataSourceFacets(),
                    shopexSortBy.toDataShopexSortBy(),
                    ShopexSegmentTrack.TypeFilterTrack.APPLIED
                ),
                paginationData = pagination.toPageInfo()
            )
        }
    }

    fun handleEvent(event: MixMatchDetailsAction) {
        when (event) {
            is MixMatchDetailsAction.OnPreload -> {
                // preload must run before launchLoadFlow and before any page request, because it
                // sets the lateinit arguments.
                preload(event.args)
                launchLoadFlow()
            }

            MixMatchDetailsAction.OnLoadMore -> {
                // Asks for the page after the last one received. The response is appended because
                // its page number is not 0.
                getMixMatchItemsFromPage(pagination.page + 1)
            }

            MixMatchDetailsAction.OnRetryClicked -> {
                getMixMatchItemsFromPage()
            }

            MixMatchDetailsAction.OnCloseClicked -> {
                dealsListener.navigateUp()
            }

            is MixMatchDetailsAction.OnButtonClicked -> {
                handleCartQuantity(event.props, event.promotionTitle, event.position)
            }

            MixMatchDetailsAction.OnReset -> {
                dealsListener.onRefresh()
            }

            MixMatchDetailsAction.OnDismissed -> {
                dealsListener.onRetry()
            }

            MixMatchDetailsAction.OnBackClicked -> {
                // Reloads the cart. Through loadCart this also resets every selected quantity to
                // the value already in the cart.
                loadCart()
            }

            is MixMatchDetailsAction.OnValueUp -> {
                changeSelectedQuantity(event.quantity, event.props, AddQuantifierMethod.PLUS)
            }

            is MixMatchDetailsAction.OnValueDown -> {
                changeSelectedQuantity(event.quantity, event.props, AddQuantifierMethod.MINUS)
            }

            is MixMatchDetailsAction.OnValueTyped -> {
                changeSelectedQuantity(event.quantity, event.props, AddQuantifierMethod.TYPED)
            }

            is MixMatchDetailsAction.OnValueChanged -> {
                changeSelectedQuantity(event.quantity, event.props, AddQuantifierMethod.CHANGED)
            }

            is MixMatchDetailsAction.OnItemClicked -> {
                notifyCartItemUpdated(event.props.item, event.position)
            }

            is MixMatchDetailsAction.OnFilterChanged -> {
                onFilterChanged(event.shopexFilters, event.selectedFilterText)
            }

            is MixMatchDetailsAction.OnSortChanged -> {
                onSortChanged(event.shopexSortBy, event.selectedSortByText)
            }

            else -> {}
        }
    }

    private fun notifyCartItemUpdated(item: CartItem, position: Int) {
        dealsListener.onQuantityChanged(item, position)
    }

    /**
     * Maps each item id to its quantity. If ids repeat, associate keeps the last entry's quantity.
     */
    private fun buildQuantityMap(cartItemsList: List<CartDeal>) =
        HashMap(cartItemsList.associate { it.id to it.quantity })

    private fun loadCart() {
        viewModelScope.launch(dispatcher.io) {
            // Takes one emission of the cart flow. If the flow completes without emitting, an
            // empty list is used.
            val cartItemList = cartFlowUseCase.getCartItems().firstOrNull() ?: emptyList()
            cartQuantities = buildQuantityMap(cartItemList)
            // After this, quantitiesState and cartQuantities hold the same map object.
            // changeSelectedQuantity copies it before editing, so the cart snapshot is not
            // changed.
            quantitiesState.update { cartQuantities }
        }
    }

    private suspend fun trackLoadItems(propsList: List<ProductCellProps<CartItem>>) {
        // The product cell is built on the first props entry from the whole list and index 0. An
        // empty list yields null, and nothing is tracked.
        val mapProductCell =
            propsList.firstOrNull()?.mapProductCell(propsList, 0)
        val first = pagination.toPageInfo()
        mapProductCell?.let { productCell ->
            if (shouldTrackLoad) {
                shouldTrackLoad = false
                TrackingEvent.OnDetailsPageViewedEvent(
                    props = productCell,
                    paginationData = first
                ).let {
                    segmentExecutor.trackProductEvent(it)
                }
            }
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnProductListViewedPropsEvent(
                    listOf(productCell),
                    cartQuantities,
                    first,
                    ShopexSegmentTrack(
                        filters?.toFacets()?.toDataSourceFacets(),
                        sortBy.toDataShopexSortBy(),
                        ShopexSegmentTrack.TypeFilterTrack.APPLIED
                    ).buildFiltersMap(),
                    QuantityType.Cases
                )
            )
        }
    }

    fun setFacetsState(facets: ShopexFacets?) {
        facetsState.value = facets
    }

    fun launchLoadFlow() {
        // Cancels any earlier collector, so a repeated OnPreload does not leave two collectors
        // writing the view state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcher.io) {
            // combine emits only after all three flows have emitted once, then again whenever any
            // of them emits. Each emission reads the current values of the mutable filter, sort
            // and pagination fields.
            combine(
                itemsState,
                quantitiesState,
                cartFlowUseCase.getCartItems()
            ) { items, quantities, cartItems ->
                val filterSortProps = FilterSortProps(
                    defaultFacets?.toDataSourceFacets(),
                    currentFacets?.toDataSourceFacets(),
                    sortOptionsItems,
                    filterOptionsItems,
                    filterTitle,
                    sortTitle,
                    shopexSortBy.toDataShopexSortBy(),
                    filters?.toFacets()?.toDataSourceFacets()
                )
                // With no items, the state becomes Empty only when a filter is selected. Otherwise
                // the state stays as it was, for example Loading.
                if (items.isEmpty()) {
                    if (filters?.hasFiltersSelected() == true) {
                        mutableViewState.update {
                            MixMatchDetailsState.Empty(filterSortProps)
                        }
                    }
                    return@combine
                }
                // Refreshes the cart snapshot from the live cart flow before building cells, so
                // each cell can show both its cart quantity and its selected quantity.
                cartQuantities = buildQuantityMap(cartItems)
                val productsCells = mapper
                    .buildCells(
                        items,
                        cartQuantities,
                        quantities,
                        pagination.page,
                        browseFlags.promotionPageSize
                    )

                trackLoadItems(productsCells.items)
                mutableViewState.update {
                    // pageState is read from pagination at this moment. After the last page loads,
                    // for example, the footer switches to Idle on the next emission.
                    MixMatchDetailsState.Success(
                        productsCells, pageState,
                        filterSortProps
                    )
                }
            }.launchIn(this)
        }
    }

    fun preload(args: MixMatchDetailsArgs) {
        // Assigned before the launch, so a page request made right after preload already sees the
        // arguments. The screen-name update runs asynchronously.
        this.mixMatchDetailsArgs = args
        viewModelScope.launch(dispatcher.io) {
            segmentExecutor.updateScreenName(
                previousScreen = args.referrer,
                currentScreen = args.screenName
            )
        }
    }
}
