/*
 * Runs the first-generation search as a cold Flow. Each collection calls SearchProductService with
 * the endpoint and with the header and params flattened to maps, then maps the DTO with the
 * stock-control type and emits one page. The brand query returns emptyFlow, so its collectors
 * complete without receiving a value.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.remote

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchProductsResponseMapper
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal class SearchProductRemoteProviderImpl(
    private val service: SearchProductService,
    private val mapper: SearchProductsResponseMapper
) : SearchProductRemoteProvider {

    override fun findProducts(
        endpoint: String,
        header: SearchProductServiceHeader,
        params: ShopexServiceParams,
        solutionType: StockControlType,
        itemFromAnyStore: Boolean
    ): Flow<SearchProductsPage> {
        // The request runs only when the flow is collected, and runs again on every collection.
        // Exceptions from the service or the mapper reach the collector.
        return flow {
            val searchProductsDTO = service.getSearch(
                endpoint,
                header.toMap(),
                params.toMap()
            )
            // solutionType is never sent to the server; it only shapes how the mapper builds the
            // domain page.
            val page = mapper.toDomain(searchProductsDTO, solutionType)
            emit(page)
        }
    }

    override fun findProductsByBrand(
        endpoint: String,
        header: SearchProductServiceHeader,
        params: ShopexServiceParams,
        solutionType: StockControlType
    ): Flow<SearchProductsPage> = emptyFlow()
}
