/*
 * Fetches a combo's items remotely with the current account's IDs, maps the response into items,
 * pagination metadata and facets, and emits them as one successful Result in a Flow. Exceptions
 * raised while fetching or mapping are caught and emitted as a failed Result instead of
 * propagating.
 */
package com.dranero.android.browsedata.deals.promofusionv3.mixmatch.providers

import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsedomain.shopex.ShopexFacets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.CartItem2
import unnamed.ComboFacetsRepository
import unnamed.ItemMeta
import unnamed.MixMatchMapper
import unnamed.ComboItemsApiV3 as MixMatchRemote
import unnamed.PageInfoMapper
import unnamed.toDomainFacets

internal class MixMatchRemoteProviderV3Impl(
    private val remote: MixMatchRemote,
    private val accountUseCase: AccountUseCase,
    private val mixMatchMapper: MixMatchMapper,
    private val paginationMapper: PageInfoMapper
) : ComboFacetsRepository {
    
    override suspend fun fetchComboWithFacets(
        comboId: String,
        endpoint: String,
        query: Map<String, String>
    ): Flow<Result<Triple<List<CartItem2>, ItemMeta?, ShopexFacets?>>> = flow {
        // Both IDs are read only when the flow is collected, not when fetchComboWithFacets is
        // called, because this code runs inside the flow builder.
        val beesAccountId = accountUseCase.getBeesAccountId()
        val storeId = accountUseCase.getStoreId()
        
        val response = remote.fetchMixMatch(
            searchType = endpoint,
            comboId = comboId,
            beesAccountId = beesAccountId,
            storeId = storeId,
            queryParams = query
        )
        
        val items = mixMatchMapper.toMixMatchItems(response)
        // A missing items list counts as zero, so a null response.items gives
        // toPageInfo(pagination, 0).
        val meta = paginationMapper.toPageInfo(response.pagination, response.items?.size ?: 0)
        
        // Facets stay null when the response carries none.
        emit(Result.success(Triple(items, meta, response.facets?.toDomainFacets())))
    }.catch { t ->
        emit(Result.failure<Triple<List<CartItem2>, ItemMeta, ShopexFacets>>(t))
    }
}
