/*
 * Drives a paged, sortable and filterable product recommendation list, with optional per-vendor
 * tabs, and reports views, clicks and cart actions to analytics. start stores the cell strings and
 * vendor, then each store change clears the list and calls getRecommendations, which runs
 * startRecommendationRequest in viewModelScope. handleResponse turns the response into UI items,
 * appends or replaces them, and updates viewState, the selected tab's cache and filterSortProps.
 * Filter and sort choices arrive through onSortAndFilterEventApply, are kept in shopexFilters and
 * shopexSortBy, and are sent again as sortFilterParams on every request, including next pages
 * triggered from onItemViewed. latestRequestId lets only the newest request's result count, and
 * isLoadingNextPage stops a second next-page request from starting while one runs.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.RecommenderEvents
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderMultivendorData
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.postOffPrice
import com.dranero.android.beerrecommender.extensions.updateItemsParametersAddedToCart
import com.dranero.android.beerrecommender.extensions.validItems
import com.dranero.android.beerrecommender.features.segmentedquickorder.SegmentedQuickOrderContract
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.manager.tracking.TrackingManager
import com.dranero.android.beerrecommender.model.FilterSortEvents
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.SegmentFilterSortFields
import com.dranero.android.beerrecommender.model.UIItemModel
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.model.toUIModel
import com.dranero.android.beerrecommender.model.experiment.RecommendationTabUiModel
import com.dranero.android.beerrecommender.ui.common.toData
import com.dranero.android.beerrecommender.ui.common.toDomain
import com.dranero.android.beerrecommender.ui.model.state.RequestStatusState
import com.dranero.android.beerrecommender.usecases.GetCurrentAccountUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceParamsV1
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.browsedomain.shopex.toFacets
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import unnamed.FilterSortProps

/**
 * Holds the state of one recommendation list. start must run before responses can become UI items,
 * because handleResponse skips building the recommendation while recommenderCellStrings is null.
 */
class SortAndFilterRecommendationViewModel(
    private val repository: RecommenderRepository,
    private val sortFilterRepository: SortFilterRepository,
    private val storeRepository: StoreRepository,
    private val recommenderManager: RecommenderManager,
    private val trackingManager: TrackingManager,
    private val actionsRecommenderListener: ActionsRecommenderListener,
    private val getRecommenderCellPropsUseCase: GetRecommenderCellPropsUseCase,
    private val getCurrentAccountUseCase: GetCurrentAccountUseCase,
    private val recommenderEvents: RecommenderEvents,
    sdkAnalyticsDI: SDKAnalyticsDI,
) : ViewModel() {

    /**
     * Resolved lazily from Koin on first access rather than through the constructor.
     */
    val productCellControlUseCase: ProductCellControlUseCase by KoinJavaComponent.inject(ProductCellControlUseCase::class.java)

    /**
     * Built once from sdkAnalyticsDI; card views, tab changes, add-all, module load and
     * list-viewed events are sent through it.
     */
    var analyticsHandler: AnalyticsHandler = AnalyticsHandler(sdkAnalyticsDI)

    /**
     * Starts as Loading. It becomes Success on a non-empty response, Empty on an empty first page
     * and Error when the latest non-next-page request fails. It returns to Loading on
     * getRecommendations or clearCache.
     */
    private val _viewState = MutableStateFlow<RequestStatusState>(RequestStatusState.Loading)
    val viewState: StateFlow<RequestStatusState> = _viewState

    /**
     * List currently shown. It is null before the first response and after clearCache, and next
     * pages are appended into it instead of replacing it.
     */
    private val _recommendation: MutableLiveData<UIRecommendationModel> =
        MutableLiveData<UIRecommendationModel>()
    val recommendation: LiveData<UIRecommendationModel> = _recommendation

    /**
     * Snapshot handed to the sort and filter screens. setFilterSortProps rebuilds it after every
     * response, and applySortAndFilterData posts it as given.
     */
    private val _filterSortProps: MutableLiveData<FilterSortProps> = MutableLiveData()
    val filterSortProps: LiveData<FilterSortProps> = _filterSortProps

    /**
     * One tab per vendor, built by setupVendors. Each tab caches the UI model of the last
     * non-empty response received while it was selected, so switchTabs can show it without a new
     * request.
     */
    private val _tabs: MutableStateFlow<SegmentedQuickOrderContract.State> =
        MutableStateFlow(SegmentedQuickOrderContract.State())
    val tabs: StateFlow<SegmentedQuickOrderContract.State> = _tabs.asStateFlow()

    /**
     * Facets derived from the latest filters and sent as selectedFacets. It uses the browsedomain
     * type, while initialFacets uses the datasource type, hence the toData conversion.
     */
    private var newFacets: com.dranero.android.browsedomain.shopex.ShopexFacets? = null
    /**
     * Reads the backing field first and otherwise falls back to the facets of the recommendation
     * currently loaded.
     */
    private var initialFacets: ShopexFacets? = null
        get() = field ?: (recommendation.value?.facets)
    /**
     * Together with shopexSortBy, decides sortFilterParams. Both stay set across requests, so
     * changing one keeps the other.
     */
    var shopexFilters: ShopexFilters? = null
    var shopexSortBy: ShopexSortBy? = null
    private var selectedFilterText: String? = null
    private var selectedSortByText: String? = null
    // Ids of the items whose card view has already been tracked
    private val itemsTracked = mutableListOf<String>()

    private var recommenderCellStrings: RecommenderCellStrings? = null

    private val _alertStateVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    val alertStateVisibility: MutableLiveData<Boolean> = _alertStateVisibility

    /**
     * Index of the selected vendor's tab, or 0 when that vendor is not in the list.
     */
    private var actualSelectedVendorIndex: Int = 0

    /**
     * Vendor passed to start, reused for next-page requests.
     */
    private var vendorId: String? = null

    /**
     * Page of the last accepted response. It is compared with the requested page to tell a next
     * page from a fresh load, and any fresh load resets it to 1.
     */
    private var currentPage: Int = 1
    private val pageSize: Int = 50
    private var isLoadingNextPage = false
    /**
     * Incremented for each request. A response is used only while its id still matches, so an
     * older request finishing later cannot overwrite a newer list.
     */
    private var latestRequestId: Int = 0

    override fun onCleared() {
        super.onCleared()
        clearCache()
    }

    /**
     * Requests currentPage + 1 with the stored vendor and the current sort and filter params. It
     * passes filterProductByVendorId as null, which is what makes startRecommendationRequest treat
     * it as paginated. Does nothing when pagination is off, or when no list is loaded or the list
     * reports no next page.
     */
    private fun fetchNextPage() {
        if (repository.getConfigs().paginationEnabled == true) {
            // Drops triggers while a page request is running. The flag is set before the request
            // starts and cleared when the latest request finishes.
            if (isLoadingNextPage) return
            if (recommendation.value?.hasNextPage != true) return

            isLoadingNextPage = true
            startRecommendationRequest(
                ASUseCaseEnum.QUICK_ORDER,
                vendorId?.let { listOf(it) },
                sortFilterParams,
                null,
                currentPage + 1,
                pageSize
            )
        }
    }

    // Position from which a viewed item triggers loading the next page
    private fun getNextPageIndex(listSize: Int): Int {
        // With 50 items the threshold is 45. With 3 items it is 0, so any viewed item qualifies.
        return (listSize - 5).takeIf { it >= 0 } ?: 0
    }

    /**
     * Fresh load: sets Loading, logs the path params and the request, and asks for page 1, so a
     * successful response replaces the list instead of appending to it.
     */
    fun getRecommendations(
        useCase: ASUseCaseEnum = ASUseCaseEnum.QUICK_ORDER,
        vendorIds: List<String>? = null,
        sortFilterParams: Map<String, String>? = null,
        filterProductByVendorId: Boolean? = null
    ) {
        _viewState.update { RequestStatusState.Loading }
        trackingManager.onTrackActionWithLog {
            NewRelic.recordCustomEvent("pathParams", Configuration.instance.params)
            it.debug("$useCase startRequest")
            it.debug("getRecommendations($sortFilterParams)")
        }
        startRecommendationRequest(useCase, vendorIds, sortFilterParams, filterProductByVendorId)
    }

    /**
     * The currentPage and pageSize parameters shadow the fields, which is why field reads and
     * writes here are qualified with this.
     */
    private fun startRecommendationRequest(
        useCase: ASUseCaseEnum,
        vendorIds: List<String>?,
        sortFilterParams: Map<String, String>?,
        filterProductByVendorId: Boolean?,
        currentPage: Int? = 1,
        pageSize: Int? = 50
    ) {
        trackingManager.onRequestStart()
        val isPaginationEnabled = repository.getConfigs().paginationEnabled == true
        // Only a request without filterProductByVendorId, with pagination on, sends page and
        // pageSize. Vendor tab requests pass true and so are never paged.
        val isPaginationRequest = filterProductByVendorId == null && repository.getConfigs().paginationEnabled == true
        // Example: the field is 1 and fetchNextPage asks for 2, so 1 < 2 marks a next page to
        // append. getRecommendations asks for 1, which is never greater than the field, so its
        // result replaces the list.
        val isNextPageRequest = isPaginationRequest && this.currentPage < (currentPage ?: 1)
        val requestId = ++latestRequestId
        viewModelScope.launch {
            runCatching {
                repository.getRecommendation(
                    useCase = useCase,
                    vendorIds = vendorIds,
                    sortFilterParams = sortFilterParams,
                    filterProductByVendorId = filterProductByVendorId,
                    page = if (isPaginationRequest) currentPage else null,
                    pageSize = if (isPaginationRequest) pageSize else null
                )
            }.onSuccess { recommendationModel ->
                if (requestId != latestRequestId) return@onSuccess
                // Advances only on an accepted success. A failed next page is ignored without
                // touching viewState and leaves this unchanged, so the next trigger asks for the
                // same page again.
                this@SortAndFilterRecommendationViewModel.currentPage = currentPage ?: 1
                handleResponse(recommendationModel, isNextPageRequest)
            }.onFailure { throwable ->
                if (requestId == latestRequestId && !isNextPageRequest) handleResponseError(throwable)
            }

            // Runs after both success and failure of the latest request, because runCatching keeps
            // the coroutine alive, so paging is never left locked.
            if (isPaginationEnabled && requestId == latestRequestId) isLoadingNextPage = false
        }
    }

    /**
     * Inserts every product into the cart manager and logs the add-all with every item in the
     * current list. It then marks the list's valid items as added and shows the alert, which is
     * set with setValue and so needs the main thread.
     */
    fun addAllItemsToTruck(products: List<AlgoSellingProduct>, buttonLabel: String) {
        recommenderManager.insertOrUpdateAllItems(products)
        analyticsHandler.trackAddAllProducts(
            SegmentTracking.logAddAllRecommendation(
                CardLocation.LIST,
                recommendation.value?.items.orEmpty().map { it.item },
                buttonLabel
            )
        )
        recommendation.value?.validItems?.let { validItems ->
            validItems.updateItemsParametersAddedToCart()
        }
        _alertStateVisibility.value = true
    }

    /**
     * Configures a shared FilterViewModel from the props, installs its change callback, then calls
     * onFinish. A missing sort falls back to DEFAULT and missing facets to an empty ShopexFacets.
     * The callback replaces any earlier one and captures isFiltering, so until the next call every
     * change is reported only as a filter change or only as a sort change.
     */
    fun applySortAndFilterData(
        filterViewModel: FilterViewModel,
        filterSortProps: FilterSortProps,
        isFiltering: Boolean = false,
        onFinish: () -> Unit
    ) {
        _filterSortProps.postValue(filterSortProps)
        filterViewModel.resetFilters()
        filterViewModel.sortOptionsItems = filterSortProps.sortFirebaseInfo
        filterViewModel.filterOptionsItems = filterSortProps.filterFirebaseInfo
        filterViewModel.currentSortBy = (
            filterSortProps.selectedSortBy ?: com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.DEFAULT
        )
        filterViewModel.appliedFacets = filterSortProps.selectedFacets ?: ShopexFacets()
        filterViewModel.updateResponse(true, filterSortProps.initialFacets)
        filterViewModel.onFilterChanged = { filters, sortBy ->
            if (isFiltering) {
                onSortAndFilterEventApply(
                    FilterSortEvents.OnFilterChanged(
                        shopexFilters = filters.toDomain(),
                        selectedFilterText = filterViewModel.formattedFilterText
                    )
                )
            } else {
                onSortAndFilterEventApply(
                    FilterSortEvents.OnSortChanged(
                        shopexSortBy = sortBy.toDomain(),
                        selectedSortByText = filterViewModel.filterText
                    )
                )
            }
        }
        onFinish()
    }

    /**
     * Builds UI items only once start has supplied cell strings. For a next page the new items are
     * appended and hasNextPage comes from the new page, while other fields stay from the current
     * model; for example, 50 shown plus 50 received gives 100. An empty response sets Empty only
     * on page 1, so an empty later page leaves the loaded list as it is. Uses setValue, relying on
     * viewModelScope running on the main thread.
     */
    private fun handleResponse(recommendationModel: ASRecommendationModel, isNextPage: Boolean = false) {
        trackingManager.setRecommendation(recommendationModel)
        trackingManager.onRequestSuccess()

        recommenderCellStrings?.let { cellStrings ->
            var uiModel: UIRecommendationModel? =
                recommendationModel.toUIModel { asItemModel ->
                    getRecommenderCellPropsUseCase(
                        item = asItemModel,
                        cardLocation = CardLocation.LIST,
                        useCase = recommendationModel.useCase,
                        isDTaaS = recommendationModel.isDtaas,
                        recommenderCellString = cellStrings
                    )
                }

            if (isNextPage && _recommendation.value != null) {
                val newList = _recommendation.value?.items?.plus(uiModel!!.items)
                uiModel = _recommendation.value?.copy(items = newList.orEmpty(), hasNextPage = uiModel!!.hasNextPage)
            }

            _recommendation.value = uiModel
        }

        if (recommendationModel.items.isNotEmpty()) {
            // The store id is taken from the first item only.
            analyticsHandler.trackQuickOrderModuleLoad(
                SegmentTracking.logQuickOrderModuleLoad(
                    recommendationModel.accountId,
                    recommendationModel.items.first().storeId
                )
            )
            _viewState.update { RequestStatusState.Success }

            // Builds a second model whose cells use each item's own use case, and caches it in the
            // tab that is selected when the response arrives.
            tabs.value.tabs?.takeIf { it.isNotEmpty() }?.let {
                val uiModelForCurrentTab = recommenderCellStrings?.let { cellStrings ->
                    recommendationModel.toUIModel {
                        getRecommenderCellPropsUseCase(
                            item = it,
                            cardLocation = CardLocation.LIST,
                            useCase = it.useCase,
                            isDTaaS = recommendationModel.isDtaas,
                            recommenderCellString = cellStrings
                        )
                    }
                }

                tabs.value.tabs?.get(tabs.value.actualSelectedTab)?.recommendations = uiModelForCurrentTab

            }
        } else if (currentPage == 1) {
            _viewState.update { RequestStatusState.Empty }

        }

        // Rebuilt after every response so initialFacets picks up the facets of the new list.
        setFilterSortProps()
        trackingManager.onRequestFinish()
    }

    /**
     * Reached only for the latest request that is not a next page.
     */
    private fun handleResponseError(exception: Throwable) {
        trackingManager.onRequestError(exception)
        _viewState.update { RequestStatusState.Error }
    }

    /**
     * Without a selected vendor the tabs are left untouched. Each tab starts with no
     * recommendations, so the first switch to it triggers a load.
     */
    fun setupVendors(vendors: List<RecommenderMultivendorData>, selectedVendorId: String? = null) {
        if (selectedVendorId == null) {
            return
        }

        // Falls back to the first tab when the selected vendor is not in the list.
        actualSelectedVendorIndex = vendors.indexOfFirst { it.id == selectedVendorId }.coerceAtLeast(0)

        _tabs.update {
            it.copy(
                tabs = vendors.mapIndexed { index, data ->
                    RecommendationTabUiModel(
                        vendorId = data.id,
                        vendorName = data.name.orEmpty(),
                        tabIndex = index,
                        recommendations = null
                    )
                },
                actualSelectedTab = actualSelectedVendorIndex
            )

        }
    }

    /**
     * Selects the tab and logs the change by vendor name. It then shows the tab's cached model or,
     * if there is none, loads that vendor with filterProductByVendorId true, which is never
     * paginated. When tabs exist, the index must be within the list.
     */
    fun switchTabs(index: Int) {
        _tabs.update { it.copy(actualSelectedTab = index) }

        val uiRecommendationModel = tabs.value.tabs?.get(index)
        analyticsHandler.trackButtonClicked(
            SegmentTracking.logQuickOrderTabChanged(
                RecommenderMultivendorData(uiRecommendationModel?.vendorName)
            )
        )

        if (uiRecommendationModel?.recommendations == null) {
            getRecommendations(
                vendorIds = uiRecommendationModel?.let { listOf(it.vendorId!!) }, filterProductByVendorId = true
            )
        } else {
            _recommendation.postValue(uiRecommendationModel?.recommendations)
        }
    }

    /**
     * Must run before results can be shown, since it supplies the cell strings that handleResponse
     * needs. The vendor and filter flag given here are reused for every reload triggered by a
     * store change.
     */
    fun start(
        recommenderCellStrings: RecommenderCellStrings,
        vendorId: String? = null,
        filterProductByVendorId: Boolean? = null
    ) {
        trackingManager.setTag(TAG)
        this.recommenderCellStrings = recommenderCellStrings
        this.vendorId = vendorId
        observeStoreChanges(vendorId, filterProductByVendorId)
        setFilterSortProps()
    }

    private fun observeStoreChanges(vendorId: String? = null, filterProductByVendorId: Boolean? = null) {
        viewModelScope.launch {
            // LiveData.asFlow delivers any value already held as soon as collection starts, so a
            // load can begin at once. Every later store change clears the list and reloads it.
            storeRepository.storeChanged.asFlow().collect {
                clearCache()
                getRecommendations(
                    vendorIds = vendorId?.let { listOf(it) }, filterProductByVendorId = filterProductByVendorId
                )
            }
        }
    }

    /**
     * Keeps the current sort and stores the filters and their facets for setFilterSortProps. It
     * then reloads page 1 and logs the list-viewed event with the filters and the current item
     * count.
     */
    private fun onFilterChanged(shopexFilters: ShopexFilters?, selectedFilterText: String?) {
        this.shopexFilters = shopexFilters
        newFacets = shopexFilters?.toFacets()
        this.selectedFilterText = selectedFilterText
        // Sends the filters together with the sort chosen earlier.
        getRecommendations(
            sortFilterParams = sortFilterParams
        )

        SegmentTracking.logRecommendationProductListViewed(
            analyticsHandler,
            recommendation.value?.items.orEmpty().map { it.item },
            ASUseCaseEnum.QUICK_ORDER,
            CardLocation.LIST,
            SegmentFilterSortFields(
                selectedFilters = this.shopexFilters?.toData(),
                totalItemCount = recommendation.value?.items?.size?.toLong()
            )
        )
    }

    /**
     * Does two separate jobs: it triggers a next page near the end of the list unless skipFetch is
     * set, and it logs a card view once per item id. For example, with 50 items, viewing index 45
     * or later calls fetchNextPage. itemsTracked is never cleared, not even by clearCache, so an
     * item viewed again after a reload is not logged again.
     */
    fun onItemViewed(item: ASItemModel, position: Int, skipFetch: Boolean = false) {
        val currentItemInTheListIndex = recommendation.value?.items?.indexOfFirst { it.item.id == item.id }
        // The threshold comes from the list size. An item that is not found counts as index
        // 0, or -1 when the list exists but lacks it.
        val nextPageIndex = getNextPageIndex(recommendation.value?.items?.size ?: 0)
        if ((currentItemInTheListIndex ?: 0) >= nextPageIndex && !skipFetch) {
            fetchNextPage()
        }

        if (item.id !in itemsTracked) {
            analyticsHandler.trackCardViewed(
                SegmentTracking.logCardViewedEvent(
                    item = item,
                    useCase = ASUseCaseEnum.QUICK_ORDER,
                    cardLocation = CardLocation.LIST,
                    price = item.postOffPrice,
                    position = position.toLong()
                )
            )
            itemsTracked.add(item.id)
        }
    }

    /**
     * Mirrors onFilterChanged for sorting: the filters stay as they are, page 1 is reloaded, and
     * only the selected sort is logged.
     */
    private fun onSortChanged(shopexSortBy: ShopexSortBy?, selectedSortByText: String?) {
        this.shopexSortBy = shopexSortBy
        this.selectedSortByText = selectedSortByText
        getRecommendations(
            sortFilterParams = sortFilterParams
        )

        SegmentTracking.logRecommendationProductListViewed(
            analyticsHandler,
            recommendation.value?.items.orEmpty().map { it.item },
            ASUseCaseEnum.QUICK_ORDER,
            CardLocation.LIST,
            SegmentFilterSortFields(
                selectedSort = this.shopexSortBy?.toData()
            )
        )
    }

    /**
     * Returns the remote filter list only when the filter flag is true and sort/filter options
     * exist. A null flag counts as disabled.
     */
    internal fun getFilterOptions(): FilterOptionsItems? {
        val isFilterEnabled = repository.getConfigs().isFilterEnabled ?: false
        val sortFilterOptions = sortFilterRepository.getConfigs().sortFilterOptions
        return if (isFilterEnabled && sortFilterOptions != null) {
            sortFilterOptions.filterOptions?.algoList
        } else {
            null
        }
    }

    /**
     * Follows the same rule as getFilterOptions, applied to sort options.
     */
    internal fun getSortOptions(): SortOptionsItems? {
        val isSortEnabled = repository.getConfigs().isSortEnabled ?: false
        val sortFilterOptions = sortFilterRepository.getConfigs().sortFilterOptions
        return if (isSortEnabled && sortFilterOptions != null) {
            sortFilterOptions.sortOptions?.algoList
        } else {
            null
        }
    }

    /**
     * Null when neither filters nor sort are set, so the request carries no sort or filter params.
     * A choice of filters only is sent with sort DEFAULT.
     */
    val sortFilterParams: Map<String, String>?
        get() {
            return if (shopexFilters != null || shopexSortBy != null) {
                ShopexServiceParamsV1(
                    sortBy = shopexSortBy?.toData() ?: com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.DEFAULT,
                    shopexFilters = shopexFilters?.toData()
                ).toMap()
            } else {
                null
            }
        }

    /**
     * Posts with postValue, so it can be called off the main thread. selectedFacets and
     * searchFacets are both derived from the filters, one through newFacets and one directly.
     */
    fun setFilterSortProps() {
        _filterSortProps.postValue(
            FilterSortProps(
                initialFacets = initialFacets,
                selectedFacets = newFacets?.toData(),
                sortFirebaseInfo = getSortOptions(),
                filterFirebaseInfo = getFilterOptions(),
                selectedSortBy = shopexSortBy?.toData(),
                searchFacets = shopexFilters?.toFacets()?.toData()
            )
        )
    }

    fun hideAlertDialog() {
        _alertStateVisibility.value = false
    }

    fun openFilter() {
        actionsRecommenderListener.openHexaFilter()
    }

    /**
     * The list is cleared with postValue, so observers see null slightly later, while viewState
     * turns to Loading at once.
     */
    fun clearCache() {
        _recommendation.postValue(null)
        _viewState.value = RequestStatusState.Loading
        trackingManager.onDataCleared()
    }

    fun openSort() {
        actionsRecommenderListener.openHexaSort()
    }

    /**
     * Logs a 1-based position: an item third in the list logs 3. An item missing from the list
     * logs 0 (index -1 plus 1), and with no list loaded the position is null.
     */
    fun logCardClicked(item: ASItemModel) {
        viewModelScope.launch {
            val currentAccount = getCurrentAccountUseCase()
            val listPosition = recommendation.value?.items?.firstOrNull { it.item.id == item.id }
            val listPositionValue = recommendation.value?.items?.indexOfFirst { it == listPosition }?.plus(1)
            recommenderEvents.logCardClicked(
                CardLocation.LIST,
                recommendation.value?.items?.size ?: 0,
                currentAccount?.country.orEmpty(),
                currentAccount?.accountId.orEmpty(),
                listPositionValue,
                item
            )
        }
    }

    /**
     * Both label arguments are the fixed show_offer_details value.
     */
    fun logLinkClicked(item: ASItemModel, cardLocation: CardLocation) {
        viewModelScope.launch {
            val currentAccount = getCurrentAccountUseCase()
            recommenderEvents.linkClicked(
                currentAccount?.country.orEmpty(),
                "show_offer_details",
                "show_offer_details",
                cardLocation,
                item.useCase
            )
        }
    }

    /**
     * Rebuilds the cell props of the stored item with the same id, using the given strings and the
     * list's use case and DTaaS flag; the argument supplies only the id. Other items are kept, and
     * nothing changes when no item matches or no list is loaded. Uses setValue, so it must be
     * called on the main thread.
     */
    fun onItemUpdated(item: ASItemModel, recommenderCellStrings: RecommenderCellStrings) {
        val oldUiModel = _recommendation.value?.items?.firstOrNull {
            it.item.id == item.id
        }

        val uiModel: UIItemModel? = oldUiModel?.copy(
            props = getRecommenderCellPropsUseCase(
                item = oldUiModel.item,
                cardLocation = CardLocation.LIST,
                useCase = _recommendation.value?.useCase ?: ASUseCaseEnum.QUICK_ORDER,
                isDTaaS = _recommendation.value?.isDtaaS ?: false,
                recommenderCellString = recommenderCellStrings
            )
        )

        val recommendationUiModel = _recommendation.value?.copy(
            items = _recommendation.value?.items?.map {
                if (it.item.id == uiModel?.item?.id) {
                    uiModel ?: it
                } else {
                    it
                }
            } ?: emptyList()
        )

        _recommendation.value = recommendationUiModel
    }

    /**
     * Single entry point used by the filter screen callback. It routes each event to the filter
     * handler or the sort handler.
     */
    fun onSortAndFilterEventApply(event: FilterSortEvents) {
        when (event) {
            is FilterSortEvents.OnFilterChanged -> onFilterChanged(event.shopexFilters, event.selectedFilterText)
            is FilterSortEvents.OnSortChanged -> onSortChanged(event.shopexSortBy, event.selectedSortByText)
        }
    }

    companion object {
        const val TAG = "SortAndFilterRecommendationViewModel"
    }
}
