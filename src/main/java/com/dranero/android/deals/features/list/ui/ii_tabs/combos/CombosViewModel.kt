/*
 * Supplies the combo-deals tab with a paged list of deal cells, built on the shared
 * PromotionViewModel with the combo deal type, sort options and page size. On creation and on each
 * reloadPager call, it refreshes selected quantities and then restarts the pager pipeline. That
 * pipeline runs on the IO dispatcher: it applies the current sort and filter state, builds the
 * pager, maps each (deal, page) pair to a DealCellProps and pushes the result into a StateFlow.
 * The UI reads that StateFlow through getProductFlow.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.combos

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
import unnamed.DealPropsMapper
import unnamed.TabsPositionStateRepository
import unnamed.InternetAvailability
import unnamed.Paginator
import unnamed.PlaceholderResolver
import unnamed.SortAndFilterInterceptor
import unnamed.ProductTracker

class CombosViewModel(private val comboMapperUseCase: DealPropsMapper, private val selectPlaceholderImageUseCase: PlaceholderResolver, private val firebase: BrowseFirebaseRemoteConfigProvider, useCase: GetDealsUseCase, private val truckRepository: TruckRepository, sortFilterRepository: SortFilterRepository, segmentExecutor: ProductTracker, private val dispatcher: CoroutinesDispatcherProvider, isInternetAvailable: InternetAvailability, getCurrentPageUseCase: Paginator, productListEventsUseCase: ProductListEventsUseCase, sortAndFilterInterceptor: SortAndFilterInterceptor, tabsPositionStateRepository: TabsPositionStateRepository) : PromotionViewModel(
    truckRepository, segmentExecutor, useCase, dispatcher, isInternetAvailable, getCurrentPageUseCase, productListEventsUseCase, sortFilterRepository, sortAndFilterInterceptor, tabsPositionStateRepository
){

    /**
     * Starts as empty PagingData, so collectors see an empty list before the first page is mapped.
     */
    private val _pagingStateFlow: MutableStateFlow<PagingData<DealCellProps>> = MutableStateFlow(value = PagingData.Companion.empty<DealCellProps>())

    /**
     * Holds the running pipeline so that a rerun can cancel it first.
     */
    private var pagerJob: Job? = null

    init {
        updateSelectedQuantity()
        mapPagerToProps()
    }

    /**
     * Exposes the interceptor's current sort and filter state to callers.
     */
    fun currentPageState() = sortAndFilterInterceptor.state

    override val dealType: DealType
        get() = DealType.COMBO

    /**
     * Null when any level of the sort config is missing, because of the safe-call chain.
     */
    override val sortOptions: SortOptionsItems?
        get() = sortFilterRepository.getConfigs().sortFilterOptions?.sortOptions?.comboList

    /**
     * Read from remote config on every access rather than stored.
     */
    override val pageSize: Int
        get() = firebase.getConfigs().dealsPagination.comboPageSize

    fun getComboFilterOptions(): FilterOptionsItems? {
        return sortFilterRepository.getConfigs().sortFilterOptions?.filterOptions?.comboList
    }

    private fun mapPagerToProps() {
        // Cancelling first stops two pipelines from emitting into the same StateFlow. Because
        // cachedIn uses this job's scope, cancelling also drops the old cached pages.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch(context = dispatcher.io) {
            // Filter state is applied before createPager, so the new pager is built after the
            // filter is set.
            applyFilterState(sortAndFilterState = sortAndFilterInterceptor.state)

            createPager()

            val resId = selectPlaceholderImageUseCase.placeholderResId

            pager.flow.cachedIn(scope = this).map {
                it.map { pair ->
                    val (deal, page) = pair
                    // Overwritten for every mapped item, so it holds the page of the most recently
                    // mapped deal.
                    paginationInfo = page
                    comboMapperUseCase.mapDeal(
                        deal,
                        quantityById,
                        0,
                        currentPage,
                        pageSize,
                        resId,
                    )
                }
            }.collect {
                // Each emission replaces the previous PagingData held by the StateFlow.
                _pagingStateFlow.emit(value = it)
            }
        }
    }

    /**
     * Repeats the init sequence, so quantities are refreshed before the pager restarts.
     */
    fun reloadPager() {
        updateSelectedQuantity()
        mapPagerToProps()
    }

    override fun getProductFlow(): StateFlow<PagingData<DealCellProps>> = _pagingStateFlow
}
