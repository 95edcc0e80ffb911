/*
 * Declares the remote search contract shared by the implementations. Both queries take a relative
 * endpoint, a header object, Shopex params and a stock-control type, and return a Flow of
 * SearchProductsPage.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.remote

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceParams
import kotlinx.coroutines.flow.Flow

internal interface SearchProductRemoteProvider {
    /**
     * itemFromAnyStore exists only on this query. The V2 implementation sends it in the request
     * body and the V1 implementation ignores it.
     */
    fun findProducts(
        endpoint: String,
        header: SearchProductServiceHeader,
        params: ShopexServiceParams,
        solutionType: StockControlType,
        itemFromAnyStore: Boolean
    ): Flow<SearchProductsPage>

    fun findProductsByBrand(
        endpoint: String,
        header: SearchProductServiceHeader,
        params: ShopexServiceParams,
        solutionType: StockControlType
    ): Flow<SearchProductsPage>
}
