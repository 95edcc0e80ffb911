/*
 * Loads one page of products for a category or a brand from the search repository and turns the
 * outcome into a ProductsState. Both public methods read only the first emission of the repository
 * flow and pass it to getItemsResult. getItemsResult maps an empty first page to Idle, Loading or
 * Error, depending on the filters and the web-exclusives flag. The two flag helpers compute extra
 * request parameters on every call.
 */
package com.dranero.android.beesproductspage.usecases.items

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.beesdatasource.datasource.search.repository.findProductsAsync
import com.dranero.android.beesdatasource.datasource.search.repository.findProductsByBrandAsync
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import unnamed.AnalyticsLogger
import unnamed.BrowseFlags
import unnamed.OptimizelyFeatureFlag
import unnamed.SearchProductRepositoryControlUseCase as SearchProductRepositoryControl

class GetItemsUseCase(
    searchProductRepositoryControl: SearchProductRepositoryControl,
    private val browseFlags: BrowseFlags,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val sdkLog: AnalyticsLogger
) {
    /**
     * Resolved once at construction, so every request made by this instance goes to the same
     * repository.
     */
    private val searchProductRepository: SearchProductRepository = searchProductRepositoryControl.getSearchProductRepository()

    suspend fun getItems(
        page: Int,
        categoryId: String?,
        storeId: String?,
        selectedSort: ShopexSortBy?,
        selectedFilters: ShopexFilters?
    ): ProductsState {
        // Cancellation is rethrown so the caller's coroutine still stops. Any other failure stays
        // in the Result and later becomes ProductsState.Error.
        val response = runCatching {
            // A blank or null categoryId is sent as null. Only the first value of the flow is
            // awaited.
            searchProductRepository.findProductsAsync(
                query = null,
                page = page,
                sortBy = selectedSort,
                pageSize = PAGE_SIZE,
                filters = selectedFilters,
                categoryIds = categoryId.takeIf { !it.isNullOrBlank() },
                skuId = storeId,
                isVmoBrowseEnabled = webExclusivesEnabled(),
                excludeChoiceItems = isBrowseEnabled(),
                forceRefresh = false
            ).first()
        }.onFailure { if (it is CancellationException) throw it }

        return getItemsResult(
            response,
            selectedFilters,
            page
        )
    }

    suspend fun getItemsByBrand(
        page: Int,
        categoryId: String?,
        storeId: String?,
        brandName: String?,
        selectedSort: ShopexSortBy?,
        selectedFilters: ShopexFilters?
    ): ProductsState {
        val response = runCatching {
            // Missing filters start from ShopexFilters(), and the brand is always injected as
            // brandListIds. getItemsResult still compares against the caller's original
            // selectedFilters, not these.
            searchProductRepository.findProductsByBrandAsync(
                query = null,
                page = page,
                sortBy = selectedSort,
                pageSize = PAGE_SIZE,
                filters = (selectedFilters ?: ShopexFilters()).copy(brandListIds = brandName),
                categoryIds = categoryId,
                skuId = storeId,
                isVmoBrowseEnabled = webExclusivesEnabled(),
                excludeChoiceItems = isBrowseEnabled()
            ).first()
        }.onFailure { if (it is CancellationException) throw it }
        // Removes the brand facet from the returned page before it is mapped. A failed response is
        // left untouched.
        response.getOrNull()?.facets?.brands = null

        return getItemsResult(
            response,
            selectedFilters,
            page
        ).also {
            // Loading and Error cover both a failed request and an empty first page.
            if (it is ProductsState.Loading || it is ProductsState.Error) {
                sdkLog.logSdkInfo(
                    MESSAGE_LOG_CATEGORY,
                    mapOf("message" to "Empty result for brand $brandName")
                )
            }
        }
    }

    /**
     * A failed response yields Error with its exception. Results past page 0, or with products,
     * always yield Success. A null selectedFilters counts as different from ShopexFilters(). For
     * example, page 0, no products and null filters give Loading.
     */
    private suspend fun getItemsResult(
        response: Result<SearchProductsPage>,
        selectedFilters: ShopexFilters?,
        page: Int
    ): ProductsState {
        return response.getOrNull()?.let { list ->
            when (webExclusivesEnabled()) {
                // The flag helper returns null unless both flags are on. In that case an empty
                // first page gives Error for default filters.
                null -> {
                    if (page == 0 && list.products.isEmpty() && selectedFilters != ShopexFilters()) {
                        ProductsState.Loading
                    } else if (page == 0 && list.products.isEmpty() && selectedFilters == ShopexFilters()) {
                        ProductsState.Error(IllegalStateException("Empty result"))
                    } else {
                        ProductsState.Success(list)
                    }
                }
                else -> {
                    // With both flags on, an empty first page with default filters gives Idle
                    // instead of Error.
                    if (selectedFilters == ShopexFilters() && page == 0 && list.products.isEmpty()) {
                        ProductsState.Idle
                    } else if (page == 0 && list.products.isEmpty() && selectedFilters != ShopexFilters()) {
                        ProductsState.Loading
                    } else if (page == 0 && list.products.isEmpty() && selectedFilters == ShopexFilters()) {
                        ProductsState.Error(IllegalStateException("Empty result"))
                    } else {
                        ProductsState.Success(list)
                    }
                }
            }
        } ?: ProductsState.Error(response.exceptionOrNull())
    }

    private fun isBrowseEnabled(): Boolean = browseFlags.showPricelessItems

    /**
     * Returns the string "false" only when the vendor-list flag and the Optimizely flag are both
     * enabled, otherwise null. The result is passed as isVmoBrowseEnabled and also selects the
     * branch in getItemsResult.
     */
    private suspend fun webExclusivesEnabled(): String? {
        val vmoEnabled = browseFlags.vendorListOrRegisterToBuy?.isEnabled() == true
        return vmoEnabled.takeIf { it && optimizelyFeatureFlag.isEnabled() }?.let { "false" }
    }

    private companion object {
        /**
         * Every request asks for 50 items per page.
         */
        const val PAGE_SIZE = 50
        const val MESSAGE_LOG_CATEGORY = "BEESCEXP"
    }
}
