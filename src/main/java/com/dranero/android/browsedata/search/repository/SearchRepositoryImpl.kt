/*
 * Serves product search to the domain layer by calling the data-layer search product repository
 * and turning each page of results into a list of items through the product cell mapper. The
 * result is a cold Flow, so no search starts until a collector subscribes, and every new
 * collection runs the search again.
 */
package com.dranero.android.browsedata.search.repository

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.SearchRepository
import unnamed.toDataShopexFilters
import unnamed.toDataShopexSortBy

class SearchRepositoryImpl(
    private val searchProductRepository: SearchProductRepository,
    private val productMapper: ProductCellMapperCompose
) : SearchRepository {
    /**
     * Each page emitted by findProductsAsync yields exactly one list, with products kept in their
     * order, and a page with no products emits an empty list.
     */
    override fun searchProducts(
        query: String,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters,
        categoryId: String,
        storeId: String?,
        includeNarcotic: String?,
        showProductsFromAllStores: Boolean
    ): Flow<List<Item>> = flow {
        // Sort and filters are converted to their data-layer types, and the other arguments pass
        // through unchanged.
        searchProductRepository.findProductsAsync(
            query,
            page,
            sortBy.toDataShopexSortBy(),
            pageSize,
            shopexFilters.toDataShopexFilters(),
            categoryId,
            storeId,
            includeNarcotic,
            showProductsFromAllStores
        ).collect { productsPage ->
            emit(productsPage.products.map { productMapper.toProductItem(it) })
        }
    }
}
