/*
 * Loads deals one page at a time for the Paging library by calling the deals use case and taking
 * the first result it emits. The stored deal type and sort enums are converted to the domain enums
 * by matching constant names. Each successful load first passes the page's pagination info and
 * facets to onFetch, then returns the page. Keys are zero-based page indexes and paging only moves
 * forward.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.common

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dranero.android.beesdatasource.datasource.common.PaginationInfo
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.deals.domain.GetDealsUseCase
import kotlinx.coroutines.flow.firstOrNull
import unnamed.toBrowseShopexFilters
import unnamed.toDataSourceFacets
import unnamed.toDatasourceDeals
import unnamed.toPaginationInfo

class GetPagingDeals(
    private val dealType: DealType,
    private val getDealsUseCase: GetDealsUseCase,
    private val shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy>,
    private val onFetch: (pageInfo: PaginationInfo, facets: ShopexFacets?) -> Unit
) : PagingSource<Int, Pair<Deals, PaginationInfo>>() {
    private val fallbackError = Exception()

    /**
     * The scroll position is ignored, so a refresh always starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<Deals, PaginationInfo>>) = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Deals, PaginationInfo>> = try {
        val pageIndex = params.key ?: 0
        // valueOf throws if no domain constant has the same name; that exception is caught below
        // and returned as LoadResult.Error.
        val type = DealsType.valueOf(dealType.name)
        val sort =
            shopexSortFilter.first?.toBrowseShopexFilters() to
                com.dranero.android.browsedomain.shopex.ShopexSortBy.valueOf(shopexSortFilter.second.name)
        // If the use case's flow completes without emitting, the load fails with fallbackError.
        val dealsResult =
            getDealsUseCase.fetchDeals(
                type,
                pageIndex,
                params.loadSize,
                sort
            ).firstOrNull() ?: return LoadResult.Error(
                fallbackError
            )
        val deals = dealsResult.first
        val pageInfo = dealsResult.second
        val facets = dealsResult.third
        // Uses the page number reported by the server, not pageIndex. For example, with totalPages
        // 3, page 2 ends paging and page 1 asks for pageIndex + 1; zero total pages also ends
        // paging.
        val nextKey = if (pageInfo.totalPages == 0 || pageInfo.page == pageInfo.totalPages - 1) null
        else pageIndex + 1

        // Runs on every successful load, including appends, before the page reaches the adapter.
        onFetch.invoke(pageInfo.toPaginationInfo(), facets?.toDataSourceFacets())
        val finalDeals =
            deals.map { it.toDatasourceDeals() to pageInfo.toPaginationInfo() }
        LoadResult.Page(
            data = finalDeals,
            prevKey = null,
            nextKey = nextKey,
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
