/*
 * Pages a product search for the Paging library, keyed by page index. load turns the key into
 * SearchProductParameters, takes the first page the repository's flow emits, hands it whole to
 * onFetch, and keys the next page from hasNext. Any failure becomes a LoadResult.Error instead of
 * being thrown.
 */
package com.dranero.android.beesdatasource.datasource.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductParameters
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import kotlinx.coroutines.flow.first

/**
 * The pages of a product search (by text and/or category), page 0 first. Each page fetched is also
 * handed to [onFetch]; with a web-exclusives category, the search also answers the products without
 * a price that only the web sells.
 */
class SearchProductPagingSource(
    private val searchProductRepository: SearchProductRepository,
    private val query: String?,
    private val selectedSort: ShopexSortBy,
    private val selectedFilters: ShopexFilters?,
    private val categoryId: String?,
    private val onFetch: (SearchProductsPage) -> Unit,
    private val webExclusivesCategory: String?
) : PagingSource<Int, SearchProduct>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchProduct> {
        // The first load has no key, so paging starts at page 0.
        val page = params.key ?: 0
        return try {
            // pageSize follows the library's loadSize, which can be larger on the initial load;
            // first() throws if the flow completes without emitting, and that is caught below.
            val productsPage = searchProductRepository.findProductsAsync(
                SearchProductParameters(
                    query = query,
                    page = page,
                    sortBy = selectedSort,
                    pageSize = params.loadSize,
                    shopexFilters = selectedFilters,
                    categoryId = categoryId,
                    pricelessResponseAllowed = webExclusivesCategory != null
                )
            ).first()
            onFetch(productsPage)
            // Example: page 2 with hasNext true gives prevKey 1 and nextKey 3; page 0 has no
            // previous page, and a null or false hasNext ends the list.
            LoadResult.Page(
                data = productsPage.products,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (productsPage.pagination?.hasNext == true) page + 1 else null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Refresh restarts at the page holding the anchor: its prevKey plus one, or null when there is
     * no anchor or that page is page 0, which load treats as page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchProduct>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
