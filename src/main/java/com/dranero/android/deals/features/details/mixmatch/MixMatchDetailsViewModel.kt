/*
 * Drives a paged list of mix-and-match deal items and the cart edits made on them. initialize
 * resets per-session state and builds a Pager whose paging sources take the session id, current
 * filters and sort. Each page item is mapped to product cell props, and the first item also builds
 * and publishes the promotion header. Cart edits store the quantity in localQuantities at once,
 * then call the truck repository in a coroutine and log analytics, which read the pagination and
 * facets stored by the fetch callback. initialize must run before anything touches pager, since it
 * is lateinit and only createPager assigns it.
 */
package com.dranero.android.deals.features.details.mixmatch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsService
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSegmentTrack
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsedomain.shopex.ShopexFacets as BrowseShopexFacets
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.details.mixmatch.paging.GetItems
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppendState
import unnamed.CartItem
import unnamed.DealDetailsMapper
import unnamed.ShopexSearchRepository as GetMixMatchUseCase
import unnamed.ItemMeta as PaginationInfo
import unnamed.LabelProps
import unnamed.OutOfStockEvent
import unnamed.PagingViewModel
import unnamed.SortAndFilterInterceptor
import unnamed.ProductTracker
import unnamed.SearchConfigMapper
import unnamed.toBrowseShopexFilters
import unnamed.toDomain
import com.dranero.android.browsedomain.shopex.toFacets
import unnamed.toDataSourceFacets

class MixMatchDetailsViewModel(
    private val mixMatchPropsMapper: DealDetailsMapper,
    private val truckRepository: TruckRepository,
    private val segment: MixMatchSegment,
    private val segmentExecutor: ProductTracker,
    private val paginationConfig: SearchConfigMapper,
    private val getMixMatchUseCase: GetMixMatchUseCase,
    private val sortFilterRepository: SortFilterRepository,
    private val sortAndFilterInterceptor: SortAndFilterInterceptor,
    private val firebase: BrowseFirebaseRemoteConfigProvider
) : PagingViewModel() {
    val promotionTitle = MutableLiveData<LabelProps>()
    val promotionDescription = MutableLiveData<LabelProps>()
    val pagingLiveData = MutableLiveData<PagingData<ProductCellProps<CartItem>>>()
    /**
     * Keyed by product id and written synchronously by every edit method, before any repository
     * call finishes; removeProduct stores 0 here rather than deleting the entry.
     */
    val localQuantities = HashMap<String, Int>()
    val appendState = MutableLiveData<AppendState>(AppendState.Idle)

    private var promotion: Deals? = null

    private lateinit var pager: Flow<PagingData<CartItem>>
    private var pagingJob: Job? = null

    private var referrerScreen: String = ""
    private var screen: String = ""
    private var sessionId: String = ""
    private var itemPosition: Int = 0

    var facets: ShopexFacets? = null
    /**
     * Starts as an all-zero PaginationInfo and is replaced, possibly with null, by onPagingFetch
     * after each page fetch; analytics calls send whatever value is current.
     */
    var paginationInfo: PaginationInfo? = PaginationInfo(0, 0, 0, 0)

    var sortBy: ShopexSortBy
    private var filters: ShopexFilters? = null

    /**
     * Runs at construction, so sortOptions is read from the repository's config at that moment;
     * PRODUCTNAME_ASC is passed as the fallback for a null default option.
     */
    init {
        sortBy = ShopexSortBy.fromFirebaseOption(
            option = sortOptions?.defaultOption,
            default = ShopexSortBy.PRODUCTNAME_ASC
        )
    }

    /**
     * Resetting promotion makes the header rebuild from the first item of the new pager. The
     * tracker's screen names are updated before createPager so that paging sources built
     * afterwards use them.
     */
    fun initialize(
        id: String,
        referrerScreen: String,
        position: Int,
        screen: String
    ) {
        this.sessionId = id
        promotion = null
        localQuantities.clear()
        this.referrerScreen = referrerScreen
        itemPosition = position
        this.screen = screen
        segmentExecutor.updateScreenName(referrerScreen, screen)
        createPager()
    }

    /**
     * postValue lets the collected states be delivered from any thread. Refresh states feed the
     * inherited loadState and append states feed appendState. Each call launches another collector
     * and does not cancel earlier ones.
     */
    fun pagingFlow(flow: Flow<CombinedLoadStates>) {
        viewModelScope.launch {
            flow.collect { combinedLoadStates ->
                loadState.postValue(combinedLoadStates.refresh.mapLoadState())
                appendState.postValue(combinedLoadStates.append.mapLoadState())
            }
        }
    }

    /**
     * The error's throwable is dropped; Error maps to a plain AppendState.Error().
     */
    private fun LoadState.mapLoadState(): AppendState = when (this) {
        is LoadState.Loading -> AppendState.Loading
        is LoadState.Error -> AppendState.Error()
        is LoadState.NotLoading -> AppendState.Loaded
    }

    /**
     * Logging runs synchronously and can happen before the launched repository call completes. A
     * null filters value turns the whole filter conversion chain into null facets for the tracked
     * map.
     */
    fun addProduct(props: ProductCellProps<CartItem>, quantity: Int) {
        val id = props.id
        val itemCart = props.item
        localQuantities[id] = quantity

        viewModelScope.launch {
            val analyticsData = buildAnalyticsData(
                model = itemCart,
                page = props.page,
                pageItemCount = props.pageItemCount
            )

            truckRepository.addProduct(id, quantity, analyticsData)
        }

        segment.logProductAdded(
            props = props,
            quantity = quantity,
            referrerScreen = referrerScreen,
            filterCategoryApplied = ShopexSegmentTrack(
                filters?.toBrowseShopexFilters()?.toFacets()?.toDataSourceFacets(),
                sortBy,
                ShopexSegmentTrack.TypeFilterTrack.APPLIED
            )
                .buildFiltersMap(),
            pagination = paginationInfo
        )
    }

    /**
     * index is used only for the removal event. The repository removal always uses the REGULAR
     * deals type.
     */
    fun removeProduct(props: ProductCellProps<CartItem>, index: Int) {
        val id = props.id
        localQuantities[id] = 0

        viewModelScope.launch {
            truckRepository.removeDealsProduct(id, CartDealsService.DealsType.REGULAR)
        }

        segment.logProductRemoved(props, index, referrerScreen, paginationInfo)
    }

    /**
     * Uses upsert rather than add, so the repository sets the quantity for an id that may already
     * be in the cart.
     */
    fun updateProduct(props: ProductCellProps<CartItem>, quantity: Int, previousQuantity: Int) {
        val id = props.id
        val itemCart = props.item

        localQuantities[id] = quantity

        viewModelScope.launch {
            val analyticsData = buildAnalyticsData(
                model = itemCart,
                page = props.page,
                pageItemCount = props.pageItemCount
            )
            truckRepository.upsertProduct(id, quantity, analyticsData)
        }

        segment.logQuantityEdited(props, quantity, previousQuantity, referrerScreen, pagination = paginationInfo)
    }

    /**
     * The initial key is 0. cachedIn keeps the paged data in viewModelScope so recollection does
     * not refetch, and bindPagingFlow replaces any previous collector so only this pager feeds
     * pagingLiveData.
     */
    private fun createPager() {
        pager = Pager(
            paginationConfig.buildConfig(),
            0,
            ::getPagingSource
        ).flow.cachedIn(viewModelScope)
        bindPagingFlow()
    }

    private fun getPagingSource(): GetItems {
        // Filters and sort are read each time Pager asks for a new paging source, so a setFilters
        // or sortBy change takes effect only on the next source created.
        return GetItems(getMixMatchUseCase, sessionId, segmentExecutor, segment, truckRepository, Pair(filters?.toBrowseShopexFilters(), sortBy.toDomain()), ::onPagingFetch)
    }

    /**
     * Converts the browse-domain facets to the data-source type; null facets stay null.
     */
    private fun onPagingFetch(paginationInfo: PaginationInfo?, facets: BrowseShopexFacets?) {
        this.paginationInfo = paginationInfo
        this.facets = facets?.toDataSourceFacets()
    }

    private fun bindPagingFlow() {
        // Cancelling first stops an older pager from overwriting pagingLiveData after initialize
        // builds a new one.
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            pager.map { pagingData ->
                pagingData.map { cart ->

                    promotionLoaded(cart)

                    // The cell always shows the repository's quantity; this call only syncs
                    // localQuantities as a side effect.
                    val quantity = copyCartValueToLocalQuantity(cart)

                    // The page number is whatever paginationInfo holds at mapping time, defaulting
                    // to 0 when null, and the page size comes from remote config on each item.
                    mixMatchPropsMapper.toProductCellProps(
                        cart,
                        quantity,
                        paginationInfo?.page ?: 0,
                        firebase.getConfigs().dealsPagination.discountPageSize
                    )
                }
            }.collect {
                // Assigning value needs the main thread; viewModelScope launches on the main
                // dispatcher by default.
                pagingLiveData.value = it
            }
        }
    }

    fun clearLocalQuantities() {
        localQuantities.clear()
    }

    private suspend fun promotionLoaded(item: CartItem) {
        // The header is built from the first mapped item only. Later items and pages skip this,
        // and initialize resets it. When the item has no promotionId, its own id is used
        // for both ids.
        if (promotion == null) {
            val mixAndMatchDetails = Deals(
                generalId = item.promotionId ?: item.id.orEmpty(),
                platformId = item.promotionId ?: item.id,
                type = "INTERACTIVE_COMBO",
                image = item.image ?: "",
                title = item.promotionTitle ?: item.title.orEmpty(),
                description = item.promotionDescription
            )
            // Publishing happens before promotion is set, and the details-page-viewed event fires
            // once per header.
            publishPromotion(mixAndMatchDetails)
            promotion = mixAndMatchDetails
        }
    }

    /**
     * Only an existing entry equal to 0 is overwritten. For example, local 0 and repository 3
     * gives local 3 and returns 3. Local 2 stays 2 and still returns 3. A missing id stays
     * missing, since null is not equal to 0.
     */
    private suspend fun copyCartValueToLocalQuantity(item: CartItem): Int {
        val id = item.id.orEmpty()
        val cartItemQuantity = truckRepository.retrieveQuantity(id)
        val quantity = localQuantities[id]
        if (quantity == 0) localQuantities[id] = cartItemQuantity
        return cartItemQuantity
    }

    private fun buildAnalyticsData(
        model: CartItem?,
        page: Int,
        pageItemCount: Int
    ): AnalyticsData {
        // dealName stays null until the first item has built the header. position is the value
        // given to initialize, not the item's place in the list.
        return AnalyticsData(
            promotionType = "INTERACTIVE_COMBO",
            dealName = promotion?.title,
            name = model?.name,
            dealId = model?.promotionId,
            isSuggested = false,
            comboType = "MIX_AND_MATCH",
            position = itemPosition,
            page = page,
            pageItemCount = pageItemCount
        )
    }

    /**
     * Sets the LiveData values directly with value, unlike pagingFlow, which posts.
     */
    private suspend fun publishPromotion(promotion: Deals) {
        promotionTitle.value = LabelProps(text = promotion.title)
        promotionDescription.value = LabelProps(text = promotion.description)
        segment.logDetailsPageViewed(
            promotion = promotion,
            referrerScreen = referrerScreen,
            position = itemPosition
        )
    }

    /**
     * Changes only the local quantity and analytics, with no truck repository call. The tracked
     * out-of-stock event carries an empty quantities map.
     */
    fun updateLocalQuantity(
        props: ProductCellProps<CartItem>,
        quantity: Int,
        previousQuantity: Int,
        editMethod: EditMethod
    ) {
        val id = props.id

        segment.logQuantityInteraction(editMethod.type, previousQuantity, quantity)
        localQuantities[id] = quantity

        viewModelScope.launch {
            props.item?.let {
                segmentExecutor.trackItemQuantity(
                    OutOfStockEvent.OnOutOfStockEvent(
                        type = OutOfStockMethod.UserInput,
                        quantities = HashMap()
                    ),
                    it,
                    quantity
                )
            }
        }
    }

    /**
     * Only logs, always with the Adjusted edit method; no quantity is stored.
     */
    fun trackQuantityAdjusted(props: ProductCellProps<CartItem>, quantity: Int, previousQuantity: Int) {
        segment.logQuantityEdited(props, quantity, previousQuantity, referrerScreen, EditMethod.Adjusted, paginationInfo)
    }

    /**
     * Reads the repository's config on every access and is null if any level of the nested options
     * is missing.
     */
    val mixAndMatchFilterOptions: FilterOptionsItems?
        get() = sortFilterRepository.getConfigs().sortFilterOptions?.filterOptions?.mixAndMatchDetails
    private val sortOptions: SortOptionsItems?
        get() = sortFilterRepository.getConfigs().sortFilterOptions?.sortOptions?.mixAndMatchDetails

    fun setFilters(newFilters: ShopexFilters?) {
        // Only stores the value; the pager is not rebuilt here, so a new source must be created
        // for it to apply.
        filters = newFilters
    }
}
