/*
 * Runs product searches against the V2 search endpoint and streams the remote provider's result
 * pages as a Flow. The parameter-list overloads of findProductsAsync pack their arguments into
 * SearchProductParameters and hand them to the single-parameter overload, which builds the service
 * params through getParams. The brand search builds its params inline instead. Both paths pick the
 * store through getStoreId, falling back to the current multi-contract account's store, and add
 * the latest delivery date as the inventory date. The flow builders run all suspending lookups
 * only when the returned Flow is collected, and they run them again on each collection.
 */
package com.dranero.android.beesdatasource.datasource.search.repository

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository.DeliveryWindowsV2Repository
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.providers.database.SearchHistoryDatabaseProvider
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductRemoteProvider
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductServiceHeaderV2Impl
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceByBrandParamsV2
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceParamsV2
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class SearchProductRepositoryV2Impl(
    private val remoteProvider: SearchProductRemoteProvider,
    private val firebaseProvider: BrowseFirebaseRemoteConfigProvider,
    beesConfiguration: BeesConfigurationRepository,
    private val userRepository: UserRepository,
    searchHistoryDatabaseProvider: SearchHistoryDatabaseProvider,
    private val deliveryWindowRepository: DeliveryWindowsV2Repository,
) : SearchProductRepositoryAbstract(
    firebaseProvider,
    beesConfiguration,
    userRepository,
    searchHistoryDatabaseProvider,
) {

    /**
     * This is a getter with no backing field, so each read builds a new header from the country
     * getCountry() returns at that moment.
     */
    private val header
        get() = SearchProductServiceHeaderV2Impl(getCountry())

    /**
     * Suspends on the delivery-window repository, and each search makes one such call while its
     * params are built, so it happens once per collection.
     */
    private suspend fun getInventoryDate(): String {
        return deliveryWindowRepository.getLatestDeliveryDate()
    }

    /**
     * Suspends twice: first() takes only the first account emitted, and the delivery date is
     * fetched after it. A null account, store info or current store gives a null fallback store
     * id. Virtual assortments are requested only when categories are allowed and the search is
     * limited to a store; for example, isCategoriesAllowed true with showProductsFromAllStores
     * true sends false.
     */
    private suspend fun getParams(searchProductParameters: SearchProductParameters): ShopexServiceParamsV2 {
        return searchProductParameters.run {
            ShopexServiceParamsV2(
                account = getAccountId(),
                store = getStoreId(
                    storeId,
                    showProductsFromAllStores,
                    userRepository.getCurrentMultiContractAccount().first()?.storeInfo?.currentStore?.id
                ),
                categoryId = categoryId,
                page = page,
                pageSize = pageSize,
                query = query,
                sortBy = sortBy,
                filters = shopexFilters,
                includeNarcotic = includeNarcotic,
                announcementVirtualAssortments = isCategoriesAllowed && !showProductsFromAllStores,
                priceless = if (pricelessResponseAllowed) "true" else "false",
                inventoryDate = getInventoryDate()
            )
        }
    }

    // A null store means the search covers all stores.
    private fun getStoreId(
        storeId: String?,
        showProductsFromAllStores: Boolean,
        currentStoreId: String?
    ): String? {
        // Traced: showAll true with storeId "A" gives null; false with "A" gives "A"; false with
        // null and current "B" gives "B"; false with both null also gives null.
        return if (showProductsFromAllStores) {
            null
        } else {
            storeId ?: currentStoreId
        }
    }

    /**
     * Any SearchProductParameters fields not passed here, such as itemFromAnyStore and
     * isCategoriesAllowed, keep that constructor's default values.
     */
    override fun findProductsAsync(
        query: String?,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters?,
        categoryId: String?,
        storeId: String?,
        includeNarcotic: String?,
        showProductsFromAllStores: Boolean,
        pricelessResponseAllowed: Boolean
    ): Flow<SearchProductsPage> {
        return findProductsAsync(
            SearchProductParameters(
                query = query,
                page = page,
                sortBy = sortBy,
                pageSize = pageSize,
                shopexFilters = shopexFilters,
                categoryId = categoryId,
                storeId = storeId,
                includeNarcotic = includeNarcotic,
                showProductsFromAllStores = showProductsFromAllStores,
                pricelessResponseAllowed = pricelessResponseAllowed
            )
        )
    }

    /**
     * Unlike getParams, virtual assortments here depend only on showProductsFromAllStores, because
     * this path has no isCategoriesAllowed flag to check.
     */
    override fun findProductsByBrandAsync(
        query: String?,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters?,
        categoryId: String?,
        storeId: String?,
        includeNarcotic: String?,
        showProductsFromAllStores: Boolean,
        pricelessResponseAllowed: Boolean,
        itemFromAnyStore: Boolean
    ): Flow<SearchProductsPage> = flow {
        // Built inside the flow, so the account's store and the delivery date are read at
        // collection time and not when the method is called.
        val params = ShopexServiceByBrandParamsV2(
            account = this@SearchProductRepositoryV2Impl.getAccountId(),
            store = getStoreId(
                storeId,
                showProductsFromAllStores,
                userRepository.getCurrentMultiContractAccount().first()?.storeInfo?.currentStore?.id
            ),
            categoryId = categoryId,
            includeNarcotic = includeNarcotic,
            pageSize = pageSize,
            sortBy = sortBy,
            query = query,
            filters = shopexFilters,
            page = page,
            announcementVirtualAssortments = !showProductsFromAllStores,
            priceless = if (pricelessResponseAllowed) "true" else "false",
            inventoryDate = getInventoryDate()
        )
        // Forwards every page the provider emits to this flow's collector. Stock control is fixed
        // to NONE, and the endpoint comes from getEndpoint when the flow runs.
        emitAll(
            remoteProvider.findProductsByBrand(
                endpoint = this@SearchProductRepositoryV2Impl.getEndpoint(),
                header = header,
                params = params,
                solutionType = StockControlType.NONE
            )
        )
    }

    /**
     * Any exception thrown while reading the remote-config endpoints is caught, and the
     * empty-string default is returned in place of the searchV2 value.
     */
    override fun getEndpoint(): String {
        return runCatching {
            firebaseProvider.getEndpoints().searchV2
        }.getOrDefault("")
    }

    /**
     * This is the only parameter-list overload that sets itemFromAnyStore and isCategoriesAllowed.
     * It passes them on through SearchProductParameters.
     */
    override fun findProductsAsync(
        query: String?,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters?,
        categoryId: String?,
        storeId: String?,
        includeNarcotic: String?,
        showProductsFromAllStores: Boolean,
        pricelessResponseAllowed: Boolean,
        itemFromAnyStore: Boolean,
        isCategoriesAllowed: Boolean
    ): Flow<SearchProductsPage> {
        return findProductsAsync(
            SearchProductParameters(
                query = query,
                page = page,
                sortBy = sortBy,
                pageSize = pageSize,
                shopexFilters = shopexFilters,
                categoryId = categoryId,
                storeId = storeId,
                includeNarcotic = includeNarcotic,
                showProductsFromAllStores = showProductsFromAllStores,
                pricelessResponseAllowed = pricelessResponseAllowed,
                itemFromAnyStore = itemFromAnyStore,
                isCategoriesAllowed = isCategoriesAllowed
            )
        )
    }

    /**
     * The endpoint, header and params are all resolved when the flow is collected.
     * itemFromAnyStore goes to the provider as its own argument and is not part of
     * ShopexServiceParamsV2.
     */
    override fun findProductsAsync(
        searchProductParameters: SearchProductParameters
    ): Flow<SearchProductsPage> = flow {
        emitAll(
            remoteProvider.findProducts(
                getEndpoint(),
                header,
                getParams(searchProductParameters),
                StockControlType.NONE,
                searchProductParameters.itemFromAnyStore
            )
        )
    }
}
