/*
 * Drives a Compose product-search screen: it holds Compose state that the UI reads and plain
 * fields that steer each request. Two init blocks load store details and flags. They then open
 * either the discovery experiment or the idle screen with recent searches, category tiles and
 * pallet mode. Typing goes through onSearchQueryChanged, either to autocomplete or back to the
 * idle screen. doSearch requests a page of products, and updateSearchList turns each page into a
 * result, empty or error state. The quantity handlers work on productList and productQuantities
 * and call the add, update or remove cart helpers, which rebuild the affected cell and publish a
 * fresh copy of the list.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.exceptions.NarcoticContentException
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beessearch.ui.interactors.ConfigAnalyticsInteractor
import com.dranero.android.beessearch.ui.interactors.ExperienceInteractor
import com.dranero.android.beessearch.ui.interactors.FilterAndSortInteractor
import com.dranero.android.beessearch.ui.interactors.PalletsInteractor
import com.dranero.android.beessearch.ui.interactors.ProductOperationsInteractor
import com.dranero.android.beessearch.ui.interactors.SearchInteractor
import com.dranero.android.beessearch.ui.interactors.UserInteractor
import com.dranero.android.beessearch.ui.model.AutocompleteTypeEnum
import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.model.ProductCellMapperComposeParameters
import com.dranero.android.browsecommons.segment.model.EditMethod
import com.dranero.android.browsecommons.segment.model.VariantSwitchedType
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import com.segment.generated.AutocompleteSuggestionsItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.SearchCategoryData
import unnamed.DiscoveryInformation
import unnamed.ListFilteredParameters
import timber.log.Timber
import unnamed.SearchParametersFlags
import unnamed.SearchUiState
import unnamed.SortFilterState
import unnamed.VariantItem as VariantProps
import unnamed.getQuantityOrZero

/**
 * Most UI-facing values are Compose states exposed through getters, and the rest are plain fields
 * read when a request or tracking event is built. Properties and init blocks run in the order
 * written, so the second init block sees every field declared above it.
 */
class SearchComposeViewModel(
    private val searchInteractor: SearchInteractor,
    private val productOperationsInteractor: ProductOperationsInteractor,
    private val filterAndSortInteractor: FilterAndSortInteractor,
    private val experienceInteractor: ExperienceInteractor,
    private val palletsInteractor: PalletsInteractor,
    private val userInteractor: UserInteractor,
    private val configAnalyticsInteractor: ConfigAnalyticsInteractor
) : ViewModel() {

    /**
     * Built from the facets of the last non-empty page together with the configured sort and
     * filter options; null until a page with products arrives.
     */
    private var sortFilterState: SortFilterState? = null
    private var experimentCategories: DiscoveryInformation? = null
    /**
     * Set from outside; it turns an empty page into the Hidden state and an error into the Offline
     * state.
     */
    private var isOffline = false
    private var facets: ShopexFacets? = null
    private var algoliaMetadata: AlgoliaMetadata? = null
    /**
     * Page size reported by the last non-empty page's pagination, passed along with add, edit and
     * remove events.
     */
    private var paginationSize: Int? = null
    /**
     * Read once at start-up from the unified account info; an ABI store turns off search tracking
     * and the other-stores check in getFilterState.
     */
    private var isAbiStore = false
    private var storeId: String? = null
    /**
     * Kept for the caller through its getter and setter; nothing else in this class reads it.
     */
    private var lastOpenedQuantity: Int? = null
    private var isMultiStoreEnabled = false
    private var isOtherStoreFlagDismissed = false
    /**
     * Set after each non-empty page from shouldShowOtherStoresWarning, and reset to false when a
     * new search starts.
     */
    private var isProductsFromOtherStores = false
    /**
     * Position in productList that restoreLastOpenedProductQuantity refreshes; doSearch clears it
     * for every new search.
     */
    private var lastOpenedIndex: Int? = null
    private var isPalletEnabled = false
    /**
     * The collector started by loadPalletizationState, kept so cancelPalletizationAndClear can
     * stop it.
     */
    private var palletizationJob: Job? = null
    /**
     * Mirrors the pallet mode seen by loadPalletizationState; while it is true,
     * isPalletizationEligible returns false.
     */
    private var isPalletizationActive = false
    /**
     * Autocomplete request for the current text; it is cancelled before a new autocomplete, a full
     * search or an emptied query, so an older query cannot publish late.
     */
    internal var dynamicResultsJob: Job? = null
    private var isBrfStore = false
    /**
     * First page index; doSearch resets currentPage to it for every new search.
     */
    private var initialPage = 0

    /**
     * Category tiles from loadExperimentCategories; while non-empty and the tiles flag is on, the
     * idle, no-result and dynamic screens use their tile variants.
     */
    private val categories = mutableStateOf(emptyList<SearchCategoryData>())
    private val searchQuery = mutableStateOf("")
    private var recentSearches = mutableStateOf(emptyList<SearchHistory>())
    /**
     * The single screen state that the UI reads through getViewState; every branch below ends by
     * writing it.
     */
    private val viewState = mutableStateOf<SearchUiState>(SearchUiState.Idle)
    private val isLoadingMore = mutableStateOf(false)
    private val totalResults = mutableStateOf(0)
    private val isSearching = mutableStateOf(false)
    /**
     * Facets and metadata of the last page, plus whether that page started a new search (true) or
     * extended one (false).
     */
    private val searchPageState = mutableStateOf<ListFilteredParameters?>(null)
    private val isDiscoveryLoading = mutableStateOf(false)
    private val outOfStockVisible = mutableStateOf(false)
    /**
     * Backing list of result cells, appended per page and edited in place by position; views
     * always get a copy made with toList, so later edits never change a state already published.
     */
    private val productList = mutableListOf<ProductCellProps<Item>>()
    /**
     * Selected quantity per product id, stored in pallets when it comes from the cart; the
     * tracking calls read it as the old quantity before it is overwritten.
     */
    private var productQuantities = mutableMapOf<String, Int>()
    /**
     * Marks product ids shown through onVariantRedirect; the next cart change on such a product
     * may remove its first variant from the cart and then clears the mark.
     */
    private var productAddingFlags = mutableMapOf<String, Boolean>()
    /**
     * Starts as an empty Job so the first cancel has something to act on; each doSearch replaces
     * it with the running search.
     */
    private var searchJob: Job = Job()
    /**
     * Starts true so the first recent-search emission draws the idle screen;
     * removeFromRecentSearch sets it again so the list shown after a deletion is redrawn.
     */
    private var isRecentSearchBusy = true
    /**
     * Next page to request; it grows by one after every page that has products.
     */
    private var currentPage = initialPage
    /**
     * Products asked for per request.
     */
    private val pageSize = 50

    private var sortBy: ShopexSortBy = ShopexSortBy.DEFAULT
    private var filters = ShopexFilters()
    private var searchOrigin = ""
    private var displayStoreName = ""

    /**
     * Flags sent with every search; doSearch sends a copy whose itemFromAnyStore is also cleared
     * when search is limited to the current store.
     */
    private val cartPriceState: SearchParametersFlags

    init {
        val isExtendedSearchEnabled = configAnalyticsInteractor.browseFlags.isExtendedSearchEnabled
        val webExclusives = configAnalyticsInteractor.browseFlags.webExclusives
        // Priceless (web-exclusive) products are answered only when webExclusives is present and
        // enabled; the extended search answers products of any store.
        cartPriceState = SearchParametersFlags(
            pricelessResponseAllowed = webExclusives?.enabled == true,
            itemFromAnyStore = isExtendedSearchEnabled
        )
    }

    /**
     * Computed after the first init block, because initializers and init blocks run in textual
     * order.
     */
    private val isSortEnabled: Boolean = filterAndSortInteractor.dynamicFilterEnabled()

    private val isDynamicResultsLoading = mutableStateOf(false)

    private var autocompleteType = AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_QUERY
    private var autocompleteSource = ""

    private val currentStoreChecked = mutableStateOf(true)
    private val isDiscoveryVisible = mutableStateOf(false)

    private var dsmIsPurchasable = false
    private var isApiExceptionHandlingEnabled = false
    private var isSearchOnlyInCurrentStore = false

    /**
     * Runs after every field above has its initial value, which the load functions called here
     * rely on.
     */
    init {
        // Store and account details are loaded before anything else runs
        runBlocking {
            isBrfStore = searchInteractor.isPartnerStoreByName(PartnerStoreUseCase.PartnerStoreName.BRF)
            storeId = userInteractor.storeId()

            isMultiStoreEnabled = configAnalyticsInteractor.browseFlags.multiContractEnabled
            // Only the first emission of the account flow is read; with no emission, the ABI flag
            // stays false and the display name is empty.
            val accountInfo = userInteractor.unifiedAccountInfo().firstOrNull()
            isAbiStore = accountInfo?.isABIStore == true
            displayStoreName = accountInfo?.storeInfo?.currentStore?.displayName ?: ""
            isPalletEnabled = configAnalyticsInteractor.browseFlags.palletizationEnabled
        }

        dsmIsPurchasable = configAnalyticsInteractor.searchConfigs().dsmIsPurchasable
        isApiExceptionHandlingEnabled = configAnalyticsInteractor.searchConfigs().isApiExceptionHandlingEnabled
        isSearchOnlyInCurrentStore = configAnalyticsInteractor.searchConfigs().searchOnlyInCurrentStoreCheckbox

        // With the discovery experiment on, discovery information is fetched first and
        // loadInitialData runs when it returns; otherwise the discovery area is shown at once.
        if (configAnalyticsInteractor.searchConfigs().discoveryExperiment) {
            loadDiscoveryExperiment()
        } else {
            isDiscoveryVisible.value = true
            loadInitialData()
        }
    }

    fun getSearchInteractor(): SearchInteractor = searchInteractor

    fun getAlgoliaMetadata(): AlgoliaMetadata? = algoliaMetadata

    fun isApiExceptionHandlingEnabledFlag(): Boolean = isApiExceptionHandlingEnabled

    fun getOutOfStockFlow(): State<Boolean> = outOfStockVisible

    fun getSortFilterState(): SortFilterState? = sortFilterState

    fun getFilters(): ShopexFilters = filters

    fun getIsDiscoveryVisible(): MutableState<Boolean> = isDiscoveryVisible

    fun getSearchPageState(): ListFilteredParameters? = searchPageState.value

    fun getIsLoadingMore(): MutableState<Boolean> = isLoadingMore

    fun getTotalResults(): MutableState<Int> = totalResults

    fun getLastOpenedIndex(): Int? = lastOpenedIndex

    fun getLastOpenedQuantity(): Int? = lastOpenedQuantity

    fun getPaginationSize(): Int? = paginationSize

    fun getSearchHistoryMutable(): MutableState<List<SearchHistory>> = recentSearches

    fun isSearchOnlyInCurrentStoreEnabled(): Boolean = isSearchOnlyInCurrentStore

    fun isCurrentStoreChecked(): Boolean = currentStoreChecked.value

    fun getSearchQuery(): MutableState<String> = searchQuery

    fun getViewState(): SearchUiState = viewState.value

    fun getIsSearching(): MutableState<Boolean> = isSearching

    fun isOtherStoreFlagDismissedFlag(): Boolean = isOtherStoreFlagDismissed

    fun getSortBy(): ShopexSortBy = sortBy

    fun isSortEnabledFlag(): Boolean = isSortEnabled

    fun getIsDiscoveryLoading(): MutableState<Boolean> = isDiscoveryLoading

    fun getIsDynamicResultsLoading(): State<Boolean> = isDynamicResultsLoading

    fun isPalletEnabledFlag(): Boolean = isPalletEnabled

    fun getExperimentCategories(): DiscoveryInformation? = experimentCategories

    /**
     * Both option getters read the search list of the remote sort-and-filter configuration and
     * give null when any level along that chain is missing.
     */
    fun getSortOptionsItems(): SortOptionsItems? =
        filterAndSortInteractor.sortFilterConfigs().sortFilterOptions?.sortOptions?.searchList

    fun getFilterOptionsItems(): FilterOptionsItems? =
        filterAndSortInteractor.sortFilterConfigs().sortFilterOptions?.filterOptions?.searchList

    fun setProductsFromOtherStores(value: Boolean) {
        isProductsFromOtherStores = value
    }

    fun setOffline(offline: Boolean) {
        isOffline = offline
    }

    fun setAutocompleteType(type: AutocompleteTypeEnum) {
        autocompleteType = type
    }

    fun setAutocompleteSource(source: String) {
        autocompleteSource = source
    }

    fun setSearchPageState(parameters: ListFilteredParameters?) {
        searchPageState.value = parameters
    }

    fun setLastOpenedIndex(index: Int?) {
        lastOpenedIndex = index
    }

    fun setLastOpenedQuantity(quantity: Int?) {
        lastOpenedQuantity = quantity
    }

    fun setSearchOrigin(origin: String) {
        searchOrigin = origin
    }

    fun setViewState(state: SearchUiState) {
        viewState.value = state
    }

    fun setSortBy(sort: ShopexSortBy) {
        sortBy = sort
    }

    fun setExperimentCategories(categories: DiscoveryInformation?) {
        experimentCategories = categories
    }

    fun setFacets(facets: ShopexFacets?) {
        this.facets = facets
    }

    fun setFilters(filters: ShopexFilters) {
        this.filters = filters
    }

    fun setOtherStoreFlagDismissed(dismissed: Boolean) {
        isOtherStoreFlagDismissed = dismissed
    }

    /**
     * Read from the flags on each call, so a changed flag takes effect on the next read.
     */
    fun shouldShowVatLabel(): Boolean = configAnalyticsInteractor.browseFlags.vatLabelEnabled

    /**
     * A DTaaS account (one that buys only from partner sellers) is told to register with the
     * sellers, where the DTaaS views are on.
     */
    suspend fun shouldShowDtaasAlert(): Boolean =
        configAnalyticsInteractor.browseFlags.showDTaaSAccountViews && userInteractor.isDtaasAccount()

    /**
     * True when at least one of the four autocomplete kinds is enabled; observeDynamicResults asks
     * the server only in that case.
     */
    fun isAutocompleteEnabled(): Boolean {
        return configAnalyticsInteractor.searchConfigs().recentAutocompleteEnabled ||
                configAnalyticsInteractor.searchConfigs().brandAutocompleteEnabled ||
                configAnalyticsInteractor.searchConfigs().queryAutocompleteEnabled ||
                configAnalyticsInteractor.searchConfigs().skuAutocompleteEnabled
    }

    /**
     * All four must hold: the page has items in other stores, multi-store is on, the
     * current-store-only option exists, and its box is checked.
     */
    fun shouldShowOtherStoresWarning(productsAreFromOtherStores: Boolean): Boolean {
        return productsAreFromOtherStores &&
                isMultiStoreEnabled &&
                isSearchOnlyInCurrentStore &&
                isCurrentStoreChecked()
    }

    /**
     * False once pallet mode is active, so loadPalletizationState starts its collector only when
     * pallet mode is off at that moment.
     */
    fun isPalletizationEligible(): Boolean {
        return configAnalyticsInteractor.browseFlags.palletizationEnabled &&
                dsmIsPurchasable &&
                !isPalletizationActive
    }

    /**
     * Empties the results and the query, then redraws the idle screen; the same call also cancels
     * any running search.
     */
    fun clearSearch() {
        productList.clear()
        searchQuery.value = ""
        doSearchWithoutTrigger()
    }

    fun endSearchSession() {
        isSearching.value = false
        configAnalyticsInteractor.searchTracker.trackMoreInformationClosed()
    }

    /**
     * Stops the pallet-mode collector before running the base class's onCleared.
     */
    fun cancelPalletizationAndClear() {
        palletizationJob?.cancel()
        super.onCleared()
    }

    /**
     * Loads recent searches, category tiles and pallet mode in parallel coroutines; whichever
     * arrives redraws the idle screen.
     */
    private fun loadInitialData() {
        loadRecentSearches()
        loadExperimentCategories()
        loadPalletizationState()
    }

    /**
     * The discovery area is made visible only when no discovery information came back, and the
     * idle data is loaded after the fetch either way.
     */
    fun loadDiscoveryExperiment() {
        setViewState(SearchUiState.Loading)
        viewModelScope.launch {
            setExperimentCategories(experienceInteractor.discoveryInformation())
            getIsDiscoveryVisible().value = getExperimentCategories() == null
            loadInitialData()
        }
    }

    /**
     * Collects for the life of viewModelScope, so every change to the stored history updates
     * recentSearches; the idle screen is redrawn only while isRecentSearchBusy is set.
     */
    fun loadRecentSearches() {
        viewModelScope.launch {
            searchInteractor.getAllSearchHistory().collect { history ->
                recentSearches.value = history
                if (isRecentSearchBusy) {
                    isRecentSearchBusy = false
                    doSearchWithoutTrigger()
                }
            }
        }
    }

    /**
     * A failure of the categories flow is logged and ends the collection, leaving the last tiles
     * in place.
     */
    fun loadExperimentCategories() {
        viewModelScope.launch {
            val categoriesFlow = experienceInteractor.categories()
            try {
                // A category without id or name is dropped; a tile's colours are its position's.
                CategoriesMapFlow(categoriesFlow)
                    .collect { categoryList ->
                        categories.value = categoryList
                        // The first screen again with the tiles, once they arrive.
                        if (categoryList.isNotEmpty() && searchQuery.value.isEmpty()) doSearchWithoutTrigger()
                    }
            } catch (t: Throwable) {
                Timber.e(t, "Error getting categories")
            }
        }
    }

    /**
     * Takes the current pallet mode first, then keeps following the flow only while eligible; an
     * ineligible start leaves isPalletizationActive at that first value.
     */
    fun loadPalletizationState() {
        palletizationJob = viewModelScope.launch {
            isPalletizationActive = palletsInteractor.palletsFlow.value
            if (!isPalletizationEligible()) return@launch
            palletsInteractor.palletsFlow.collect { isPallet ->
                isPalletizationActive = isPallet
            }
        }
    }

    /**
     * Flips the stored pallet mode; the new value reaches this class through palletsFlow.
     */
    fun togglePalletization() {
        viewModelScope.launch {
            palletsInteractor.updatePalletMode(!palletsInteractor.palletsFlow.value)
        }
    }

    /**
     * Stores the query as it is when the coroutine runs, which is after doSearch has trimmed it.
     */
    private fun addToRecentSearch() {
        viewModelScope.launch {
            searchInteractor.insertTermOnSearchHistory(getSearchQuery().value)
        }
    }

    /**
     * Sets the busy mark before deleting, so the history emission that follows the deletion
     * redraws the idle screen.
     */
    fun removeFromRecentSearch(id: Int) {
        viewModelScope.launch {
            isRecentSearchBusy = true
            searchInteractor.deleteTermFromSearchHistory(id)
        }
    }

    /**
     * An emptied query cancels autocomplete and returns to the idle screen; any other text starts
     * or restarts autocomplete.
     */
    fun onSearchQueryChanged() {
        if (searchQuery.value.isEmpty()) {
            dynamicResultsJob?.cancel()
            doSearchWithoutTrigger()
        } else {
            observeDynamicResults()
        }
    }

    /**
     * Picks the screen shown with no search in progress, cancelling any running search so it
     * cannot replace the choice. A discovery experiment with both a title and terms wins. Next
     * comes the category-tiles variant, which shows up to three recent searches (five stored give
     * the first three). Otherwise the screen is Idle with no history and Initial with some.
     */
    private fun doSearchWithoutTrigger() {
        searchJob.cancel()
        if (configAnalyticsInteractor.searchConfigs().discoveryExperiment) {
            if (!experimentCategories?.title.isNullOrBlank() && !experimentCategories?.terms.isNullOrEmpty()) {
                setViewState(SearchUiState.Initial)
                return
            }
        }
        if (configAnalyticsInteractor.browseFlags.categoryTilesOnSearchExptEnabled && categories.value.isNotEmpty()) {
            setViewState(
                if (recentSearches.value.isEmpty()) {
                    SearchUiState.InitExpt(categories.value, searchQuery.value.isEmpty())
                } else {
                    SearchUiState.RecentSearchesExpt(
                        categories.value,
                        recentSearches.value.take(3),
                        searchQuery.value.isEmpty()
                    )
                }
            )
            return
        }
        setViewState(if (recentSearches.value.isEmpty()) SearchUiState.Idle else SearchUiState.Initial)
    }

    /**
     * Runs one request. A new search (loadMore false) trims the query, stores it in history,
     * clears the list, quantities and last-opened index, and restarts at initialPage. Load-more
     * keeps all of that and requests currentPage, which grows after each page with products. Any
     * earlier search or autocomplete is cancelled first, so only the latest request reaches the
     * collector.
     */
    fun doSearch(method: SearchViewModel.SearchTriggerMethod? = null, loadMore: Boolean = false) {
        dynamicResultsJob?.cancel()
        searchJob.cancel()
        searchJob = viewModelScope.launch {
            getIsLoadingMore().value = loadMore
            getIsSearching().value = false

            getSearchQuery().value = getSearchQuery().value.trim()
            if (!getIsLoadingMore().value) {
                setViewState(SearchUiState.Refreshing)
                addToRecentSearch()
                productList.clear()
                setLastOpenedIndex(null)
                productQuantities.clear()
                currentPage = initialPage
                // Only new searches are tracked, and only when a trigger method is given.
                method?.let { trackSearchTriggered(it) }
                setProductsFromOtherStores(false)
            }

            // itemFromAnyStore is sent only when extended search is on and the current-store-only
            // option is off; with both on it goes as false.
            searchInteractor.searchProducts(
                getSearchQuery().value,
                currentPage,
                getSortBy(),
                getFilters(),
                pageSize,
                cartPriceState.copy(itemFromAnyStore = cartPriceState.itemFromAnyStore && !isSearchOnlyInCurrentStoreEnabled())
            ).collect(DoSearchCollector(this@SearchComposeViewModel, loadMore))
        }
    }

    /**
     * The query length is sent as its character count, read before the query can change.
     */
    fun trackSearchTriggered(method: SearchViewModel.SearchTriggerMethod) {
        val query = searchQuery.value
        configAnalyticsInteractor.searchTracker.trackProductsSearched(
            method,
            storeId,
            query,
            query.length.toLong(),
            buildAutocompleteSuggestions(method),
            isTrackingEnabled()
        )
    }

    /**
     * Gives a one-item list describing the autocomplete kind only for autocomplete-triggered
     * searches, and null for every other trigger.
     */
    fun buildAutocompleteSuggestions(method: SearchViewModel.SearchTriggerMethod): List<AutocompleteSuggestionsItem>? {
        return listOf(
            AutocompleteSuggestionsItem.Builder()
                .isQuerySuggestions(autocompleteType == AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_QUERY)
                .isBrand(autocompleteType == AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_BRAND)
                .isSku(autocompleteType == AutocompleteTypeEnum.AUTOCOMPLETE_TYPE_SKU)
                .destionationUrl(null)
                .build()
        ).takeIf { method == SearchViewModel.SearchTriggerMethod.TRIGGER_METHOD_AUTOCOMPLETE }
    }

    /**
     * Search and result-list events are flagged as tracked only for the checked current store of a
     * non-ABI account.
     */
    fun isTrackingEnabled(): Boolean {
        return isCurrentStoreChecked() && !isAbiStore
    }

    fun trackSearchCleared() {
        configAnalyticsInteractor.searchTracker.trackProductsSearchStarted(storeId)
    }

    fun trackCategorySelected(category: SearchCategoryData) {
        configAnalyticsInteractor.searchTracker.trackSearchCategoryTilesClicked(category, searchOrigin, storeId)
    }

    fun trackCategoryViewed(categoryData: SearchCategoryData) {
        configAnalyticsInteractor.searchTracker.trackCategoryViewed(categoryData, storeId)
    }

    /**
     * Maps the sort type by substring: DEFAULT is checked before NAME and ASC before DESC. A type
     * containing NAME and DESC gives Name and Descending, and a type with neither part gives null
     * for that part.
     */
    fun trackSortSelected(sortSelect: ShopexSortBy) {
        val type = when {
            sortSelect.type.contains("DEFAULT") -> "Standard"
            sortSelect.type.contains("NAME") -> "Name"
            else -> null
        }
        val direction = when {
            sortSelect.type.contains("ASC") -> "Ascending"
            sortSelect.type.contains("DESC") -> "Descending"
            else -> null
        }
        configAnalyticsInteractor.searchTracker.trackListSorted(type, direction)
    }

    fun trackSortButtonClick(buttonLabel: String, buttonName: String) {
        filterAndSortInteractor.sortButtonClicked(searchOrigin, "Search", buttonLabel, buttonName)
    }

    fun trackFilterClick() {
        filterAndSortInteractor.filterClicked("Search")
    }

    /**
     * Each of these cart events sends currentPage, which counts pages already loaded from
     * initialPage; after one page it is 1.
     */
    private fun trackProductAdded(item: Item, newQuantity: Int) {
        viewModelScope.launch {
            configAnalyticsInteractor.searchTracker.trackProductAdded(
                configAnalyticsInteractor.currencyString(),
                currentPage.toLong(),
                getPaginationSize()?.toLong(),
                item,
                newQuantity,
                storeId
            )
        }
    }

    private fun trackProductEdited(item: Item, oldQuantity: Int, newQuantity: Int) {
        viewModelScope.launch {
            configAnalyticsInteractor.searchTracker.trackProductQuantityEdited(
                configAnalyticsInteractor.currencyString(),
                currentPage.toLong(),
                getPaginationSize()?.toLong(),
                item,
                oldQuantity,
                newQuantity,
                storeId
            )
        }
    }

    private fun trackProductRemoved(item: Item, oldQuantity: Int) {
        viewModelScope.launch {
            configAnalyticsInteractor.searchTracker.trackProductRemoved(
                configAnalyticsInteractor.currencyString(),
                currentPage.toLong(),
                getPaginationSize()?.toLong(),
                item,
                oldQuantity,
                storeId
            )
        }
    }

    /**
     * Sends the selected quantity before and after a change, the edit method and the vendor.
     */
    private fun trackQuantityInteraction(
        oldQuantity: Int,
        quantity: Int,
        editMethod: String,
        vendorId: String?
    ) {
        viewModelScope.launch {
            configAnalyticsInteractor.searchTracker.trackQuantityInteraction(
                oldQuantity,
                quantity,
                editMethod,
                vendorId,
                storeId
            )
        }
    }

    /**
     * Called for every page, empty ones included, with the active filters; the total is null when
     * the page has no pagination.
     */
    fun trackSearchResults(page: SearchProductsPage) {
        val trackingInfo = TrackingInfo("Search", "Search", selectedFilters = filters)
        filterAndSortInteractor.productListViewed(
            page,
            trackingInfo,
            page.pagination?.totalElements?.toLong(),
            storeId,
            isTrackingEnabled()
        )
    }

    /**
     * Uses the category of the first web-exclusive content entry; with none or an empty id it does
     * nothing, and an error from the request is ignored.
     */
    fun onWebExclusivesButtonClicked(context: Context): Job {
        return viewModelScope.launch {
            val categoryId = configAnalyticsInteractor.browseFlags.webExclusives?.contents?.firstOrNull()?.categoryId
            if (!categoryId.isNullOrEmpty()) {
                userInteractor.openWebExclusives(
                    categoryId,
                    viewModelScope,
                    onSuccess = { redirectPath ->
                        userInteractor.openSignedUrlChooserIntent(context, categoryId, redirectPath)
                    },
                    onError = { }
                )
            }
        }
    }

    /**
     * These two internal functions give code in the same module access to the private page and
     * error handling.
     */
    internal suspend fun callUpdateSearchList(productsPage: SearchProductsPage, loadMore: Boolean) = updateSearchList(productsPage, loadMore)

    internal fun callHandleError(error: Throwable) = handleError(error)

    /**
     * The page state marks whether it began a new search. An empty load-more page with products
     * already listed keeps the list and ends loading-more. Any other empty page goes to
     * getFilterState, and a page with products is appended.
     */
    private suspend fun updateSearchList(searchProductsPage: SearchProductsPage, loadMore: Boolean) {
        setSearchPageState(
            ListFilteredParameters(
                loadMore.not(),
                searchProductsPage.facets,
                searchProductsPage.metadata
            )
        )
        trackSearchResults(searchProductsPage)
        val state = if (searchProductsPage.products.isEmpty()) {
            if (loadMore && productList.isNotEmpty()) {
                isLoadingMore.value = false
                SearchUiState.SearchResult(productList.toList())
            } else {
                getFilterState(searchProductsPage)
            }
        } else {
            listWithProductsState(searchProductsPage)
        }
        setViewState(state)
    }

    /**
     * Checked in order: offline hides results, then a multi-store non-ABI account whose products
     * exist in other stores gets NoResults unless that notice was dismissed, then the tiles
     * variant if tiles exist, then NoResults.
     */
    fun getFilterState(page: SearchProductsPage): SearchUiState {
        if (isOffline) {
            return SearchUiState.Hidden
        }
        if (isMultiStoreEnabled && isAbiStore.not()) {
            val details = page.details
            if (details?.haveItemsInOtherStores == true && isOtherStoreFlagDismissed.not()) {
                return SearchUiState.NoResults
            }
        }
        return if (configAnalyticsInteractor.browseFlags.categoryTilesOnSearchExptEnabled && categories.value.isNotEmpty()) {
            SearchUiState.SearchResultNothingFoundExpt(
                categories.value,
                searchQuery.value.isEmpty()
            )
        } else {
            SearchUiState.NoResults
        }
    }

    /**
     * Each product is converted to an item, and its cart quantity in units is turned into pallets
     * with that product's pallet quantity. That value becomes the cell's selected quantity. An
     * item without id is looked up in the cart under an empty id and gets no map entry.
     */
    private suspend fun listWithProductsState(page: SearchProductsPage): SearchUiState {
        algoliaMetadata = page.metadata
        paginationSize = page.pagination?.size
        facets = page.facets
        // Out-of-stock messaging is refreshed only in pallet mode with its flag on, and it is true
        // when any product on the page is unavailable; otherwise the last value stays.
        if (palletsInteractor.palletsFlow.value && configAnalyticsInteractor.browseFlags.outOfStockMessagingEnabled) {
            outOfStockVisible.value = page.products.any { !it.available }
        }
        sortFilterState = SortFilterState(facets, getSortOptionsItems(), getFilterOptionsItems())
        val products = page.products.map { searchProduct ->
            val item = productOperationsInteractor.searchProductToItem(searchProduct)
            val cartQuantity = productOperationsInteractor.cartQuantity(item.id ?: "")
            val palletQuantity = palletsInteractor.unitsToPallets(cartQuantity, searchProduct.palletQuantity)
            item.id?.let { productQuantities[it] = palletQuantity }
            productOperationsInteractor.composeProps(
                ProductCellMapperComposeParameters(
                    product = item,
                    cartQuantity = cartQuantity,
                    pallet = palletsInteractor.palletsFlow.value,
                    selectedQuantity = productQuantities.getQuantityOrZero(item.id),
                    isOldBRFPoc = isBrfStore,
                    isPurchasable = dsmIsPurchasable,
                    priceAvailable = searchProduct.available
                )
            )
        }
        productList.addAll(products)
        // Advanced only here, so the next load-more asks for the following page.
        currentPage++
        isLoadingMore.value = false
        totalResults.value = page.pagination?.totalElements ?: 0
        isProductsFromOtherStores = shouldShowOtherStoresWarning(page.details?.haveItemsInOtherStores == true)
        return SearchUiState.SearchResult(productList.toList())
    }

    /**
     * A narcotic-content error takes precedence over being offline; any other error while online
     * is shown as a generic error.
     */
    private fun handleError(error: Throwable) {
        setViewState(
            when {
                error is NarcoticContentException -> SearchUiState.NarcoticContent
                isOffline -> SearchUiState.Offline
                else -> SearchUiState.Error(error)
            }
        )
    }

    /**
     * With nothing in the cart, a non-zero selection is added. Otherwise the selection converted
     * to units is compared with the cart, and nothing happens when they match. A mismatch removes
     * the product for zero and updates it for anything else.
     */
    fun onButtonClicked(selectedQuantity: Int, productCell: ProductCellProps<Item>, position: Int) {
        viewModelScope.launch {
            val cartQty = productOperationsInteractor.cartQuantity(productCell.id)
            if (cartQty == 0 && selectedQuantity != 0) {
                addProductToCart(selectedQuantity, productCell, position)
                return@launch
            }

            if (palletsInteractor.palletsToUnits(selectedQuantity, productCell.item.palletQuantity) != cartQty) {
                if (selectedQuantity == 0) {
                    removeProductFromCart(productCell, position)
                } else {
                    updateProductOnCart(selectedQuantity, productCell, position)
                }
            }
        }
    }

    /**
     * Passes a copy of the cell at that position, so later replacements of productList entries do
     * not alter the cell being handled.
     */
    fun onProductButtonClicked(quantity: Int, position: Int) {
        onButtonClicked(quantity, productList[position].copy(), position)
    }

    /**
     * The quantity is clamped between 0 and the product's maximum stock; if that quantity calls
     * for a variant, the product switches to its box variant instead of changing the selection.
     */
    fun onAddProductClicked(quantity: Int, productCell: ProductCellProps<Item>, position: Int) {
        val (validQuantity) = productOperationsInteractor.validateQuantity(
            quantity,
            productCell.item.palletQuantity,
            0,
            productOperationsInteractor.maxStock(productCell.item.solutionType, productCell.item)
        )
        if (productOperationsInteractor.shouldRedirectToVariant(productCell.item, validQuantity)) {
            onVariantRedirect(position)
        } else {
            updateSelectQuantityForProduct(validQuantity, productCell, position)
        }
    }

    /**
     * The decrease is validated against the same bounds and tracked with the previous selected
     * quantity as the old value.
     */
    fun onDecreaseQuantity(
        quantity: Int,
        product: ProductCellProps<Item>,
        position: Int
    ) {
        val decreasedQuantity = productOperationsInteractor.decreaseQuantity(quantity)
        val (validQuantity) = productOperationsInteractor.validateQuantity(
            decreasedQuantity,
            product.item.palletQuantity,
            0,
            productOperationsInteractor.maxStock(product.item.solutionType, product.item)
        )
        trackQuantityInteraction(
            productQuantities.getQuantityOrZero(product.id),
            validQuantity,
            EditMethod.MINUS.type,
            product.item.vendorId
        )
        updateSelectQuantityForProduct(validQuantity, product, position)
    }

    fun onIncreaseQuantity(quantity: Int, product: ProductCellProps<Item>, position: Int) {
        val increasedQuantity = productOperationsInteractor.increaseQuantity(quantity)
        val (validQuantity) = productOperationsInteractor.validateQuantity(
            increasedQuantity,
            product.item.palletQuantity,
            0,
            productOperationsInteractor.maxStock(product.item.solutionType, product.item)
        )
        if (productOperationsInteractor.shouldRedirectToVariant(product.item, validQuantity)) {
            onVariantRedirect(position)
        } else {
            trackQuantityInteraction(
                productQuantities.getQuantityOrZero(product.id),
                validQuantity,
                EditMethod.PLUS.type,
                product.item.vendorId
            )
            updateSelectQuantityForProduct(validQuantity, product, position)
        }
    }

    /**
     * The entered quantity is tracked and applied without validation or variant redirect in this
     * function.
     */
    fun onFreeFormQuantityEntered(
        quantity: Int,
        product: ProductCellProps<Item>,
        position: Int
    ) {
        trackQuantityInteraction(
            productQuantities.getQuantityOrZero(product.id),
            quantity,
            EditMethod.FREE_FORM.type,
            product.item.vendorId
        )
        updateSelectQuantityForProduct(quantity, product, position)
    }

    /**
     * Uses a copy of the current cell; a quantity that calls for a variant redirects instead of
     * changing the selection.
     */
    fun onSelectQuantityChanged(quantity: Int, position: Int) {
        val productCell = productList[position].copy()
        if (productOperationsInteractor.shouldRedirectToVariant(productCell.item, quantity)) {
            onVariantRedirect(position)
        } else {
            updateSelectQuantityForProduct(quantity, productCell, position)
        }
    }

    /**
     * A disabled variant, or the one already shown, is ignored. Otherwise the cell at index is
     * rebuilt for the chosen variant, using its cart quantity in pallets as the selection.
     */
    fun onVariantClicked(
        variantProps: VariantProps,
        productCellProps: ProductCellProps<Item>,
        index: Int
    ) {
        if (!variantProps.isDisabled && variantProps.id != productCellProps.item.itemPackageId) {
            viewModelScope.launch {
                val redirectedProduct = productOperationsInteractor.selectedVariant(
                    productList[index].item,
                    variantProps.id
                )
                val cartQuantity = productOperationsInteractor.cartQuantity(redirectedProduct.id ?: "")
                val palletSelectionQuantity =
                    palletsInteractor.unitsToPallets(cartQuantity, redirectedProduct.palletQuantity)

                configAnalyticsInteractor.searchTracker.trackVariantSwitched(
                    redirectedProduct,
                    VariantSwitchedType.MANUAL,
                    storeId
                )
                // A variant without id is stored under an empty key.
                productQuantities[redirectedProduct.id ?: ""] = palletSelectionQuantity

                val newProductCell = productOperationsInteractor.composeProps(
                    ProductCellMapperComposeParameters(
                        product = redirectedProduct,
                        cartQuantity = cartQuantity,
                        pallet = palletsInteractor.palletsFlow.value,
                        selectedQuantity = productQuantities.getQuantityOrZero(redirectedProduct.id),
                        isOldBRFPoc = isBrfStore,
                        isPurchasable = dsmIsPurchasable
                    )
                )
                productList[index] = newProductCell
                setViewState(SearchUiState.SearchResult(productList.toList()))
            }
        }
    }

    /**
     * Replaces the cell with the box variant and marks it as redirected. The selection is one more
     * than its cart quantity in pallets, so a variant with 2 in the cart is offered with 3.
     */
    fun onVariantRedirect(index: Int) {
        viewModelScope.launch {
            getIsSearching().value = true
            configAnalyticsInteractor.searchTracker.trackMoreInformationViewed()
            val redirectedProduct = productOperationsInteractor.selectedVariant(
                productList[index].item,
                ItemPackageId.BOX
            )
            val cartQuantity = productOperationsInteractor.cartQuantity(redirectedProduct.id ?: "")
            val palletSelectionQuantity =
                palletsInteractor.unitsToPallets(cartQuantity, redirectedProduct.palletQuantity)
            redirectedProduct.id?.let { productAddingFlags[it] = true }
            configAnalyticsInteractor.searchTracker.trackVariantSwitched(
                redirectedProduct,
                VariantSwitchedType.AUTOMATIC,
                storeId
            )
            val newProductCell = productOperationsInteractor.composeProps(
                ProductCellMapperComposeParameters(
                    product = redirectedProduct,
                    cartQuantity = cartQuantity,
                    pallet = palletsInteractor.palletsFlow.value,
                    selectedQuantity = palletSelectionQuantity + 1,
                    isOldBRFPoc = isBrfStore,
                    redirected = true
                )
            )
            productList[index] = newProductCell
            setViewState(SearchUiState.SearchResult(productList.toList()))
        }
    }

    /**
     * Adds the selection converted to units, then refreshes the cell. For a product marked by
     * onVariantRedirect, its first variant is removed from the cart and the mark is cleared. Does
     * nothing for an item without id.
     */
    private fun addProductToCart(selectedQuantity: Int, productCell: ProductCellProps<Item>, position: Int) {
        val product = productCell.item
        val productId = product.id ?: return
        viewModelScope.launch {
            val addedUnits = palletsInteractor.palletsToUnits(selectedQuantity, product.palletQuantity)
            productOperationsInteractor.addItem(productId, addedUnits, product, "", position)
            trackProductAdded(product, addedUnits)
            updateSelectQuantityForProduct(selectedQuantity, productCell, position)
            if (productAddingFlags[productId] == true) {
                val childProductId = product.variants.firstOrNull()?.id
                if (childProductId != null) {
                    productOperationsInteractor.removeItem(childProductId)
                }
                productAddingFlags[productId] = false
            }
        }
    }

    /**
     * Reads the cart quantity before removal so the event reports what was removed, then shows a
     * selection of zero and clears any redirect mark.
     */
    private fun removeProductFromCart(productCell: ProductCellProps<Item>, position: Int) {
        val product = productCell.item
        val productId = productCell.item.id ?: return
        viewModelScope.launch {
            val oldQuantity = productOperationsInteractor.cartQuantity(productId)
            productOperationsInteractor.removeItem(productId)
            trackProductRemoved(product, oldQuantity)
            updateSelectQuantityForProduct(0, productCell, position)
            if (productAddingFlags[productId] == true) {
                productAddingFlags[productId] = false
            }
        }
    }

    /**
     * After updating, a redirected product's first variant is removed only when the new units
     * exceed the old cart quantity; the redirect mark is cleared either way.
     */
    private fun updateProductOnCart(selectedQuantity: Int, productCell: ProductCellProps<Item>, position: Int) {
        val product = productCell.item
        val productId = product.id ?: return
        viewModelScope.launch {
            val editedUnits = palletsInteractor.palletsToUnits(selectedQuantity, product.palletQuantity)
            val oldQuantity = productOperationsInteractor.cartQuantity(productId)
            productOperationsInteractor.updateQuantity(
                productId,
                editedUnits,
                product,
                "",
                position
            )
            trackProductEdited(product, oldQuantity, editedUnits)
            updateSelectQuantityForProduct(selectedQuantity, productCell, position)
            if (productAddingFlags[productId] == true) {
                val childProductId = product.variants.firstOrNull()?.id
                if (childProductId != null && editedUnits > oldQuantity) {
                    productOperationsInteractor.removeItem(childProductId)
                }
                productAddingFlags[productId] = false
            }
        }
    }

    /**
     * Records the requested selection, then rebuilds the cell from the cart. When composeProps
     * gives a different quantity, that change is tracked as an adjustment.
     */
    private fun updateSelectQuantityForProduct(quantity: Int, productCell: ProductCellProps<Item>, position: Int) {
        viewModelScope.launch {
            productQuantities[productCell.id] = quantity

            val cartQuantity = productOperationsInteractor.cartQuantity(productCell.id)
            val newProps = productOperationsInteractor.composeProps(
                ProductCellMapperComposeParameters(
                    product = productCell.item,
                    cartQuantity = cartQuantity,
                    pallet = palletsInteractor.palletsFlow.value,
                    selectedQuantity = productQuantities.getQuantityOrZero(productCell.id),
                    isOldBRFPoc = isBrfStore,
                    redirected = productAddingFlags[productCell.id] == true,
                    isPurchasable = dsmIsPurchasable
                )
            )

            newProps.quantity?.let { newQuantity ->
                if (newQuantity != quantity) {
                    trackQuantityInteraction(
                        productQuantities.getQuantityOrZero(productCell.id),
                        newQuantity,
                        EditMethod.ADJUSTED.type,
                        productCell.item.vendorId
                    )
                }
            }
            // The cell is replaced only if the position still holds the same product; a search
            // that cleared or reloaded the list in the meantime makes the update be dropped.
            if (position < productList.size && productList[position].id == newProps.id) {
                productList[position] = newProps
                setViewState(SearchUiState.SearchResult(productList.toList()))
            }
        }
    }

    /**
     * With autocomplete enabled, the previous request is cancelled and a new one is collected.
     * Otherwise the dynamic screen is shown, with tiles and up to three recent searches when the
     * tiles flag is on and tiles exist.
     */
    fun observeDynamicResults() {
        if (isAutocompleteEnabled()) {
            dynamicResultsJob?.cancel()
            dynamicResultsJob = viewModelScope.launch {
                getSearchInteractor().searchAutocomplete(getSearchQuery().value, DynamicResultsCancelAction(this@SearchComposeViewModel))
                    .collect(DynamicResultsCollector(this@SearchComposeViewModel))
            }
        } else {
            setViewState(
                if (configAnalyticsInteractor.browseFlags.categoryTilesOnSearchExptEnabled && categories.value.isNotEmpty()) {
                    SearchUiState.DynamicResultsExpt(categories.value, recentSearches.value.take(3))
                } else {
                    SearchUiState.DynamicResults
                }
            )
        }
    }

    /**
     * Re-reads the last opened product's cart quantity and rebuilds its cell; with no stored index
     * nothing happens, and any exception inside, such as an index past the list's end, is
     * discarded by runCatching.
     */
    fun restoreLastOpenedProductQuantity() {
        viewModelScope.launch {
            runCatching {
                val index = getLastOpenedIndex() ?: return@launch
                val product = productList[index]
                val cartPalletQuantity = productOperationsInteractor.cartQuantity(product.id)
                // Stored in pallets, the same unit listWithProductsState uses for selections.
                productQuantities[product.id] =
                    palletsInteractor.unitsToPallets(cartPalletQuantity, product.item.palletQuantity)
                val newProduct = productOperationsInteractor.composeProps(
                    ProductCellMapperComposeParameters(
                        product = product.item,
                        cartQuantity = cartPalletQuantity,
                        pallet = palletsInteractor.palletsFlow.value,
                        selectedQuantity = productQuantities.getQuantityOrZero(product.id),
                        isOldBRFPoc = isBrfStore,
                        isPurchasable = dsmIsPurchasable
                    )
                )
                productList[index] = newProduct
                setViewState(SearchUiState.SearchResult(productList.toList()))
            }
        }
    }
}
