/*
 * Supplies the UI with a paged list of free-good deal cells on top of the shared promotion view
 * model. Each pass applies the current sort and filter state, rebuilds the pager, maps every
 * loaded page of deals to cell props using the selected quantities, and publishes the result
 * through a state flow. Construction and refresh run the same sequence: update quantities, then
 * restart the pass after cancelling the previous one. Page size and the sort and filter options
 * are read from remote configuration each time they are accessed.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.freegoods

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.common.PromotionViewModel
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsMapper
import unnamed.Paginator
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.SortAndFilterInterceptor
import unnamed.SortAndFilterState
import unnamed.TabsPositionStateRepository

class FreeGoodsViewModel(
    private val mapper: DealsMapper,
    private val firebase: BrowseFirebaseRemoteConfigProvider,
    useCase: GetDealsUseCase,
    private val cart: TruckRepository,
    segmentExecutor: ProductTracker,
    private val dispatcher: CoroutinesDispatcherProvider,
    isInternetAvailable: InternetAvailability,
    getCurrentPageUseCase: Paginator,
    productListEventsUseCase: ProductListEventsUseCase,
    sortFilterRepository: SortFilterRepository,
    sortAndFilterInterceptor: SortAndFilterInterceptor,
    tabsPositionStateRepository: TabsPositionStateRepository
) : PromotionViewModel(
    cart,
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
     * Starts as empty PagingData so collectors have a value before the first page arrives; it is
     * exposed read-only through getProductFlow.
     */
    private val pagingDataState: MutableStateFlow<PagingData<DealCellProps>> =
        MutableStateFlow(PagingData.empty())
    override fun getProductFlow(): StateFlow<PagingData<DealCellProps>> = pagingDataState
    /**
     * Holds the running pass so the next call to mapPagerToProps can cancel it before launching
     * another.
     */
    private var pagerJob: Job? = null

    /**
     * Quantities are updated before the first pass is launched, matching the order used by
     * refresh.
     */
    init {
        updateSelectedQuantity()
        mapPagerToProps()
    }

    /**
     * Reads the interceptor's state on every access rather than keeping a snapshot.
     */
    val currentTabState: SortAndFilterState
        get() = sortAndFilterInterceptor.state

    // Null when the remote config has no sort/filter options; only the free-goods list is used.
    val freeGoodFilterOptions: FilterOptionsItems?
        get() = sortFilterRepository.getConfigs().sortFilterOptions?.filterOptions?.freeGoodList

    fun mapPagerToProps() {
        // Cancelling first stops an outdated pager, built with old filters, from continuing to
        // emit into pagingDataState.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch(dispatcher.io) {
            // Apply the current sort and filter state.
            applyFilterState(sortAndFilterInterceptor.state)
            // Recreate the pager before collecting its pages.
            createPager()
            // cachedIn keeps loaded pages in this pass's scope, so the same PagingData can be
            // collected again without reloading.
            pager.flow.cachedIn(this)
                .map { pagingData ->
                    pagingData.map { (deals, paginationInfo) ->
                        this@FreeGoodsViewModel.paginationInfo = paginationInfo
                        // paginationInfo is overwritten by each mapped page, so it always holds
                        // the value from the most recently mapped page.
                        mapper.map(
                            deals,
                            quantityById,
                            currentPage = currentPage,
                            pageSize = pageSize
                        )
                    }
                }.collect {
                    // A StateFlow keeps only the latest value, so a slow collector skips straight
                    // to the newest PagingData.
                    pagingDataState.emit(it)
                }
        }
    }

    /**
     * Tells the shared base class that this tab handles free-good deals.
     */
    override val dealType: DealType
        get() = DealType.FREE_GOOD

    /**
     * Repeats the init sequence, which rebuilds the pager with the current filter state and
     * quantities.
     */
    fun refresh() {
        updateSelectedQuantity()
        mapPagerToProps()
    }

    /**
     * Read from remote config on every access, so the page size is never cached here.
     */
    override val pageSize: Int
        get() = firebase.getConfigs().dealsPagination.freeGoodPageSize

    /**
     * Null when the config has no sort options, mirroring how the filter options are looked up.
     */
    override val sortOptions: SortOptionsItems?
        get() = sortFilterRepository.getConfigs().sortFilterOptions?.sortOptions?.freeGoodList
}
