/*
 * Backs a Paging 3 list of a mix and match combo's cart items, keyed by page number. Each load
 * takes only the first emission of the search repository's flow and unwraps its result. It then
 * reports page data and facets through onFetch and tracks out-of-stock items against a copy of the
 * cart. Any exception becomes LoadResult.Error instead of propagating.
 */
package com.dranero.android.deals.features.details.mixmatch.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.details.mixmatch.MixMatchSegment
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.flow.first
import unnamed.CartItem
import unnamed.ItemMeta
import unnamed.OutOfStockEvent
import unnamed.ProductTracker
import unnamed.ShopexSearchRepository

/**
 * The items of a mix & match deal ([comboId]), a page at a time from the first (0), filtered and
 * sorted as given. Each page hands its page data and facets to [onFetch] and tracks the items out
 * of stock against the cart.
 */
class GetItems(
    private val getMixMatchUseCase: ShopexSearchRepository,
    private val comboId: String,
    private val segmentExecutor: ProductTracker,
    private val segment: MixMatchSegment,
    private val truckRepository: TruckRepository,
    private val shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy>,
    private val onFetch: (ItemMeta?, ShopexFacets?) -> Unit
) : PagingSource<Int, CartItem>() {

    /**
     * Returning null means a refresh restarts from page 0 rather than near the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, CartItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CartItem> = try {
        val page = params.key ?: 0
        val (items, pageData, facets) = getMixMatchUseCase.searchPage(
            comboId,
            page,
            params.loadSize,
            Pair(shopexSortFilter.first ?: ShopexFilters(), shopexSortFilter.second)
        ).first().getOrThrow()
        onFetch(pageData, facets)
        segmentExecutor.trackOutOfStockItems(
            OutOfStockEvent.OnOutOfStockEvent(type = OutOfStockMethod.Screen, quantities = truckRepository.getCartCopy()),
            items
        )
        // Example: page 2 with hasNext true and 20 items gives prevKey 1 and nextKey 3. An empty
        // page ends paging even when hasNext is true.
        LoadResult.Page(
            data = items,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (pageData?.hasNext == true && items.isNotEmpty()) page + 1 else null
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
