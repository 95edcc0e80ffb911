/*
 * Declares the product search and search history operations, which deliver results as Flows of
 * SearchProductsPage or of SearchHistory lists. Product search comes in overloads that differ in
 * how many options they take, plus one that takes a SearchProductParameters. History entries are
 * added by term text and removed by an Int id. The extension functions at the end accept the
 * products page's argument names and a nullable sort. They swap a null sort for
 * ShopexSortBy.DEFAULT and forward the other arguments by name to the member overloads.
 */
package com.dranero.android.beesdatasource.datasource.search.repository

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import kotlinx.coroutines.flow.Flow

interface SearchProductRepository {

    fun getEndpoint(): String
    fun getCountry(): String

    /**
     * Ten-option form, with the same defaults as the twelve-option one below. A call that names
     * itemFromAnyStore or isCategoriesAllowed can only bind to that longer overload.
     */
    fun findProductsAsync(
        query: String? = null,
        page: Int = 0,
        sortBy: ShopexSortBy = ShopexSortBy.DEFAULT,
        pageSize: Int = 50,
        shopexFilters: ShopexFilters? = null,
        categoryId: String? = null,
        storeId: String? = null,
        includeNarcotic: String? = null,
        showProductsFromAllStores: Boolean = false,
        pricelessResponseAllowed: Boolean = false
    ): Flow<SearchProductsPage>

    /**
     * Takes the same twelve options, with the same names and defaults, as SearchProductParameters,
     * so a call here can also be written through the single-argument form.
     */
    fun findProductsAsync(
        query: String? = null,
        page: Int = 0,
        sortBy: ShopexSortBy = ShopexSortBy.DEFAULT,
        pageSize: Int = 50,
        shopexFilters: ShopexFilters? = null,
        categoryId: String? = null,
        storeId: String? = null,
        includeNarcotic: String? = null,
        showProductsFromAllStores: Boolean = false,
        pricelessResponseAllowed: Boolean = false,
        itemFromAnyStore: Boolean = false,
        isCategoriesAllowed: Boolean = true
    ): Flow<SearchProductsPage>

    /**
     * Brand search takes eleven of those options, without isCategoriesAllowed. Its defaults match
     * the other searches, for example page 0 with 50 items per page.
     */
    fun findProductsByBrandAsync(
        query: String? = null,
        page: Int = 0,
        sortBy: ShopexSortBy = ShopexSortBy.DEFAULT,
        pageSize: Int = 50,
        shopexFilters: ShopexFilters? = null,
        categoryId: String? = null,
        storeId: String? = null,
        includeNarcotic: String? = null,
        showProductsFromAllStores: Boolean = false,
        pricelessResponseAllowed: Boolean = false,
        itemFromAnyStore: Boolean = false
    ): Flow<SearchProductsPage>

    /**
     * Build the argument with SearchProductParameters and use copy() to change a single option,
     * for example page = page + 1 to ask for the next page.
     */
    fun findProductsAsync(searchProductParameters: SearchProductParameters): Flow<SearchProductsPage>

    /**
     * Suspending, so callers must run it inside a coroutine.
     */
    suspend fun insertTermOnSearchHistory(term: String)

    /**
     * History is observed as a Flow of the whole list rather than read once.
     */
    fun getAllSearchHistory(): Flow<List<SearchHistory>>

    /**
     * Removes an entry by an Int id, not by the term text that insertTermOnSearchHistory takes.
     */
    suspend fun deleteTermFromSearchHistory(id: Int)

    /**
     * Suspending, unlike the endpoint and country getters above.
     */
    suspend fun getAccountId(): String
}

/**
 * The products page's form of the search: [filters] are the filters chosen, [categoryIds] the
 * category listed, [skuId] the store whose products are listed, [excludeChoiceItems] lets
 * products without a price through (the browse flags' showPricelessItems). The search sends no
 * web-exclusives option ([isVmoBrowseEnabled]) and keeps no cache to bypass ([forceRefresh]).
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun SearchProductRepository.findProductsAsync(
    query: String?,
    page: Int,
    sortBy: ShopexSortBy?,
    pageSize: Int,
    filters: ShopexFilters?,
    categoryIds: String?,
    skuId: String?,
    isVmoBrowseEnabled: String?,
    excludeChoiceItems: Boolean,
    forceRefresh: Boolean
): Flow<SearchProductsPage> = findProductsAsync(
    query = query,
    page = page,
    sortBy = sortBy ?: ShopexSortBy.DEFAULT,
    pageSize = pageSize,
    shopexFilters = filters,
    categoryId = categoryIds,
    storeId = skuId,
    pricelessResponseAllowed = excludeChoiceItems
)

/** The products page's form of the brand search, with the names of its product list search. */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun SearchProductRepository.findProductsByBrandAsync(
    query: String?,
    page: Int,
    sortBy: ShopexSortBy?,
    pageSize: Int,
    filters: ShopexFilters?,
    categoryIds: String?,
    skuId: String?,
    isVmoBrowseEnabled: String?,
    excludeChoiceItems: Boolean
): Flow<SearchProductsPage> = findProductsByBrandAsync(
    query = query,
    page = page,
    sortBy = sortBy ?: ShopexSortBy.DEFAULT,
    pageSize = pageSize,
    shopexFilters = filters,
    categoryId = categoryIds,
    storeId = skuId,
    pricelessResponseAllowed = excludeChoiceItems
)
