/*
 * Bundles all twelve options of the product search into one value that can be passed to the
 * single-argument findProductsAsync.
 */
package com.dranero.android.beesdatasource.datasource.search.repository

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

/**
 * Defaults mirror the twelve-argument findProductsAsync: page 0, 50 per page, default sort,
 * categories allowed, other flags off and every filter null.
 */
data class SearchProductParameters(

    val query: String? = null,
    val page: Int = 0,
    val sortBy: ShopexSortBy = ShopexSortBy.DEFAULT,
    val pageSize: Int = 50,
    val shopexFilters: ShopexFilters? = null,
    val categoryId: String? = null,
    val storeId: String? = null,
    val includeNarcotic: String? = null,
    val showProductsFromAllStores: Boolean = false,
    val pricelessResponseAllowed: Boolean = false,
    val itemFromAnyStore: Boolean = false,
    val isCategoriesAllowed: Boolean = true,
)
