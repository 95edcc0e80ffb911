/*
 * Supplies the discounts tab with a paged list of deal cells and works out a price for a single
 * deal. On creation and on each refresh, it updates the selected quantities and then starts a job
 * that reads the store flag and applies the current sort and filter state. That job then builds
 * the base class pager and turns each paged item into cell props, emitting them into the flow
 * returned by getProductFlow. The isAbiStore flag is set inside that job and read by both cell
 * mapping and createDealPrice, so prices worked out before the job reads it treat the store as
 * non-ABI.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.discounts

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.common.PromotionViewModel
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealCellFactory
import unnamed.TabsPositionStateRepository
import unnamed.InternetAvailability
import unnamed.Paginator
import unnamed.SortAndFilterInterceptor
import unnamed.ProductTracker
import unnamed.SortAndFilterState
import unnamed.DealsMapper.Companion.toItemPrice

class DiscountsViewModel(
    private val mapper: DealCellFactory,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val firebase: BrowseFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
    useCase: GetDealsUseCase,
    truckRepository: TruckRepository,
    segmentExecutor: ProductTracker,
    private val dispatcher: CoroutinesDispatcherProvider,
    isInternetAvailable: InternetAvailability,
    getCurrentPageUseCase: Paginator,
    productListEventsUseCase: ProductListEventsUseCase,
    sortFilterRepository: SortFilterRepository,
    sortAndFilterInterceptor: SortAndFilterInterceptor,
    tabsPositionStateRepository: TabsPositionStateRepository
) : PromotionViewModel(
    truckRepository,
    segmentExecutor,
    useCase,
    dispatcher,
    isInternetAvailable,
    getCurrentPageUseCase,
    productListEventsUseCase,
    sortFilterRepository,
    sortAndFilterInterceptor,
    tabsPositionStateRepository
) {

    /**
     * Stays false until the mapping job reads the user repository, and a null result from the
     * repository also counts as false.
     */
    private var isAbiStore: Boolean = false
    private val discountsState: PagingData<DealCellProps> = PagingData.empty()
    /**
     * Starts with empty paging data, so collectors get an empty list until the first mapped page
     * is emitted.
     */
    private val discountsStateFlow: MutableStateFlow<PagingData<DealCellProps>> =
        MutableStateFlow(discountsState)
    /**
     * Kept so each new call to mapPagerToProps can cancel the previous collection; otherwise two
     * pagers could emit into the same state flow.
     */
    private var mapPagerJob: Job? = null

    init {
        updateSelectedQuantity()
        mapPagerToProps()
    }

    override fun getProductFlow(): StateFlow<PagingData<DealCellProps>> {
        return discountsStateFlow
    }

    /**
     * Null when any level of the remote sort and filter config is missing, and read again on every
     * access.
     */
    override val sortOptions: SortOptionsItems?
        get() = sortFilterRepository.getConfigs().sortFilterOptions?.sortOptions?.discountList

    val sortFilterState: SortAndFilterState
        get() = sortAndFilterInterceptor.state

    val discountFilterOptions: FilterOptionsItems?
        get() = sortFilterRepository.getConfigs().sortFilterOptions?.filterOptions?.discountList

    override val dealType: DealType
        get() = DealType.DISCOUNT

    /**
     * Read from remote config on every access, and also passed to each cell as its pageItemCount.
     */
    override val pageSize: Int
        get() = firebase.getConfigs().dealsPagination.discountPageSize

    /**
     * Repeats the init steps in the same order, so quantities are updated before the pager is
     * rebuilt and its cells are mapped.
     */
    fun refresh() {
        updateSelectedQuantity()
        mapPagerToProps()
    }

    fun mapPagerToProps() {
        mapPagerJob?.cancel()
        mapPagerJob = viewModelScope.launch(dispatcher.main) {
            // first() takes a single value, so a later change to the store flag is only picked up
            // on the next call to this method.
            isAbiStore = userRepository.isAbiStore().first() ?: false
            applyFilterState(sortAndFilterInterceptor.state)
            createPager()
            // cachedIn uses this job's scope, so cancelling the job on the next call also drops
            // the cached pages.
            pager.flow
                .cachedIn(scope = this)
                .map { pagingData ->
                    pagingData.map { (deals, paginationInfo) ->
                        this@DiscountsViewModel.paginationInfo = paginationInfo
                        // Each item is destructured into its deal and pagination info, and the
                        // info from the item mapped most recently overwrites the shared
                        // paginationInfo field.
                        mapper.createDealCell(
                            deal = deals,
                            quantities = quantityById,
                            isABIStore = isAbiStore,
                            page = currentPage,
                            pageItemCount = pageSize
                        )
                    }
                }
                .collect { pagingData -> discountsStateFlow.emit(pagingData) }
        }
    }

    fun createDealPrice(item: Deals, quantity: Int): Price? {
        val prices = item.pricesFromFirstPromotionItem
        // Discount ranges are always requested. For a non-ABI store the list becomes
        // DiscountRangesOption followed by PricePerUOM, and for an ABI store only
        // DiscountRangesOption.
        val options = arrayListOf<PriceOptions>().apply { add(PriceOptions.DiscountRangesOption) }
        // Price per unit of measure is hidden for ABI stores
        if (!isAbiStore) options.add(PriceOptions.PricePerUOM)
        // The last argument is the stepped-discount check, built from the same price steps
        // converted with toItemPrice plus the deal's isSteppedDiscount flag.
        return priceUseCase.calculatePrice(
            prices,
            quantity,
            options,
            checkSteppedDiscountPriceUseCase(
                prices.map { priceStep -> priceStep.toItemPrice() },
                item.isSteppedDiscount
            )
        )
    }
}
