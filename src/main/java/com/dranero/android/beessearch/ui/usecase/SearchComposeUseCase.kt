/*
 * Runs product searches against a repository taken from the control use case, and passes
 * search-history insert, read and delete calls straight to that same repository. A search call
 * returns a cold flow, so nothing is queried until the flow is collected. Each collection
 * lowercases the query, reads only the first page the repository emits, and emits a single
 * ApiResult. When the includeNarcotic flag is set, an empty first page triggers a second query
 * through searchNarcotics, which reports a NarcoticContentException if that query finds products.
 * Any Exception raised along the way is emitted as a Failure instead of being thrown to the
 * collector.
 */
package com.dranero.android.beessearch.ui.usecase

import com.dranero.android.beesdatasource.datasource.search.exceptions.NarcoticContentException
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductParameters
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import unnamed.SearchParametersFlags
import unnamed.SearchProductRepositoryControlUseCase

class SearchComposeUseCase(searchProductRepositoryControlUseCase: SearchProductRepositoryControlUseCase) {

    /**
     * Read once at construction, so every method here shares the same repository instance.
     */
    private val repository = searchProductRepositoryControlUseCase.repository

    suspend fun insertSearchTerm(searchText: String) {
        repository.insertTermOnSearchHistory(searchText)
    }

    fun getSearchHistory(): Flow<List<SearchHistory>> =
        repository.getAllSearchHistory()

    suspend fun deleteSearchTerm(id: Int) {
        repository.deleteTermFromSearchHistory(id)
    }

    /**
     * Pages are numbered from 0, and only page 0 can trigger the narcotic follow-up query.
     * Collecting the returned flow again repeats the whole search.
     */
    operator fun invoke(
        query: String?,
        page: Int,
        sortBy: ShopexSortBy,
        shopexFilters: ShopexFilters?,
        pageSize: Int,
        searchParametersFlags: SearchParametersFlags,
    ): Flow<ApiResult<SearchProductsPage, Throwable>> {
        return flow {
            run {
                // A null query stays null and is passed to the repository unchanged.
                val finalQuery = query?.lowercase()
                if (searchParametersFlags.includeNarcotic) {
                    // first() takes the first page the repository emits and cancels the rest. If
                    // the repository flow completes without emitting, first() throws
                    // NoSuchElementException, which the catch below turns into a Failure.
                    val productsPage = repository.findProductsAsync(
                        SearchProductParameters(
                            query = finalQuery,
                            page = page,
                            sortBy = sortBy,
                            pageSize = pageSize,
                            shopexFilters = shopexFilters,
                            includeNarcotic = "false",
                            showProductsFromAllStores = true,
                            itemFromAnyStore = searchParametersFlags.itemFromAnyStore,
                            pricelessResponseAllowed = searchParametersFlags.pricelessResponseAllowed,
                        )
                    ).first()
                    // An empty first page may mean the query only matches narcotic products
                    if (productsPage.products.isEmpty() && page == 0) {
                        // The current FlowCollector is passed in so that the helper emits its
                        // single result into this same flow.
                        searchNarcotics(
                            this,
                            finalQuery,
                            page,
                            sortBy,
                            pageSize,
                            shopexFilters,
                            showProductsFromAllStores = true,
                            searchParametersFlags = searchParametersFlags
                        )
                    } else {
                        emit(ApiResult.Success(productsPage))
                    }
                } else {
                    // Without the flag, includeNarcotic is sent as null and no follow-up query is
                    // made, even when the page is empty.
                    val productsPage = repository.findProductsAsync(
                        SearchProductParameters(
                            query = finalQuery,
                            page = page,
                            sortBy = sortBy,
                            pageSize = pageSize,
                            shopexFilters = shopexFilters,
                            includeNarcotic = null,
                            showProductsFromAllStores = true,
                            pricelessResponseAllowed = searchParametersFlags.pricelessResponseAllowed,
                            itemFromAnyStore = searchParametersFlags.itemFromAnyStore
                        )
                    ).first()
                    emit(ApiResult.Success(productsPage))
                }
            }
        }.catch { exception ->
            if (exception !is Exception) throw exception
            // Only Exceptions are converted here; Errors and other Throwables are rethrown by the
            // line above and still reach the collector.
            emit(ApiResult.Failure(exception))
        }
    }

    /**
     * Repeats the same search with includeNarcotic set to "true". For example, if page 0 for a
     * query returns nothing and this query returns 3 products, the caller gets
     * Failure(NarcoticContentException) instead of those products.
     */
    private suspend fun searchNarcotics(
        collector: FlowCollector<ApiResult<SearchProductsPage, Throwable>>,
        query: String?,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters?,
        showProductsFromAllStores: Boolean,
        searchParametersFlags: SearchParametersFlags,
    ) {
        val productsPage = repository.findProductsAsync(
            SearchProductParameters(
                query = query,
                page = page,
                sortBy = sortBy,
                pageSize = pageSize,
                shopexFilters = shopexFilters,
                includeNarcotic = "true",
                showProductsFromAllStores = showProductsFromAllStores,
                pricelessResponseAllowed = searchParametersFlags.pricelessResponseAllowed,
                itemFromAnyStore = searchParametersFlags.itemFromAnyStore
            )
        ).first()
        // If the narcotic query is also empty, the empty page is emitted as an ordinary Success.
        if (productsPage.products.isNotEmpty()) {
            collector.emit(ApiResult.Failure(NarcoticContentException()))
        } else {
            collector.emit(ApiResult.Success(productsPage))
        }
    }
}
