/*
 * Base ViewModel for one deals tab that pages deals, keeps the user's cart quantities locally and
 * reports list and cart actions to tracking. `createPager` builds a Paging `Pager` whose factory
 * `getItems` wraps `getDealsUseCase` in a `GetPagingDeals` source, using the current filters and
 * sort order. That source reports pagination and facets back through `onPagingFetch`. `pagingFlow`
 * turns the load states it collects into `listState` and `footerState`, and emits a restore-scroll
 * event through `scrollEventsFlow` once content loads. Cart handlers update `quantityById` right
 * away, then write to `TruckRepository` and send tracking events on the io dispatcher.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.common

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dranero.android.beesdatasource.datasource.common.PaginationInfo
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.toFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.toFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSegmentTrack
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutinesDispatcherProvider
import unnamed.AnalyticsEvent
import unnamed.InternetAvailability
import unnamed.OutOfStockEvent
import unnamed.Paginator
import unnamed.SortAndFilterInterceptor
import unnamed.ProductTracker
import unnamed.SortAndFilterState
import unnamed.TabsPositionStateRepository
import unnamed.TrackingEvent
import unnamed.getIntOrZero
import unnamed.toPageInfo

abstract class PromotionViewModel(
    cartUseCase: TruckRepository,
    segmentExecutor: ProductTracker,
    getDealsUseCase: GetDealsUseCase,
    dispatcher: CoroutinesDispatcherProvider,
    isInternetAvailable: InternetAvailability,
    currentPageUseCase: Paginator,
    productListEventsUseCase: ProductListEventsUseCase,
    sortFilterRepository: SortFilterRepository,
    sortAndFilterInterceptor: SortAndFilterInterceptor,
    tabPositionState: TabsPositionStateRepository
) : ViewModel() {
    private val truckRepository = cartUseCase
    private val segmentExecutor = segmentExecutor
    private val getDealsUseCase = getDealsUseCase
    private val dispatcher = dispatcher
    private val isInternetAvailable = isInternetAvailable
    private val currentPageUseCase = currentPageUseCase
    private val productListEventsUseCase = productListEventsUseCase
    val sortFilterRepository = sortFilterRepository
    val sortAndFilterInterceptor = sortAndFilterInterceptor
    private val tabPositionState = tabPositionState
    /**
     * Local quantities keyed by deal id, filled from the cart by `updateSelectedQuantity` and
     * overwritten by each cart handler, so the UI can read a quantity before the repository write
     * finishes.
     */
    val quantityById = HashMap<String, Int>()
    /**
     * The last list handed over by `setItems` or `appendItems`; `appendItems` compares against it
     * to find new items, and `currentPage` is derived from its size.
     */
    private val items = mutableListOf<DealCellProps>()
    val listState = MutableLiveData<UiState>(UiState.Idle)
    val footerState = MutableLiveData<UiState>(UiState.Idle)
    /**
     * Unset until `createPager` runs, so any read of `pager` before that throws.
     */
    lateinit var pager: Pager<Int, Pair<Deals, PaginationInfo>>
    var sortBy: ShopexSortBy
    /**
     * Starts as all zeros and is replaced, possibly by null, on every fetch that calls
     * `onPagingFetch`.
     */
    var paginationInfo: PaginationInfo?
    var filters: ShopexFilters? = null
    var facets: ShopexFacets? = null
        private set
    /**
     * Created with no replay, so a restore event emitted while nothing collects `scrollEventsFlow`
     * is lost.
     */
    private val scrollEvents: MutableSharedFlow<ListRestoreState>
    val scrollEventsFlow: SharedFlow<ListRestoreState>
    abstract val dealType: DealType
    abstract val sortOptions: SortOptionsItems?
    abstract val pageSize: Int
    abstract fun getProductFlow(): Flow<PagingData<DealCellProps>>

    init {
        // The sort comes from the subclass's `defaultOption`, with `PRODUCTNAME_ASC` passed as the
        // second argument.
        sortBy = ShopexSortBy.fromFirebaseOption(defaultOption(), ShopexSortBy.PRODUCTNAME_ASC)
        paginationInfo = PaginationInfo(0, 0, 0, 0)
        segmentExecutor.trackScreenEvent(name = "Deals", properties = HashMap())
        scrollEvents = MutableSharedFlow()
        scrollEventsFlow = scrollEvents
    }

    /**
     * A null state changes nothing, and null facets or sort keep their current values. Because
     * `getItems` reads these fields whenever the pager needs a new source, new values apply only
     * to sources created afterwards.
     */
    fun applyFilterState(sortAndFilterState: SortAndFilterState?) {
        sortAndFilterState?.let { state ->
            state.facets?.let { appliedFacets -> this.filters = appliedFacets.toFilters() }
            state.sortBy?.let { option -> this.sortBy = option }
        }
    }

    fun defaultOption(): String? {
        return sortOptions?.defaultOption
    }

    fun createPager() {
        // Starts at key 0 and passes `getItems` as the source factory, so each invalidation builds
        // a fresh `GetPagingDeals` with the filters and sort current at that moment.
        pager = Pager(pagingConfig(), 0, ::getItems)
    }

    /**
     * The first load equals one page; for example, with `pageSize` 20 the first load asks for 20
     * items instead of the Paging default of three pages. A prefetch distance of 1 starts the next
     * load only when the user is within one item of the end.
     */
    fun pagingConfig(): PagingConfig {
        val pageSize = pageSize
        return PagingConfig(
            pageSize = pageSize,
            prefetchDistance = 1,
            enablePlaceholders = true,
            initialLoadSize = pageSize
        )
    }

    fun getItems(): GetPagingDeals {
        // Filters and sort are captured once here as a `Pair`, so later changes do not reach a
        // source that already exists.
        return GetPagingDeals(
            dealType,
            getDealsUseCase,
            Pair(filters, sortBy),
            ::onPagingFetch
        )
    }

    /**
     * Called back by the paging source after a fetch; it is the only writer of `facets`.
     */
    private fun onPagingFetch(paginationInfo: PaginationInfo?, facets: ShopexFacets?) {
        this.paginationInfo = paginationInfo
        this.facets = facets
    }

    fun getQuantity(id: String): Int = quantityById.getIntOrZero(id)

    private fun toUiState(loadState: LoadState): UiState {
        return when (loadState) {
            is LoadState.Loading -> UiState.Loading
            is LoadState.Error -> UiState.Error(!isInternetAvailable.isAvailable())
            is LoadState.NotLoading -> UiState.Content
        }
    }

    fun onAddToCart(props: DealCellProps, quantity: Int) {
        val id = props.id
        val position = props.position
        // The quantity is stored before the coroutine starts, so `getQuantity` reflects it even if
        // the repository call is slow or fails.
        quantityById[id] = quantity
        viewModelScope.launch(dispatcher.io) {
            truckRepository.addDeal(id, quantity, props.item, position, page = props.page, pageItemCount = props.pageItemCount)
            // The tracking event reads `filters`, `sortBy` and `paginationInfo` when the coroutine
            // runs, not when the user tapped.
            val event = TrackingEvent.OnProductAddedPropsEvent(
                props = props,
                quantity = quantity,
                filterCategoryApplied = ShopexSegmentTrack(
                    filters?.toFacets(),
                    sortBy,
                    ShopexSegmentTrack.TypeFilterTrack.APPLIED
                ).buildFiltersMap(),
                paginationData = paginationInfo?.toPageInfo()
            )
            segmentExecutor.trackProductEvent(event)
        }
    }

    fun onRemoveFromCart(props: DealCellProps, oldQuantity: Int) {
        val id = props.id

        // Removal always leaves zero locally; `oldQuantity` is used only as the removed amount in
        // the tracking event.
        quantityById[id] = 0
        viewModelScope.launch(dispatcher.io) {
            truckRepository.removeDeal(id, props.item)
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnProductRemovedPropsEvent(
                    props = props,
                    removedQuantity = oldQuantity,
                    paginationData = paginationInfo?.toPageInfo()
                )
            )
        }
    }

    fun pagingFlow(flow: Flow<CombinedLoadStates>) {
        viewModelScope.launch(dispatcher.io) {
            flow.collect { combinedLoadStates ->
                val uiStateRefresh = toUiState(combinedLoadStates.refresh)
                val uiStateAppend = toUiState(combinedLoadStates.append)

                // A state is posted only when it differs from the current LiveData value, which
                // avoids re-notifying observers with an equal state.
                if (listState.value != uiStateRefresh) {
                    listState.postValue(uiStateRefresh)
                }
                if (footerState.value != uiStateAppend) {
                    footerState.postValue(uiStateAppend)
                }
                // This is called on every load-state emission, but `scrollList` emits only for
                // `Content`, so the position is restored each time a refresh or reload settles.
                scrollList(uiStateRefresh)
            }
        }
    }

    fun setItems(items: List<DealCellProps>, trackImmediately: Boolean) {
        this.items.clear()
        this.items.addAll(items)
        // Immediate tracking treats the whole list as page 0.
        if (trackImmediately) fireProductListEvents(items, 0)
    }

    fun appendItems(items: List<DealCellProps>) {
        val newItems: List<DealCellProps> = items
        // An empty list is ignored completely, so the stored list is not cleared.
        if (newItems.isNotEmpty()) {
            // Only items that were not in the previous list get tracked
            val trackComposables = newItems.subtract(this.items.toSet()).toList()
            this.items.clear()
            this.items.addAll(newItems)
            // `currentPage` is read after the stored list has been replaced, so it reflects the
            // new, larger item count.
            fireProductListEvents(trackComposables, currentPage)
        }
    }

    fun fireProductListEvents(items: List<DealCellProps>, page: Int) {
        viewModelScope.launch(dispatcher.io) {
            // Runs on io with the pagination info and applied-filter map current at launch time.
            productListEventsUseCase.invoke(
                items,
                page,
                dealType,
                paginationInfo,
                ShopexSegmentTrack(
                    filters?.toFacets(),
                    sortBy,
                    ShopexSegmentTrack.TypeFilterTrack.APPLIED
                ).buildFiltersMap()
            )
        }
    }

    fun refireProductListEvents() {
        // Re-sends every stored item as page 0, for example when the tab becomes visible again.
        fireProductListEvents(items.toList(), 0)
    }

    val currentPage: Int
        get() = currentPageUseCase.calculatePageCount(items.size, pageSize)

    fun updateLocalQuantity(props: DealCellProps, quantity: Int, oldQuantity: Int, interaction: EditMethod) {
        val id = props.id
        // The quantity-interaction event is sent right away, on the calling thread, before the
        // local map is updated.
        segmentExecutor.trackActionEvent(
            AnalyticsEvent.OnQuantityInteraction(
                oldQuantity = oldQuantity,
                newQuantity = quantity,
                editMethod = interaction
            )
        )
        quantityById[id] = quantity
        // The deal list is snapshotted before launching, so the out-of-stock event sees the items
        // as they were at this call.
        val deals = items.map { it.item }

        // This launches without `dispatcher.io`, so it runs on the scope's own dispatcher, unlike
        // the other tracking calls.
        viewModelScope.launch {
            segmentExecutor.trackPromotionEvent(
                OutOfStockEvent.OnOutOfStockEvent(
                    type = OutOfStockMethod.UserInput,
                    quantities = quantityById
                ),
                deals,
                quantity
            )
        }
    }

    fun onQuantityUpdated(props: DealCellProps, newQuantity: Int, oldQuantity: Int) {
        val id = props.id
        val position = props.position
        // The local quantity is set first, and `insertOrUpdateDeal` then writes it to the cart on
        // io.
        quantityById[id] = newQuantity
        viewModelScope.launch(dispatcher.io) {
            truckRepository.insertOrUpdateDeal(id, newQuantity, props.item, position, page = props.page, pageItemCount = props.pageItemCount)
            val event = TrackingEvent.OnProductEditedPropsEvent(
                props = props,
                quantity = newQuantity,
                oldQuantity = oldQuantity,
                paginationData = paginationInfo?.toPageInfo()
            )
            segmentExecutor.trackProductEvent(
                event
            )
        }
    }

    /**
     * Only tracking happens here: the typed amount goes out as the new quantity and the adjusted
     * amount as the old one, and neither `quantityById` nor the cart changes.
     */
    fun onQuantityAdjusted(props: DealCellProps, typedQuantity: Int, adjustedQuantity: Int) {
        viewModelScope.launch(dispatcher.io) {
            val event = TrackingEvent.OnProductEditedPropsEvent(
                props = props,
                quantity = typedQuantity,
                oldQuantity = adjustedQuantity,
                editMethod = EditMethod.Adjusted,
                paginationData = paginationInfo?.toPageInfo()
            )
            segmentExecutor.trackProductEvent(
                event
            )
        }
    }

    fun updateSelectedQuantity() {
        viewModelScope.launch {
            // The cart is read on io, then the map is cleared and refilled on the scope's
            // dispatcher, replacing any local quantities set earlier.
            val cartValues = withContext(dispatcher.io) { truckRepository.getAllCartValues() }
            quantityById.clear()
            cartValues.map { product ->
                quantityById[product.id] = product.quantity
            }
        }
    }

    // Restores the saved list position once the content has loaded
    private fun scrollList(uiStateValue: UiState) {
        // The saved state is looked up by `dealType`, so each tab restores its own position.
        viewModelScope.launch(dispatcher.io) {
            if (uiStateValue is UiState.Content) {
                scrollEvents.emit(
                    ListRestoreState.RestoreListState(
                        tabPositionState.getTabState(dealType)
                    )
                )
            }
        }
    }

    /**
     * This stores the given state under this tab's `dealType`, and `scrollList` reads it back
     * after the next content load.
     */
    fun saveTabState(lastState: Parcelable?) {
        tabPositionState.saveState(dealType, lastState)
    }
}
