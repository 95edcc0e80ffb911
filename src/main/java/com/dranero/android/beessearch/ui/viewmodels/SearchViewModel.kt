/*
 * Backs a product search screen. It pages search results from a search repository through the
 * Paging library, pairs each product with price info, keeps the search history, and reports user
 * actions to Segment. The `partnerStore`, `storeId` and `currentQuery` fields are shared state.
 * `init` and `refresh` fill the first two, and the setters also change `partnerStore` and
 * `currentQuery`. Price mapping and the tracking methods read these fields when they run, so
 * events sent before the first account lookup finishes carry a null store id.
 */
package com.dranero.android.beessearch.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.paging.SearchProductPagingSource
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.webexclusive.GetSignedUrlUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.analytics.SortTrack
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import com.segment.generated.ListSorted
import com.segment.generated.PlatformExperienceSwitched
import com.segment.generated.ProductsSearched
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BrowseFlags
import unnamed.ChooserIntentFactory
import unnamed.FileStorage
import unnamed.OptimizelyFeatureFlag
import unnamed.ProductPriceMapper
import unnamed.SearchProductRepositoryControlUseCase

@Suppress("TooManyFunctions", "LongParameterList")
class SearchViewModel(
    private val sdkAnalytics: SDKAnalyticsDI,
    private val utility: FileStorage,
    private val filterTrack: FilterTrack,
    private val browseFlags: BrowseFlags,
    private val productPriceMapper: ProductPriceMapper,
    searchProductRepositoryControlUseCase: SearchProductRepositoryControlUseCase,
    private val sortFilterRepository: SortFilterRepository,
    private val accountUseCase: AccountUseCase,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val storeRepository: StoreRepository,
    private val sortTrack: SortTrack,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val getSignedUrlUseCase: GetSignedUrlUseCase,
    private val getChooserIntentUseCase: ChooserIntentFactory
) : ViewModel() {

    /**
     * Picked once at construction. Every paging source and every history insert, read and delete
     * afterwards uses this same instance.
     */
    private var searchProductRepository: SearchProductRepository =
        searchProductRepositoryControlUseCase.getSearchProductRepository()

    /**
     * Read by `findProducts` each time a page is mapped to cells. It stays false until the
     * coroutine in `init` sets it.
     */
    private var partnerStore: Boolean = false
    /**
     * Stays null until `init` or `refresh` fetches it from the account. Tracking events copy
     * whatever value it holds at that moment.
     */
    var storeId: String? = null

    /**
     * Filled only by `getSearchHistory`. It stays empty until that method is called and its flow
     * emits.
     */
    private val _searchHistory = MutableLiveData<List<SearchHistory>>()
    private val searchHistory: LiveData<List<SearchHistory>> = _searchHistory

    /**
     * Holds the result of `optimizelyFeatureFlag.isEnabled()`, not the partner-store check. `init`
     * and `refresh` set it.
     */
    private val _partnerStore = MutableLiveData<Boolean>()
    private val partnerStoreLiveData: LiveData<Boolean> = _partnerStore
    /**
     * Starts empty and changes only through `setCurrentQuery`. `trackSortButtonClick` sends it as
     * the search term.
     */
    private var currentQuery: String = ""
    /**
     * The tracker is resolved on the first tracking call. If it is null, every `track` block below
     * is skipped through the safe call.
     */
    val segmentTracker: AnalyticsTracker? by lazy {
        sdkAnalytics.segment()
    }

    /**
     * The three steps run in order inside one coroutine. Assigning `.value` directly works because
     * `viewModelScope` dispatches on the main thread.
     */
    init {
        viewModelScope.launch {
            setPartnerStore(
                partnerStoreUseCase.isPartnerStoreByName(
                    PartnerStoreUseCase.PartnerStoreName.BRF
                )
            )
            storeId = accountUseCase.getStoreId()
            _partnerStore.value = optimizelyFeatureFlag.isEnabled()
        }
    }

    fun getPartnerStoreLiveData(): LiveData<Boolean> {
        return partnerStoreLiveData
    }

    fun getSearchHistoryLiveData(): LiveData<List<SearchHistory>> {
        return searchHistory
    }

    /**
     * Passes the store repository's change stream straight through, so the screen can react when
     * the store switches.
     */
    fun getStoreChangedLiveData() = storeRepository.storeChanged

    /**
     * Fire-and-forget: the caller is not told when the insert finishes or fails.
     */
    fun addEntryToHistory(term: String) {
        viewModelScope.launch {
            searchProductRepository.insertTermOnSearchHistory(term)
        }
    }

    /**
     * Each call builds a new Pager, so callers should keep and collect the returned flow rather
     * than call this again for the same query. With the defaults, each page holds 50 items and so
     * does the first load.
     */
    fun findProducts(
        query: String? = null,
        pagingConfig: PagingConfig = PagingConfig(
            SEARCH_PAGE_SIZE,
            enablePlaceholders = true,
            initialLoadSize = SEARCH_PAGE_SIZE
        ),
        categoryId: String? = null,
        selectedSort: ShopexSortBy,
        selectedFilters: ShopexFilters?,
        onFetch: (SearchProductsPage) -> Unit
    ): Flow<PagingData<ProductCellProps<SearchProduct>>> {
        // The factory runs again whenever a source is invalidated, so the web-exclusives category
        // is re-read then. `cachedIn` sits before the price `map`. Cached pages are therefore raw
        // products, and pricing is redone at collection time using whatever `isPartnerStore()`
        // returns then.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                SearchProductPagingSource(
                    searchProductRepository = searchProductRepository,
                    query = query,
                    selectedSort = selectedSort,
                    selectedFilters = selectedFilters,
                    categoryId = categoryId,
                    onFetch = onFetch,
                    webExclusivesCategory = getWebExclusivesCategory()
                )
            }
        ).flow.cachedIn(viewModelScope).map { pagingData ->
            pagingData.map { searchProduct ->
                ProductCellProps(
                    item = searchProduct,
                    priceInfo = productPriceMapper.buildProductPricing(
                        searchProduct,
                        isPartnerStore()
                    )
                )
            }
        }
    }

    /**
     * Returns null when the remote config has no sort/filter options or no search list.
     */
    fun getFilterSearchList(): FilterOptionsItems? {
        return sortFilterRepository.getConfigs().sortFilterOptions?.filterOptions?.searchList
    }

    fun getCurrentQuery(): String {
        return currentQuery
    }

    /**
     * The collect keeps running while the flow emits, for as long as the ViewModel lives. Each
     * call starts another collector, and every one writes to the same LiveData.
     */
    fun getSearchHistory() {
        viewModelScope.launch {
            searchProductRepository.getAllSearchHistory().collect { history ->
                _searchHistory.value = history.toMutableList()
            }
        }
    }

    fun getSortSearchList(): SortOptionsItems? {
        return sortFilterRepository.getConfigs().sortFilterOptions?.sortOptions?.searchList
    }

    /**
     * Yields the category only when the `enabled` flag is exactly true. A missing `webExclusives`
     * object gives null.
     */
    fun getWebExclusivesCategory(): String? =
        if (browseFlags.webExclusives?.enabled == true) "web_exclusives" else null
    fun isBrowseEnabled() = browseFlags.dealsMessagingEnabled

    /**
     * A null context short-circuits to false without calling the storage helper.
     */
    fun isConnected(context: Context?) = context != null && utility.isConnected(context)

    fun isPartnerStore() = partnerStore

    fun trackFilterClick() = filterTrack.trackFilterClicked("Search")

    /**
     * Adds the cached `storeId` to the page data before handing off to the filter tracker.
     */
    fun trackProductListViewed(
        searchProductsPage: SearchProductsPage,
        trackingInfo: TrackingInfo?,
        totalElements: Long?
    ) = filterTrack.trackProductListViewed(searchProductsPage, trackingInfo, totalElements, storeId)

    /**
     * Labels the screen as "Search" and uses the last query stored through `setCurrentQuery`.
     */
    fun trackSortButtonClick(
        buttonLabel: String,
        buttonName: String
    ) = sortTrack.trackSortButtonClicked(getCurrentQuery(), "Search", buttonLabel, buttonName)

    /**
     * Only the first content entry's `iconImageUrl` is used, and it becomes the destination URL.
     * If it is missing or empty, nothing happens. On success the event is tracked first, then a
     * chooser is launched on the passed context. On error, only a log line is written.
     */
    fun onWebExclusivesButtonClicked(context: Context) = viewModelScope.launch {
        browseFlags.webExclusives?.contents?.firstOrNull()?.iconImageUrl?.takeIf { it.isNotEmpty() }?.let { categoryId ->
            getSignedUrlUseCase.getSignedUrl(
                destinationUrl = categoryId,
                coroutineScope = viewModelScope,
                onSuccess = { signedUrl ->
                    viewModelScope.launch {
                        trackPlatformExperienceSwitched(categoryId)
                        context.startActivity(
                            getChooserIntentUseCase.createViewIntentChooser(
                                signedUrl,
                                context
                            )
                        )
                    }
                },
                onError = {
                    AppLogger.tag("Search").error(null, "Error trying to get the signed URL")
                }
            )
        }
    }

    /**
     * Repeats the `init` sequence, for example after a store change. It returns the launched Job.
     */
    fun refresh() = viewModelScope.launch {
        setPartnerStore(
            partnerStoreUseCase.isPartnerStoreByName(
                PartnerStoreUseCase.PartnerStoreName.BRF
            )
        )
        storeId = accountUseCase.getStoreId()
        _partnerStore.value = optimizelyFeatureFlag.isEnabled()
    }

    fun removeEntryFromHistory(id: Int) {
        viewModelScope.launch {
            searchProductRepository.deleteTermFromSearchHistory(id)
        }
    }

    /**
     * A value set here is replaced by the next `init` or `refresh` lookup.
     */
    fun setPartnerStore(partnerStore: Boolean) {
        this.partnerStore = partnerStore
    }

    fun setCurrentQuery(query: String) {
        this.currentQuery = query
    }

    /**
     * Maps the sort type's substrings to Segment labels. The checks are case-sensitive. For
     * example, "NAME_DESC" gives criteria "Name" and type "Descending". A type with none of the
     * markers sends nulls for both fields.
     */
    fun trackListSorted(sortSelect: ShopexSortBy) {
        var sortType: String? = null
        // "DEFAULT" is tested before "NAME", so a type containing both is reported as "Standard".
        var sortCriteria = if (sortSelect.type.contains("DEFAULT")) {
            "Standard"
        } else if (sortSelect.type.contains("NAME")) {
            "Name"
        } else {
            null
        }

        sortType = if (sortSelect.type.contains("ASC")) {
            "Ascending"
        } else if (sortSelect.type.contains("DESC")) {
            "Descending"
        } else {
            null
        }

        segmentTracker?.track {
            listSorted(
                ListSorted.Builder()
                    .screenName("Search")
                    .listType("Products")
                    .sortCriteria(sortCriteria)
                    .sortType(sortType)
                    .build()
            )
        }
    }

    /**
     * `characters` is the query length; for example, "milk" sends 4. Position and autocomplete
     * suggestions are always sent as null.
     */
    fun trackProductsSearched(query: String, method: SearchTriggerMethod) {
        segmentTracker?.track {
            productsSearched(
                ProductsSearched.Builder()
                    .referrer("Search")
                    .storeId(storeId)
                    .screenName("Search")
                    .position(null)
                    .searchTriggerMethod(method.key)
                    .searchQuery(query)
                    .autocompleteSuggestions(null)
                    .characters(query.length.toLong())
                    .build()
            )
        }
    }

    /**
     * Always reports a switch from the MOBILE to the WEB experience, tagged with the current store
     * id.
     */
    fun trackPlatformExperienceSwitched(url: String) {
        segmentTracker?.track {
            platformExperienceSwitched(
                PlatformExperienceSwitched.Builder()
                    .screenName("Search")
                    .storeId(storeId)
                    .destionationUrl(url)
                    .originalExperience("MOBILE")
                    .directedExperience("WEB")
                    .build()
            )
        }
    }

    companion object {
        /**
         * Used as both the page size and the initial load size in the default paging config.
         */
        private const val SEARCH_PAGE_SIZE = 50
    }

    /**
     * Each `key` is the exact string sent as `searchTriggerMethod` in the products-searched event.
     */
    enum class SearchTriggerMethod(val key: String) {
        TRIGGER_METHOD_KEYBOARD("KEYBOARD_ENTER"),
        TRIGGER_METHOD_AUTOCOMPLETE("AUTOCOMPLETE_CLICK"),
        TRIGGER_METHOD_RECENT_SEARCH("RECENT_SEARCH_SUGGESTION"),
        TRIGGER_METHOD_DEEP_LINK("DEEP_LINK_CLICK"),
        TRIGGER_METHOD_POPULAR("POPULAR")
    }
}
