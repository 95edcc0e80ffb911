/*
 * Loads one combo's items from the remote API and emits them as a single Result, together with
 * pagination meta and domain facets. The flow is cold, so the account id and stock-control type
 * are read again on each collection. Facets go from the response to Shopex facets and then to
 * domain facets. The catch turns any exception from the fetch or the mapping into Result.failure
 * instead of throwing it to the collector.
 */
package com.dranero.android.browsedata.deals.promofusionv2.mixmatch.providers

import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetItemMapper
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsedomain.shopex.ShopexFacets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.CartItem2
import unnamed.ComboFacetsRepository
import unnamed.ComboItemsApi
import unnamed.DealsItemMapper
import unnamed.ItemMeta
import unnamed.toDomainFacets
import unnamed.toItemMeta

/**
 * Implementation of [ComboFacetsRepository] for mix & match items.
 * Returns the items together with pagination and facets.
 */
class MixMatchRemoteProviderV2Impl(
    private val remote: ComboItemsApi,
    private val mapper: DealsItemMapper,
    private val accountUseCase: AccountUseCase,
    private val stockControlUseCase: StockControlUseCase
) : ComboFacetsRepository {

    override suspend fun fetchComboWithFacets(
        comboId: String,
        endpoint: String,
        query: Map<String, String>
    ): Flow<Result<Triple<List<CartItem2>, ItemMeta?, ShopexFacets?>>> = flow {
        val accountId = accountUseCase.getAccountId()
        // A null account id is sent as an empty string.
        val response = remote.getComboItems(endpoint, comboId, accountId.orEmpty(), query)

        // If the response has no facets, the third element of the triple is null, and the same
        // holds for pagination below.
        val dtoFacets = response.facets?.let {
            ShopexFacetsMapper(ShopexFacetItemMapper()).toDomain(it)
        }

        val domainFacets = dtoFacets?.toDomainFacets()

        val stockControlType = stockControlUseCase.getStockControlType()
        val items = mapper.toDealItems(
            promotions = response,
            inventorySolutionType = stockControlType
        )

        val pagination = response.pagination?.let { toItemMeta(it) }

        // Each successful collection emits exactly one success value.
        emit(Result.success(Triple(items, pagination, domainFacets)))
    }.catch { exception ->
        emit(Result.failure(exception))
    }
}
