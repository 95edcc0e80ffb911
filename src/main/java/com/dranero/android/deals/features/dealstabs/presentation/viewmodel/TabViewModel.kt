/*
 * Drives one deals tab: it loads pages of deals through GetDealsUseCase, joins them with the cart
 * contents and the locally selected quantities, and publishes the result as viewState. Deals, cart
 * items and selected quantities are three flows combined in refreshTabState, so a new value on any
 * of them reruns the mapping. The loading methods only write to those flows and to the pagination
 * and facet fields. UI events enter through handleEvent, which routes them to loading, cart,
 * filter, sort, tray and analytics methods, while subclasses supply the deal type, page size,
 * option lists and navigation.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSegmentTrack
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.browsedomain.shopex.hasFiltersSelected
import com.dranero.android.browsedomain.shopex.toFacets
import com.dranero.android.beerrecommender.ui.common.toData
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayEvent
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import com.dranero.android.deals.segment.model.QuantityType
import com.dranero.android.shopexcommons.analytics.FilterTrack
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import unnamed.CartDeal
import unnamed.DealsCartRepository
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.CrossDiscountDetailsTrayArgs
import unnamed.DealsActions
import unnamed.TabPropsMapper
import unnamed.DynamicFilterUseCase
import unnamed.FilterSortProps
import unnamed.QuantityAdjuster
import unnamed.InternetAvailability
import unnamed.ItemMeta
import unnamed.OutOfStockEvent
import unnamed.PageInfo
import unnamed.PaginationArgs
import unnamed.ProductTracker
import unnamed.DealCartInteractionTracker
import unnamed.TrackingEvent
import unnamed.getIntOrZero
import unnamed.mapDealsCell
import unnamed.toDatasourceDeals
import unnamed.updateDeals
import java.util.Date
import java.util.HashMap

/**
 * Base for each deals tab; the abstract members decide what is requested and where clicks lead,
 * and everything else is shared state kept in this class.
 */
abstract class TabViewModel(
    val sortFilterRepository: SortFilterRepository,
    private val segmentExecutor: ProductTracker,
    private val getDealsUseCase: GetDealsUseCase,
    private val cartFlowUseCase: DealsCartRepository,
    private val updateOrRemoveFromCartUseCase: UpdateOrRemoveFromCartUseCase,
    private val trackCartInteraction: DealCartInteractionTracker,
    private val handleQuantityUseCase: QuantityAdjuster,
    private val dealsTabsPropsMapper: TabPropsMapper,
    private val isInternetAvailable: InternetAvailability,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val dealsListener: DealsActions,
    val crossDiscountDetailsTrayHandler: CrossDiscountDetailsContract,
    private val filterTrack: FilterTrack,
    dynamicFilterUseCase: DynamicFilterUseCase
) : ViewModel() {

    /**
     * Holds the coroutine that collects the combined flows, so refreshTabState can cancel the old
     * collector before starting a new one.
     */
    private var loadJob: Job? = null
    /**
     * Paging metadata from the last successful response; null until the first page arrives, and
     * then paging events have nothing to act on.
     */
    private var pagination: ItemMeta? = null
    /**
     * Current filter selection sent with every request; null means unfiltered.
     */
    private var filters: ShopexFilters? = null
    /**
     * Facets from the latest first-page response, or those derived from a new filter selection.
     */
    private var facets: ShopexFacets? = null
    /**
     * Facets from the first response that loaded, kept for later reloads so the filter UI can
     * compare against them.
     */
    private var defaultFacets: ShopexFacets? = null
    /**
     * Source texts passed with a filter or sort change; they are only forwarded into
     * FilterSortProps.
     */
    private var filterSource: String? = null
    private var sortSource: String? = null
    val hasDynamicFilters = dynamicFilterUseCase.isEnabled()
    /**
     * Compose state for the facets the UI marks as selected; it changes only through
     * setSelectedFacets.
     */
    private val selectedFacetsState: MutableState<ShopexFacets?> = mutableStateOf(null)
    private val mutableViewState: MutableStateFlow<DealsListState> = MutableStateFlow(DealsListState.LoadingState)
    val viewState: StateFlow<DealsListState> = mutableViewState
    /**
     * Pairs a creation time with the loaded deals; it starts with an empty list, which
     * refreshTabState ignores.
     */
    private val dealsFlow = MutableStateFlow(Pair(Date().time, emptyList<Deals>()))
    /**
     * Selected quantities keyed by item id, edited locally before the cart is touched; each change
     * replaces the map instance.
     */
    private val cartQuantitiesFlow = MutableStateFlow(HashMap<String, Int>())
    /**
     * Quantities read from the cart repository, keyed by item id, used as the reference when
     * comparing against selected quantities.
     */
    private var cartQuantities = HashMap<String, Int>()
    /**
     * Starts from the remote option default; if that cannot be turned into a ShopexSortBy,
     * PRODUCTNAME_ASC is used.
     */
    private var sortBy: ShopexSortBy = ShopexSortBy.fromFirebaseOption(getDefaultSortOption(), ShopexSortBy.PRODUCTNAME_ASC)

    abstract val dynamicFiltersEnum: DynamicFiltersEnum
    /**
     * Returns the quantity to compare against when the user changes a quantity for this item.
     */
    abstract fun getCartQuantity(item: Deals, selectedQuantity: Int): Int
    /**
     * Page size sent with every deals request, for the first page and later pages alike.
     */
    abstract fun getRequestPageSize(): Int
    abstract fun openPDP(props: ProductCellProps<Deals>, position: Int)
    abstract fun onFreeGoodClick(promotionId: String, dealPrice: String?, quantity: Int, page: Int, pageItemCount: Int)
    /**
     * Guards refreshIfReady; when it returns false, retry and tray-close events do nothing.
     */
    abstract fun isReadyToLoad(): Boolean
    abstract fun getFilterOptions(): FilterOptionsItems?
    abstract fun getSortOptions(): SortOptionsItems?
    abstract fun getDealsType(): DealsType

    /**
     * Starts collecting the combined flows at construction, so the first loaded page is shown
     * without a separate call, and lets the tray handler listen in this scope.
     */
    init {
        refreshTabState()
        crossDiscountDetailsTrayHandler.handleEvent(viewModelScope)
    }

    /**
     * Single entry point for UI events; each branch delegates to one method and returns at once,
     * since the work runs in coroutines.
     */
    fun handleEvent(event: DealsListEvent) {
        when (event) {
            DealsListEvent.OnRetry, DealsListEvent.OnCloseTray -> refreshIfReady()
            DealsListEvent.OnRefresh, DealsListEvent.OnSortDismissed -> {
                // Next-page loading needs pagination from a previous response; before any page has
                // loaded, these events are ignored.
                pagination?.let {
                    loadPage(it.page + 1)
                }
            }
            is DealsListEvent.ChangeSelectedQuantity -> updateQuantity(event.props, event.quantity, event.method)
            is DealsListEvent.OnButtonClicked -> handleCartQuantity(event.props, event.position)
            is DealsListEvent.OnItemClicked -> onQuantityEdit(event.props, event.position)
            is DealsListEvent.OnFilterChanged -> onFilterChanged(event.shopexFilters, event.selectedFilterText)
            is DealsListEvent.OnSortChanged -> onSortChanged(event.shopexSortBy, event.selectedSortByText)
            is DealsListEvent.OnOpenTray -> onCrossDiscountClick(event)
            DealsListEvent.OnFilterDismissed -> dealsListener.onRetry()
            DealsListEvent.OnScrollEnd -> dealsListener.onRefresh()
            DealsListEvent.OnClearFilters -> trackCartUpdate()
            DealsListEvent.OnStart -> trackFilterClick()
            DealsListEvent.OnLoadMore -> trackProductListEvents()
        }
    }

    /**
     * Tracks the screen and reloads from page zero, only when the subclass reports it is ready.
     */
    private fun refreshIfReady() {
        if (isReadyToLoad()) {
            trackDealsSegment()
            loadFirstPage()
        }
    }

    private fun onCrossDiscountClick(event: DealsListEvent.OnOpenTray) {
        crossDiscountDetailsTrayHandler.handleAction(DetailsTrayEvent.OnStart(CrossDiscountDetailsTrayArgs(event.props, event.position)))
    }

    /**
     * Turns cart lines into an id-to-quantity map; if an id repeats, associate keeps the later
     * line's quantity.
     */
    private fun mapCartItems(cartItemsList: List<CartDeal>): HashMap<String, Int> {
        if (cartItemsList.isEmpty()) {
            return HashMap()
        }
        val dealsList = cartItemsList.associate { it.id to it.quantity }
        return HashMap(dealsList)
    }

    /**
     * Records the screen view and then refreshes the cart quantity maps in the background.
     */
    fun trackDealsSegment() {
        segmentExecutor.setScreenNames(DEALS_SCREEN_NAME, null)
        segmentExecutor.trackScreenEvent(name = DEALS_SCREEN_NAME, properties = HashMap())
        trackCartUpdate()
    }

    /**
     * Writes the Compose-backed selection that getSelectedFacets reads.
     */
    fun setSelectedFacets(facets: ShopexFacets?) {
        selectedFacetsState.value = facets
    }

    fun trackFilterClick() {
        filterTrack.trackFilterClicked(DEALS_SCREEN_NAME)
    }

    /**
     * Builds the product list and out-of-stock analytics from the deals loaded so far, off the
     * main thread.
     */
    private fun trackProductListEvents() {
        viewModelScope.launch(dispatcher.io) {
            val deals = dealsFlow.value.second
            // Uses the current page number from pagination, or zero before any page has loaded.
            val totalPages = pagination?.page ?: 0
            val dealsList = deals.map { it.toDatasourceDeals() }
            val itemsPerPage = deals.size
            val propsList = dealsTabsPropsMapper.map(
                deals,
                cartQuantitiesFlow.value,
                cartQuantities,
                totalPages,
                itemsPerPage
            )
            // Keeps only the cells that mapDealsCell can convert; a null result drops that cell
            // from the event.
            val cellPropsList = mutableListOf<DealCellProps>()
            propsList.mapIndexed { index, dealsPageCellProps ->
                dealsPageCellProps.mapDealsCell(index)?.let {
                    cellPropsList.add(it)
                }
            }
            val customStatusMap = cartQuantities
            // Page info is sent only when pagination exists; otherwise the event carries null.
            val pagination = pagination?.let { PageInfo(totalPages.toLong(), itemsPerPage.toLong(), 0, it.totalElements.toLong()) }
            val facets = filters?.toFacets()?.toData()
            val sortBy = sortBy.toData()
            val filterMap = ShopexSegmentTrack(facets, sortBy, ShopexSegmentTrack.TypeFilterTrack.APPLIED).buildFiltersMap()
            val event = TrackingEvent.OnProductListViewedPropsEvent(cellPropsList, customStatusMap, pagination, filterMap, QuantityType.Cases)
            segmentExecutor.trackProductEvent(event, DEALS_SCREEN_NAME)
            val outOfStockEvent = OutOfStockEvent.OnOutOfStockEvent(
                type = OutOfStockMethod.Screen,
                quantities = cartQuantities
            )
            segmentExecutor.trackPromotionEvent(outOfStockEvent, dealsList)
        }
    }

    /**
     * Changes only the footer of a Success state; Loading, Error and Empty states pass through
     * unchanged.
     */
    private fun updateTabState(tabState: TabsNavigation) {
        mutableViewState.update { current ->
            if (current is DealsListState.Success) {
                current.copy(footerState = tabState)
            } else {
                current
            }
        }
    }

    /**
     * Replaces whatever state is current with an error whose code depends on connectivity: with
     * network, ERROR_NO_DEALS; without, ERROR_GENERIC.
     */
    private fun setOnlineState() {
        val hasNetwork = isInternetAvailable.isAvailable()
        var loop: DealsListState
        // Retries compareAndSet until no other update slips in between the read and the write, so
        // the error always ends up as the current value.
        while (true) {
            loop = mutableViewState.value
            if (mutableViewState.compareAndSet(loop, DealsListState.Error(if (hasNetwork) ERROR_NO_DEALS else ERROR_GENERIC))) break
        }
    }

    /**
     * Reads one snapshot of the cart and writes it to both maps; an empty or absent emission gives
     * empty maps.
     */
    private fun trackCartUpdate() {
        viewModelScope.launch(dispatcher.io) {
            val cartItemsList = cartFlowUseCase.getCartItems().firstOrNull() ?: emptyList()
            cartQuantities = mapCartItems(cartItemsList)
            cartQuantitiesFlow.value = cartQuantities
        }
    }

    /**
     * Computes the new quantity from the user input, the edit method and the subclass's cart
     * quantity, then stores it under the item's id.
     */
    fun updateQuantity(props: ProductCellProps<Deals>, quantity: Int, method: AddQuantifierMethod) {
        val cartQuantity = getCartQuantity(props.item, quantity)
        val newQuantity = handleQuantityUseCase.adjustQuantity(quantity, method, cartQuantity)
        // Copies the map before changing it, so the StateFlow gets a new value that compares
        // unequal to the old one and emits to the combined flow.
        val cartQuantitiesMap = HashMap(cartQuantitiesFlow.value).also {
            it[props.id] = newQuantity
        }
        cartQuantitiesFlow.value = cartQuantitiesMap
        trackQuantitySegment(props, newQuantity, method)
    }

    /**
     * Sends the quantity interaction and an out-of-stock event for the edit.
     */
    private fun trackQuantitySegment(
        props: ProductCellProps<Deals>,
        newQuantity: Int,
        method: AddQuantifierMethod
    ) {
        // The item's own quantity stands as the old value, zero when it has none.
        val availableQuantity = props.quantity ?: 0
        // PLUS and MINUS map to their own edit methods; any other method is reported as FreeForm.
        val outOfStockMethod = when (method) {
            AddQuantifierMethod.PLUS -> EditMethod.Plus
            AddQuantifierMethod.MINUS -> EditMethod.Minus
            else -> EditMethod.FreeForm
        }
        // Launched on viewModelScope's default dispatcher, unlike the other tracking methods,
        // which use the IO dispatcher.
        viewModelScope.launch {
            segmentExecutor.trackActionEvent(
                AnalyticsEvent.OnQuantityInteraction(
                    newQuantity = newQuantity,
                    oldQuantity = availableQuantity,
                    editMethod = outOfStockMethod
                )
            )
            val deals = dealsFlow.value.second.map { it.toDatasourceDeals() }
            val event = OutOfStockEvent.OnOutOfStockEvent(
                type = OutOfStockMethod.UserInput,
                quantities = cartQuantitiesFlow.value
            )
            segmentExecutor.trackPromotionEvent(event, deals, newQuantity)
        }
    }

    fun getDefaultSortOption(): String? {
        return getSortOptions()?.defaultOption
    }

    /**
     * Resets to Loading and requests page zero with the current filters and sort; the response
     * triple carries deals, pagination and facets in that order.
     */
    private fun loadFirstPage() {
        viewModelScope.launch(dispatcher.io) {
            mutableViewState.update { DealsListState.LoadingState }
            try {
                val data = getDealsUseCase.getDeals(
                    getDealsType(),
                    0,
                    getRequestPageSize(),
                    Pair(filters, sortBy)
                ).first()
                pagination = data.second
                facets = data.third
                // Only the first successful load sets defaultFacets; later reloads leave it
                // unchanged.
                if (defaultFacets == null) defaultFacets = facets
                dealsFlow.updateDeals(data.first)
            } catch (e: Exception) {
                setOnlineState()
            }
        }
    }

    /**
     * Shows the footer loader while the given page is fetched, then stores its pagination and
     * passes its deals to updateDeals with true, unlike the first-page load.
     */
    private fun loadPage(page: Int) {
        viewModelScope.launch(dispatcher.io) {
            updateTabState(TabsNavigation.OnLoadMore)
            try {
                val data = getDealsUseCase.getDeals(
                    getDealsType(),
                    page,
                    getRequestPageSize(),
                    Pair(filters, sortBy)
                ).first()
                pagination = data.second
                dealsFlow.updateDeals(data.first, true)
            } catch (e: Exception) {
                // A failed page keeps the deals already shown and only switches the footer to
                // retry.
                updateTabState(TabsNavigation.OnRetry)
            }
        }
    }

    // The footer closes once the current page is the last one.
    private fun computeTabState(): TabsNavigation {
        // Pages count from zero: page 2 of 3 gives 2 + 1 == 3, so the footer closes; with no
        // pagination, 0 + 1 never equals 0 and the footer stays open.
        return if ((pagination?.page ?: 0) + 1 == pagination?.totalPages ?: 0) {
            TabsNavigation.OnClose
        } else TabsNavigation.OnRefresh
    }

    // Rebuilds the view state whenever the deals, the cart or the selected quantities change.
    private fun refreshTabState() {
        // Cancelling the old job also stops the collector started inside it, because
        // launchIn(this) makes the collector a child of that job.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcher.io) {
            combine(dealsFlow, cartFlowUseCase.getCartItems(), cartQuantitiesFlow) { dealsPair, cartItems, quantities ->
                val deals = dealsPair.second
                val currentPage = pagination?.page ?: 0
                val filterSortProps = FilterSortProps(
                    defaultFacets?.toData(),
                    facets?.toData(),
                    getSortOptions(),
                    getFilterOptions(),
                    filterSource,
                    sortSource,
                    sortBy.toData(),
                    filters?.toFacets()?.toData()
                )
                // An empty page under active filters shows the Empty state, so the user can still
                // change the filters.
                if (filters?.hasFiltersSelected() == true && deals.isEmpty()) {
                    mutableViewState.update { DealsListState.Empty(filterSortProps) }
                    return@combine
                }
                // An empty list without filters leaves the current state as is, for example the
                // initial Loading state.
                if (deals.isEmpty()) return@combine
                // Cart quantities are refreshed from each cart emission before mapping, so
                // trackProductListEvents and handleCartQuantity compare against the latest cart.
                cartQuantities = mapCartItems(cartItems)
                val propsList = dealsTabsPropsMapper.map(
                    deals,
                    quantities,
                    cartQuantities,
                    currentPage,
                    pagination?.pageSize ?: 0
                )
                mutableViewState.update {
                    DealsListState.Success(propsList, computeTabState(), filterSortProps)
                }
            }.launchIn(this)
        }
    }

    /**
     * Stores the new filters and their facets, then reloads from page zero; a selection with
     * nothing selected keeps the previously stored selected facets.
     */
    fun onFilterChanged(v: ShopexFilters?, z: String?) {
        this.filters = v
        facets = v?.toFacets()
        filterSource = z
        if (v?.hasFiltersSelected() == true) {
            setSelectedFacets(facets)
        }
        loadFirstPage()
    }

    /**
     * A null sort falls back to ShopexSortBy.DEFAULT before the first page reloads.
     */
    fun onSortChanged(by: ShopexSortBy?, s: String?) {
        sortBy = by ?: ShopexSortBy.DEFAULT
        sortSource = s
        loadFirstPage()
    }

    private fun buildCellProps(props: ProductCellProps<Deals>, position: Int): PaginationArgs {
        return PaginationArgs(position, props.page, props.pageItemCount)
    }

    /**
     * Exposes the mutable flow itself, so callers that write to it feed the combined flow
     * directly.
     */
    fun getCartQuantityFlow(): MutableStateFlow<HashMap<String, Int>> {
        return cartQuantitiesFlow
    }

    fun getSelectedFacets(): ShopexFacets? {
        return selectedFacetsState.value
    }

    /**
     * Sends the selected quantity to the cart, then tracks the change against the quantity last
     * read from the cart.
     */
    private fun handleCartQuantity(props: ProductCellProps<Deals>, position: Int) {
        viewModelScope.launch(dispatcher.io) {
            // The selected quantity for this item, or zero if none was set.
            val cartMapKey = cartQuantitiesFlow.value.getIntOrZero(props.id)
            val oldQuantity = cartQuantities.getIntOrZero(props.id)
            val newQuantity = updateOrRemoveFromCartUseCase.updateOrRemove(
                props.id,
                cartMapKey,
                props.item,
                buildCellProps(props, position)
            )
            val paginationInfo = pagination?.let { PageInfo(it.page.toLong(), it.pageSize.toLong(), 0, it.totalElements.toLong()) }
            val facets = this@TabViewModel.filters?.toFacets()?.toData()
            val sortBy = this@TabViewModel.sortBy.toData()
            trackCartInteraction.trackProduct(
                cartMapKey,
                oldQuantity,
                newQuantity,
                props,
                position,
                filterCategoryApplied = ShopexSegmentTrack(facets, sortBy, ShopexSegmentTrack.TypeFilterTrack.APPLIED),
                paginationData = paginationInfo
            )
            // Records the sent quantity as the item's cart quantity in a new map, without waiting
            // for the next cart emission.
            cartQuantities = HashMap(cartQuantities).also { it[props.id] = cartMapKey }
        }
    }

    /**
     * For free goods, opens the free-good flow; for other deal types, opens the product page.
     * handleEvent passes the item's position as the second argument.
     */
    fun onQuantityEdit(props: ProductCellProps<Deals>, quantity: Int) {
        if (getDealsType() == DealsType.FREE_GOOD) {
            // A vendor item id is passed only for single-item deals; multi-item deals pass null.
            val url = props.item.firstItem?.price?.vendorItemId.takeIf { props.item.hasMultipleItems.not() }
            // Uses the vendor deal id, falling back to the general id when it is null.
            onFreeGoodClick(props.item.vendorDealId ?: props.item.generalId, url, quantity, props.page, props.pageItemCount)
        } else {
            openPDP(props, quantity)
        }
    }

    companion object {
        /**
         * Screen name shared by the screen, filter, product and promotion tracking calls.
         */
        private const val DEALS_SCREEN_NAME = "Deals"
        /** The error states' codes: the tab found no deals (online), or the request failed (offline). */
        const val ERROR_NO_DEALS = 0
        const val ERROR_GENERIC = 1
    }
}
