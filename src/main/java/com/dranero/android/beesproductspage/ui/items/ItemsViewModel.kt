/*
 * Drives a paged product list for one category or search tag, plus the cart edits and analytics
 * events made from that list. findProducts builds a cached Pager over a SearchProductPagingSource,
 * and startFetchingProductsFromPagingSource combines its stream with the cart and pallet-mode
 * flows, maps each product to ProductCellProps and publishes the result through LiveData.
 * setCategory should be called before onResume, because the paging source captures the category,
 * sort and filters when it is built. New sort or filter values reach the list only through
 * resetPagingSource followed by a new fetch. Load states passed to updateWithListLoadState,
 * together with onViewRecreated and onSortOrFilterChanged, move viewState between Loading,
 * RecreatingView, Idle and Empty.
 */
package com.dranero.android.beesproductspage.ui.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.FilterType
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.WebExclusives
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.PaginationInfo
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.paging.SearchProductPagingSource
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.beesproductspage.usecases.items.ProductCellMapper
import com.dranero.android.beesproductspage.usecases.items.SearchSortUseCase
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.browsecommons.usecases.webexclusive.GetSignedUrlUseCase
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.PalletQuantityCalculator
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.PalletRepository
import unnamed.ItemPriceMapper
import unnamed.AlertDisplayedEventProps
import unnamed.ProductRemovedEventProps
import unnamed.AnalyticsRepository
import unnamed.ListSortedEventProps
import unnamed.OptimizelyFeatureFlag
import unnamed.ProductHeader
import unnamed.ProductListViewedEventProps
import unnamed.QuantityInteractionEventProps
import unnamed.QuantityValues
import unnamed.QuantityEditedEventProps
import unnamed.R
import unnamed.SearchProductMapper
import unnamed.SearchProductRepositoryControlUseCase
import unnamed.StockInfoUseCase
import unnamed.ItemContainerNameFormatter

/**
 * Its mutable fields are shared across all methods and are mostly written from viewModelScope
 * coroutines, which run on the main dispatcher. Cart writes and their tracking events run on the
 * injected dispatcher instead.
 */
@Suppress("LongParameterList")
internal class ItemsViewModel(
    private val productCellMapper: ProductCellMapper,
    private val itemsSegment: AnalyticsRepository,
    private val cartUseCase: CartUseCase,
    private val itemDiscountMapper: ItemPriceMapper,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val itemMapper: SearchProductMapper,
    private val browseConfig: BrowseFirebaseRemoteConfigProvider,
    private val dispatcher: CoroutineDispatcher,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val unitOfMeasurementUseCase: ItemContainerNameFormatter,
    private val searchSortUseCase: SearchSortUseCase,
    searchProductRepositoryControlUseCase: SearchProductRepositoryControlUseCase,
    private val palletsRepository: PalletRepository,
    private val convertUnitToPallets: ConvertUnitToPalletsUseCase,
    private val convertPalletsToUnit: PalletQuantityCalculator,
    private val sortFilterRepository: SortFilterRepository,
    internal val getSignedUrlUseCase: GetSignedUrlUseCase,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag
) : ViewModel() {

    /**
     * Stays empty until setCategory is called. Fetching sends null rather than an empty id, so an
     * empty value means the search is not limited to a category.
     */
    private var categoryId: String = ""
    private var categoryDisplayName: String = ""
    /**
     * Used as the search query whenever findProducts gets no explicit query.
     */
    private var searchTag: String? = null

    /**
     * Written asynchronously in onResume, so mapItemToCell sees whatever value is present when it
     * runs, which is false before that coroutine finishes.
     */
    private var pricePerUnitVisible: Boolean = false
    /**
     * Together with productPager this is a cache. Null means the next findProducts call builds a
     * new one from the current sort, filters and category.
     */
    private var searchPagingSource: SearchProductPagingSource? = null
    private var productPager: Pager<Int, SearchProduct>? = null
    /**
     * Set from the remote-config default on the first fetch, or by resetPagingSource, whichever
     * comes first.
     */
    private lateinit var selectedSort: ShopexSortBy
    private var selectedFilters: ShopexFilters = ShopexFilters()

    private var listLoadJob: Job? = null
    private var fetchJob: Job? = null
    /**
     * The cell and position the user last opened. restoreLastOpenedProductQuantity uses them to
     * refresh that one cell from the cart.
     */
    private var lastOpenedProps: ProductCellProps<Item>? = null
    private var lastOpenedPosition: Int? = null

    /**
     * Set once a sort or filter change has triggered a refetch. After that, onViewRecreated starts
     * the recreated view with triedToSort false.
     */
    private var recreating = false
    /**
     * The first applyFilters call always refetches. Later calls refetch only when the filters
     * differ from the ones already selected.
     */
    private var filtersApplied = false
    /**
     * shouldShowWebExclusiveView clears this after its first check, so the web-exclusive view can
     * be chosen at most once until something sets it back.
     */
    private var listEnabled = true

    /**
     * Local cart quantities in units, keyed by item id. They are updated before the asynchronous
     * cart write so getPalletizedQuantity reflects an edit immediately.
     */
    private var quantities = HashMap<String, Int>()

    // Quantities before an out-of-stock auto-adjust, keyed by item id
    private var oosAdjustments: HashMap<String, Long?>? = null

    /**
     * This and the following flags read remote config on every access rather than caching it.
     */
    val isParEnabled
        get() = browseConfig.getConfigs().parEnabled

    val isDefaultFilter: Boolean
        get() = isFilterType(FilterType.DEFAULT)

    val isLighthouseFilter: Boolean
        get() = isFilterType(FilterType.LIGHTHOUSE)

    val isPalletizationEnabled: Boolean
        get() = browseConfig.getConfigs().palletizationEnabled

    private val _pagingLiveData = MutableLiveData<PagingData<ProductCellProps<Item>>>()
    private var pagingLiveData: LiveData<PagingData<ProductCellProps<Item>>> = _pagingLiveData
    private val _navigationEvents = MutableLiveData<ProductHeader>()
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    /**
     * The repository is resolved once at construction, and every paging source built later uses
     * it.
     */
    private var searchProductRepository: SearchProductRepository = searchProductRepositoryControlUseCase.getSearchProductRepository()
    private val palletizationLiveData: LiveData<Boolean> = palletsRepository.palletEnabledFlow().asLiveData()

    /**
     * Starts as Loading. onResume only begins fetching while the state is still Loading.
     */
    private val _viewStateFlow = MutableStateFlow<ItemsState>(ItemsState.Loading)
    val viewState: StateFlow<ItemsState> = _viewStateFlow
    /**
     * Exposes the same state flow in mutable form, so writes made through it are seen by viewState
     * collectors.
     */
    internal val itemsState: MutableStateFlow<ItemsState> get() = _viewStateFlow

    /**
     * No replay or buffer is configured, so an update emitted while nobody is collecting is
     * dropped.
     */
    private val _intentsFlow = MutableSharedFlow<ItemsUpdate>()
    private val intents: SharedFlow<ItemsUpdate> = _intentsFlow

    fun getSearchPagingSource(): SearchProductPagingSource? = searchPagingSource

    /**
     * [categoryId] - The identifier for the category to which products belong.
     * [pagingConfig] - Controls how loading is paged via [PagingSource] into [PagingData].
     *
     * A [PagingData] stream that emits the paginated list of [SearchProduct] objects.
     */
    private fun findProducts(
        query: String? = null,
        pagingConfig: PagingConfig = PagingConfig(pageSize = 50, enablePlaceholders = true, initialLoadSize = 50),
        categoryId: String? = null,
        selectedSort: ShopexSortBy,
        selectedFilters: ShopexFilters,
        onFetch: (SearchProductsPage) -> Unit
    ): Flow<PagingData<SearchProduct>> {
        // The source is built once per pager (and rebuilt with the same values when invalidated) and
        // captures the query, sort, filters, category, search tag and
        // web-exclusive flag. Later calls reuse it, so changes from setCategory or new sort and
        // filters take effect only after resetPagingSource clears it.
        val newSearchPagingSource = {
            SearchProductPagingSource(
                searchProductRepository,
                query ?: searchTag,
                selectedSort,
                selectedFilters,
                categoryId,
                onFetch,
                webExclusivesEnabled()
            )
        }
        // The source is created eagerly so getSearchPagingSource can return it before paging
        // starts. The factory reuses it only while it is still valid and builds a replacement
        // after an invalidation.
        if (searchPagingSource == null) {
            searchPagingSource = newSearchPagingSource()
        }
        if (productPager == null) {
            productPager = Pager(
                config = pagingConfig,
                pagingSourceFactory = {
                    getSearchPagingSource()?.takeIf { !it.invalid } ?: newSearchPagingSource().also { searchPagingSource = it }
                }
            )
        }
        // Every call wraps the pager's flow in a new cachedIn. The earlier collection stops only
        // because fetchJob is cancelled first.
        return productPager!!.flow.cachedIn(viewModelScope)
    }

    /**
     * Only stores the values. A source that already exists keeps its old category until
     * resetPagingSource clears it.
     */
    fun setCategory(id: String, name: String, searchTag: String?) {
        this.categoryDisplayName = name
        this.categoryId = id
        this.searchTag = searchTag
    }

    fun startFetchingProductsFromPagingSource(onFetch: (SearchProductsPage) -> Unit) {
        // Cancelling the previous job leaves one collector writing to _pagingLiveData, so an older
        // sort cannot overwrite a newer one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // When no sort has been chosen yet, the default option from the catalog sort config is
            // combined with the search sort use case.
            if (!::selectedSort.isInitialized) {
                val sortFireBaseOption = getSortOptionItems()?.defaultOption
                selectedSort = ShopexSortBy.fromFirebaseOption(
                    sortFireBaseOption,
                    getSearchSortUseCase()()
                )
            }
            // An empty id becomes null, so the search runs without a category.
            val categoryId = if (getCategoryId() == "") null else getCategoryId()
            // The two combine steps ignore the cart and pallet values. They exist only to re-emit
            // the same PagingData whenever either flow changes, so the cells are remapped.
            // collectLatest drops a mapping still running when a newer emission arrives.
            findProducts(
                categoryId = categoryId,
                selectedSort = selectedSort,
                selectedFilters = selectedFilters,
                onFetch = onFetch
            ).combine(cartUseCase.getCartFlow()) { pagingData, _ ->
                pagingData
            }.combine(palletsRepository.palletEnabledFlow()) { pagingData, _ ->
                pagingData
            }.collectLatest { pagingData ->
                // Each product's position in the list, and the cart as it is now (the flow above
                // emits again when the cart changes).
                var position = 0
                // A snapshot of the cart, taken once for each emission and shared by every cell
                // mapped from that emission.
                val cart = cartUseCase.getCartCopy()
                // The counter restarts at 0 for each emission and advances once per mapped
                // product. On a first page of 50 products, they receive positions 0 to 49 in the
                // order they are mapped.
                _pagingLiveData.value = pagingData.map { product -> productCellMapper.getProductCellProps(position++, itemMapper.toItem(product), itemDiscountMapper, product.solutionType, cart) }
            }
        }
    }

    fun restoreLastOpenedProductQuantity() {
        // Does nothing until setLastOpenedProps has been called.
        if (lastOpenedProps == null || lastOpenedPosition == null) return
        viewModelScope.launch {
            val quantity = cartUseCase.getQuantity(lastOpenedProps?.id.orEmpty())
            // The cart holds units. The editor shows the converted value, computed with the cell's
            // palletQuantity.
            val palletized = convertUnitToPallets(quantity, lastOpenedProps?.palletQuantity)
            // This changes the editor info on the current props object. The copy below carries it
            // over, along with the current pallet flag and the raw cart quantity.
            lastOpenedProps?.quantityEditorInfo = lastOpenedProps?.quantityEditorInfo?.copy(quantity = palletized)
            lastOpenedProps = lastOpenedProps?.copy(
                palletizationOn = palletsRepository.palletEnabledFlow().value,
                cartQuantity = quantity
            )
            _intentsFlow.emit(ItemsUpdate.ProductUpdated(lastOpenedProps ?: return@launch, lastOpenedPosition))
        }
    }

    fun onAddToCart(
        id: String,
        quantity: Int,
        item: Item?,
        position: Int?,
        categoryName: String,
        trackingInfo: TrackingInfo
    ) {
        // The UI quantity may be in pallets. After conversion it is stored locally before the
        // asynchronous upsert. A null item or palletQuantity is passed through to the converter as
        // is.
        val quantityAfterPalletization = convertPalletsToUnit(quantity, item?.palletQuantity)
        quantities[id] = quantityAfterPalletization
        viewModelScope.launch(dispatcher) {
            // A missing position is sent to the cart as 0.
            cartUseCase.upsert(id, quantityAfterPalletization, item, categoryName, position ?: 0)
        }
    }

    fun onQuantityUpdated(
        id: String,
        newQuantity: Int,
        oldQuantity: Int,
        item: Item?,
        position: Int?,
        categoryName: String
    ) {
        val quantityAfterPalletization = convertPalletsToUnit(newQuantity, item?.palletQuantity)
        quantities[id] = quantityAfterPalletization
        viewModelScope.launch(dispatcher) {
            cartUseCase.upsert(id, quantityAfterPalletization, item, categoryName, position ?: 0)
            val solutionType = item?.solutionType ?: StockControlType.NONE
            // If an out-of-stock auto-adjust recorded a quantity for this item, the event reports
            // that quantity as the previous one instead of oldQuantity. For example, if 10 was
            // recorded and the user now enters 4, the change is reported from 10, with edit method
            // "OOS Auto-adjust".
            val previousQuantity = getOosAdjustments()?.get(id)?.toInt() ?: oldQuantity
            val quantityChange = QuantityValues(
                quantityAfterPalletization,
                convertPalletsToUnit(previousQuantity, item?.palletQuantity).toLong(),
                item?.let { getStockInfoUseCase.getAvailableStock(solutionType, it).toLong() } ?: 0L
            )
            val editMethod = if (getOosAdjustments()?.get(id) != null) "OOS Auto-adjust" else null
            itemsSegment.trackQuantityEdited(
                QuantityEditedEventProps(
                    item ?: Item(solutionType = StockControlType.NONE),
                    position ?: 0,
                    "Products",
                    "Categories",
                    editMethod,
                    quantityChange,
                    categoryName
                )
            )
            // Clears the recorded value so the next edit of this item falls back to oldQuantity
            // and has no special edit method.
            getOosAdjustments()?.set(id, null)
        }
    }

    fun onRemoveFromCart(id: String, oldQuantity: Int, item: Item?, position: Int?, categoryName: String) {
        // Marked as 0 locally right away, while the cart removal runs asynchronously.
        quantities[id] = 0
        viewModelScope.launch(dispatcher) {
            cartUseCase.removeCartItem(id)
            val solutionType = item?.solutionType ?: StockControlType.NONE
            // The removed quantity is converted with the same pallet rule used when adding, so the
            // event reports units.
            val oldQuantityAfterPalletization = convertPalletsToUnit(oldQuantity, item?.palletQuantity)
            itemsSegment.trackProductRemoved(
                ProductRemovedEventProps(
                    item ?: Item(solutionType = StockControlType.NONE),
                    position ?: 0,
                    "Products",
                    "Categories",
                    oldQuantityAfterPalletization,
                    item?.let { getStockInfoUseCase.getAvailableStock(solutionType, it).toLong() } ?: 0L,
                    categoryName
                )
            )
        }
    }

    fun onResume(onFetch: (SearchProductsPage) -> Unit) {
        // Runs only before the first successful load. Later resumes keep the existing list and
        // local quantities.
        if (_viewStateFlow.value is ItemsState.Loading) {
            viewModelScope.launch {
                val partnerStore: String = partnerStoreUseCase().orEmpty()
                // Price per unit is shown if the partner store name contains this literal or the
                // remote-config flag is on.
                pricePerUnitVisible = partnerStore.contains("BRF") || browseConfig.getConfigs().pricePerUnitEnabled
            }
            quantities.clear()
            startFetchingProductsFromPagingSource(onFetch)
        }
    }

    fun onViewRecreated() {
        // triedToSort starts true only if no sort or filter refetch has happened. The list must
        // then render, and a sort callback must arrive, before the state returns to Idle.
        _viewStateFlow.value = ItemsState.RecreatingView(
            triedToSort = !recreating,
            listRendered = false
        )
        // Stops collecting the old list's load states; the new view must call
        // updateWithListLoadState again.
        listLoadJob?.cancel()
        listLoadJob = null
    }

    fun trackProductsViewed() {
        itemsSegment.trackScreen("Products")
    }

    fun onTrackProductListViewed(
        searchProductsPage: SearchProductsPage,
        info: TrackingInfo,
        paginationInfo: PaginationInfo?
    ) {
        // Products are mapped before the coroutine starts. The filters reported are the currently
        // selected ones, replacing those in info.
        val products = searchProductsPage.products.map { itemMapper.toItem(it) }
        viewModelScope.launch {
            itemsSegment.trackProductListViewed(
                ProductListViewedEventProps(
                    searchProductsPage,
                    info.copy(selectedFilters = selectedFilters),
                    getCategoryDisplayName(),
                    products,
                    searchProductsPage.pagination, paginationInfo?.currentPage
                )
            )
        }
    }

    fun trackCategoriesShown() {
        itemsSegment.trackScreen("Categories")
    }

    fun trackListSorted(sortSelect: ShopexSortBy) {
        viewModelScope.launch {
            itemsSegment.trackListSorted(ListSortedEventProps(sortSelect, "Products"))
        }
    }

    fun updateLocalQuantity(props: ProductCellProps<Item>, newQuantity: Int, oldQuantity: Int, editMethod: String) {
        // Both quantities are converted with the item's palletQuantity so the interaction event
        // reports units.
        val newValue = convertPalletsToUnit(newQuantity, props.item?.palletQuantity)
        val oldValue = convertPalletsToUnit(oldQuantity, props.item?.palletQuantity)
        viewModelScope.launch {
            itemsSegment.trackQuantityInteraction(
                QuantityInteractionEventProps("Products", newValue, oldValue, editMethod, props.id)
            )
        }
        quantities[props.id] = newValue
        if (editMethod == "OOS Auto-adjust") {
            // A fresh map replaces any earlier one, so at most one item's pre-adjust quantity is
            // kept. The raw oldQuantity is stored, and onQuantityUpdated converts it later.
            oosAdjustments = HashMap<String, Long?>()
            oosAdjustments?.set(props.id, oldQuantity.toLong())
        }
    }

    /**
     * Clears the pager and source so the next findProducts builds them with these values. It does
     * not start a fetch, so callers follow it with startFetchingProductsFromPagingSource.
     */
    fun resetPagingSource(by: ShopexSortBy, filters: ShopexFilters) {
        selectedFilters = filters
        selectedSort = by
        productPager = null
        searchPagingSource = null
    }

    fun updateWithListLoadState(flow: Flow<CombinedLoadStates>) {
        // The loading flag is true only while refresh is Loading. A NotLoading refresh advances
        // the view state, while an Error refresh changes only the loading flag.
        listLoadJob = viewModelScope.launch {
            flow.collect { loadStates ->
                _loadingLiveData.value = loadStates.refresh is LoadState.Loading
                if (loadStates.refresh is LoadState.NotLoading) {
                    resetViewState()
                }
            }
        }
    }

    /**
     * runBlocking blocks the calling thread while remote config and the feature flag are read.
     * Because listEnabled is cleared right after, only the first call can return true. It does so
     * when the list is empty, which also stops the list jobs and sets the Empty state.
     */
    fun shouldShowWebExclusiveView(listSize: Int): Boolean = runBlocking {
        val webExclusives: WebExclusives? = browseConfig.getConfigs().webExclusives
        val isVisible = if (webExclusives?.enabled != true) {
            false
        } else {
            optimizelyFeatureFlag.isEnabled() && isListEnabled()
        }
        setListEnabled(isNewValue = false)
        if (isVisible && listSize == 0) {
            cancelJobs()
            _viewStateFlow.value = ItemsState.Empty
            viewModelScope.launch { fetchWebExclusiveSignedUrl() }
            true
        } else {
            false
        }
    }

    fun getSortFilterType2() = browseConfig.getConfigs().sortFilterType

    fun onSortOrFilterChanged(
        sortSelect: ShopexSortBy,
        filterSelect: ShopexFilters,
        onFetch: (SearchProductsPage) -> Unit
    ) {
        // While recreating, a sort callback does not refetch. For example, after onViewRecreated
        // sets triedToSort false and listRendered false, this callback sets triedToSort true. The
        // first finished load then sets listRendered true, and the next one moves the state to
        // Idle.
        if (_viewStateFlow.value is ItemsState.RecreatingView) {
            val currentState = _viewStateFlow.value as ItemsState.RecreatingView
            if (currentState.triedToSort && currentState.listRendered) {
                _viewStateFlow.value = ItemsState.Idle
            } else {
                _viewStateFlow.value = ItemsState.RecreatingView(
                    triedToSort = true,
                    listRendered = currentState.listRendered
                )
            }
            return
        }
        // Marks that a real sort or filter change happened, which affects the next
        // onViewRecreated.
        recreating = true
        resetPagingSource(sortSelect, filterSelect)
        startFetchingProductsFromPagingSource(onFetch)
        trackListSorted(sortSelect)
    }

    fun applyFilters(
        sortSelect: ShopexSortBy,
        filterSelect: ShopexFilters,
        onFetch: (SearchProductsPage) -> Unit
    ) {
        // An unchanged filter set is ignored after the first application, even if sortSelect
        // differs.
        if (filtersApplied && filterSelect == selectedFilters) return
        filtersApplied = true
        resetPagingSource(sortSelect, filterSelect)
        startFetchingProductsFromPagingSource(onFetch)
    }

    fun getSearchSortUseCase() = searchSortUseCase

    fun isListEnabled() = listEnabled

    fun setListEnabled(isNewValue: Boolean) {
        listEnabled = isNewValue
    }

    /**
     * Only stops the jobs; the last published paging data and view state stay as they were.
     */
    private fun cancelJobs() {
        listLoadJob?.cancel()
        fetchJob?.cancel()
    }

    /**
     * Called for each finished refresh. When the recreation state is complete it becomes Idle and
     * the last opened cell is refreshed; otherwise it only records listRendered. Any other state
     * becomes Idle.
     */
    private fun resetViewState() {
        if (_viewStateFlow.value is ItemsState.RecreatingView) {
            val currentState = _viewStateFlow.value as ItemsState.RecreatingView
            if (currentState.triedToSort && currentState.listRendered) {
                _viewStateFlow.value = ItemsState.Idle
                restoreLastOpenedProductQuantity()
            } else {
                _viewStateFlow.value = ItemsState.RecreatingView(
                    triedToSort = currentState.triedToSort,
                    listRendered = true
                )
            }
        } else {
            _viewStateFlow.value = ItemsState.Idle
        }
    }

    fun setLastOpenedProps(props: ProductCellProps<Item>, position: Int) {
        lastOpenedProps = props
        lastOpenedPosition = position
    }

    /**
     * Blocks the calling thread. Returns the string "false" only when web exclusives are enabled
     * in config and the feature flag is on, and null otherwise. The paging source receives this
     * value when it is built.
     */
    fun webExclusivesEnabled(): String? = runBlocking {
        val webExclusives: WebExclusives? = browseConfig.getConfigs().webExclusives
        if (webExclusives?.enabled != true) {
            null
        } else if (optimizelyFeatureFlag.isEnabled()) {
            "false"
        } else {
            null
        }
    }

    /**
     * Converts the quantity to units, then builds the price with the current price-per-unit
     * setting and the item summary that setting produces.
     */
    fun mapItemToCell(item: Item, quantity: Int): Price? {
        val palletizedQuantity = convertPalletsToUnit(quantity, item.palletQuantity)
        val summary = unitOfMeasurementUseCase.createItemSummaryWithPoc(item, pricePerUnitVisible)
        return itemDiscountMapper.buildItemPrice(item, palletizedQuantity, pricePerUnitVisible, summary)
    }

    fun getPalletizationLiveData(): LiveData<Boolean> {
        return palletizationLiveData
    }

    /**
     * The new value reaches the list through palletEnabledFlow, which makes the fetch pipeline
     * remap its cells.
     */
    fun togglePalletization(isPalletEnabled: Boolean) {
        viewModelScope.launch {
            palletsRepository.setPalletEnabled(isPalletEnabled)
        }
    }

    /**
     * An id with no local entry counts as 0 before conversion.
     */
    fun getPalletizedQuantity(id: String, props: ProductCellProps<Item>): Int {
        return convertUnitToPallets(quantities.getOrDefault(id, 0), props.palletQuantity)
    }

    /**
     * Null when any level of the sort config is missing; the first fetch then passes null as the
     * default option.
     */
    fun getSortOptionItems(): SortOptionsItems? {
        return sortFilterRepository.getConfigs().sortFilterOptions?.sortOptions?.catalogList
    }

    internal fun getCatalogFilterItems(): FilterOptionsItems? {
        return sortFilterRepository.getConfigs().sortFilterOptions?.filterOptions?.catalogList
    }

    fun isFilterType(filter: FilterType): Boolean {
        // Compares the configured string with the enum constant's name, so the match is exact and
        // case-sensitive.
        return (browseConfig.getConfigs().sortFilterType == filter.name)
    }

    fun getCategoryId() = categoryId

    fun getCategoryDisplayName() = categoryDisplayName

    fun onGoToWebButtonTapped() {
        viewModelScope.launch {
            // The tracked path is built from the current category id and is "/category/" alone
            // when no category is set.
            itemsSegment.trackPlatformExperienceSwitched("/category/" + getCategoryId())
        }
    }

    fun logInfoMessage(item: Item?, warningTextRes: Int?) {
        // Only the discontinued stock alert is tracked; any other resource, or null, sends no
        // event.
        when (warningTextRes) {
            R.string.product_card_stock_alert_discountinued -> {
                viewModelScope.launch {
                    itemsSegment.trackAlertDisplayed(AlertDisplayedEventProps(item, "Products", "Categories"))
                }
            }
        }
    }

    /**
     * Tracks the alert for every call, regardless of which warning was shown.
     */
    fun logWarningMessage(item: Item?) {
        viewModelScope.launch {
            itemsSegment.trackAlertDisplayed(AlertDisplayedEventProps(item, "Products", "Categories"))
        }
    }

    fun getOosAdjustments(): HashMap<String, Long?>? {
        return oosAdjustments
    }

    fun getIntents(): SharedFlow<ItemsUpdate> {
        return intents
    }

    /**
     * Hands out the mutable LiveData itself, so callers can post navigation events to it directly.
     */
    fun getNavigationEvents(): MutableLiveData<ProductHeader> {
        return _navigationEvents
    }

    fun getPagingLiveData(): LiveData<PagingData<ProductCellProps<Item>>> {
        return pagingLiveData
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }
}
