/*
 * Product search against the first version of the search service, built on the shared history and
 * config logic of the abstract repository. Every search entry point funnels into one flow that,
 * when collected, builds an account and country header and the Shopex query parameters, then emits
 * whatever pages the remote provider returns. The search projection and promo version come from
 * remote config. The endpoint is also read from remote config, and a failed read there yields an
 * empty string rather than an exception.
 */
package com.dranero.android.beesdatasource.datasource.search.repository

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.productlist.usecase.StockControlUseCase
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.providers.database.SearchHistoryDatabaseProvider
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductRemoteProvider
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductServiceHeaderV1Impl
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceParamsV1
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The same remote config provider is kept here for the endpoint and projection and is also passed
 * to the base class for the history cap and promo flag.
 */
@Suppress("LongParameterList")
internal open class SearchProductRepositoryV1Impl(
    private val remoteProvider: SearchProductRemoteProvider,
    private val firebaseProvider: BrowseFirebaseRemoteConfigProvider,
    private val stockControlUseCase: StockControlUseCase,
    beesConfiguration: BeesConfigurationRepository,
    userRepository: UserRepository,
    searchHistoryDatabaseProvider: SearchHistoryDatabaseProvider
) : SearchProductRepositoryAbstract(
        firebaseProvider,
        beesConfiguration,
        userRepository,
        searchHistoryDatabaseProvider
    ) {
    /**
     * Because this is a cold flow, nothing runs until collection; the suspending account id lookup
     * and all config reads happen then, once per collection.
     */
    @Suppress("LongParameterList")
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
    ) = flow {
        val serviceHeader = SearchProductServiceHeaderV1Impl(
            accountId = getAccountId(),
            country = getCountry()
        )
        // Only query, sort, paging, filters and category from the caller reach the request; the
        // projection and promo version are filled from remote config.
        val shopexServiceParams = ShopexServiceParamsV1(
            query = query,
            sortBy = sortBy,
            page = page,
            pageSize = pageSize,
            shopexFilters = shopexFilters,
            category = categoryId,
            projection = firebaseProvider.getConfigs().searchProjection,
            promotionVersion = promoFusionVersion
        )
        // The remote provider's flow is forwarded page by page; the stock-control use case is
        // evaluated at collection time.
        emitAll(
            remoteProvider.findProducts(
                getEndpoint(),
                serviceHeader,
                shopexServiceParams,
                stockControlUseCase.invoke(),
                false
            )
        )
    }

    override fun getEndpoint(): String {
            // Any Throwable from reading the endpoints config is swallowed and replaced with an
            // empty endpoint.
            return try {
                firebaseProvider.getEndpoints().search
            } catch (throwable: Throwable) {
                ""
            }
        }

    /**
     * Forwards the first ten arguments by name to the ten-parameter overload; itemFromAnyStore and
     * isCategoriesAllowed do not reach the request built there.
     */
    @Suppress("LongParameterList")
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
    ): Flow<SearchProductsPage> = this.findProductsAsync(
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

    /**
     * Unpacks the parameter object into the twelve-argument overload, so this entry point ends in
     * the same ten-parameter flow as the others.
     */
    override fun findProductsAsync(searchProductParameters: SearchProductParameters): Flow<SearchProductsPage> =
        this.findProductsAsync(
            query = searchProductParameters.query,
            page = searchProductParameters.page,
            sortBy = searchProductParameters.sortBy,
            pageSize = searchProductParameters.pageSize,
            shopexFilters = searchProductParameters.shopexFilters,
            categoryId = searchProductParameters.categoryId,
            storeId = searchProductParameters.storeId,
            includeNarcotic = searchProductParameters.includeNarcotic,
            showProductsFromAllStores = searchProductParameters.showProductsFromAllStores,
            pricelessResponseAllowed = searchProductParameters.pricelessResponseAllowed,
            itemFromAnyStore = searchProductParameters.itemFromAnyStore,
            isCategoriesAllowed = searchProductParameters.isCategoriesAllowed
        )
}
