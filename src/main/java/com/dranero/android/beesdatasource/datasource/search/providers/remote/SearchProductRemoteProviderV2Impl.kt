/*
 * Runs the POST-based search. Each collection builds a request body from the Shopex params plus
 * feature flags read from the browse remote config, calls SearchProductServiceV2, maps the V2 DTO
 * and emits one page. The brand query follows the same path with its own body type, which carries
 * no FIFO or any-store flag. solutionType is accepted by both methods but is not passed to the
 * mapper.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.remote

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.CatalogPromotionType
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchV2ByBrandRequestBody
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchV2RequestBody
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchProductsResponseMapperV2
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SearchProductRemoteProviderV2Impl(
    private val service: SearchProductServiceV2,
    private val mapper: SearchProductsResponseMapperV2,
    private val browseConfigs: BrowseFirebaseRemoteConfigProvider,
) : SearchProductRemoteProvider {

    override fun findProducts(
        endpoint: String,
        header: SearchProductServiceHeader,
        params: ShopexServiceParams,
        solutionType: StockControlType,
        itemFromAnyStore: Boolean
    ): Flow<SearchProductsPage> {
        // The configs are read inside the flow block, so each collection uses the values current
        // at that moment rather than at call time.
        return flow {
            val searchProductsV2DTO = service.getSearch(
                endpoint,
                header.toMap(),
                SearchV2RequestBody().apply {
                    // getConfigs() is called once per flag. isPromotion is true only when
                    // searchProjection equals the type string of CatalogPromotionType.ALL; any
                    // other projection gives false.
                    this.fill(
                        params = params.toMap(),
                        fifoEnabled = browseConfigs.getConfigs().fifoEnabled,
                        variantsEnabled = browseConfigs.getConfigs().variantsEnabled,
                        isPromotion = browseConfigs.getConfigs().searchProjection == CatalogPromotionType.ALL.type,
                        itemFromAnyStore = itemFromAnyStore
                    )
                }
            )
            emit(mapper.toDomain(searchProductsV2DTO))
        }
    }

    override fun findProductsByBrand(
        endpoint: String,
        header: SearchProductServiceHeader,
        params: ShopexServiceParams,
        solutionType: StockControlType
    ): Flow<SearchProductsPage> {
        return flow {
            val searchProductsDTO = service.getSearchByBrand(
                endpoint,
                header.toMap(),
                SearchV2ByBrandRequestBody().apply {
                    // The brand body receives the params and the variants and promotion flags
                    // only, read from the browse configs in the same way as the plain search.
                    this.fill(
                        params = params.toMap(),
                        variantsEnabled = browseConfigs.getConfigs().variantsEnabled,
                        isPromotion = browseConfigs.getConfigs().searchProjection == CatalogPromotionType.ALL.type
                    )
                }
            )
            emit(mapper.toDomain(searchProductsDTO))
        }
    }
}
