/*
 * Fetches V3 combos through the remote provider, maps each one, and sets every item of every
 * mapped combo to the account's current stock control type. getItems pages the combos of the given
 * items with sort and filters, then emits deals, meta and facets. fetchComboDeal asks for one
 * combo id and emits the first combo that maps. Both flows run on the injected dispatcher.
 */
package com.dranero.android.browsedata.deals.promofusionv3.combos.repository

import com.dranero.android.beesdatasource.datasource.shopex.provider.toParams
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsedata.mappers.dto.ComboMapperV3
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.CoroutineDispatchers
import unnamed.DealsCombosRemoteProviderV3
import unnamed.DealsQuery
import unnamed.DiscountTypes
import unnamed.ItemMeta
import unnamed.PageInfoMapper
import unnamed.toDataShopexFilters
import unnamed.toDomainFacets
import unnamed.toDomainType
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy as DataShopexSortBy

/**
 * The combos of the promotions service V3: one page of the combos of the given items with its
 * place and facets, their items under the account's stock control; interactive combos only while
 * the flag allows them. A combo that cannot be mapped is left out.
 */
internal class DealsCombosRepositoryV3Impl(
    private val remoteProvider: DealsCombosRemoteProviderV3,
    private val comboMapper: ComboMapperV3,
    private val browseFlags: BrowseFlags,
    private val paginationMapper: PageInfoMapper,
    private val stockControlUseCase: StockControlUseCase,
    private val dispatchers: CoroutineDispatchers,
) : ComboInventoryRepository {

    /**
     * The item platform ids are passed on as given, without filtering.
     */
    override fun getItems(
        itemPlatformIds: List<String>,
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        type: DealsType?,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = flow {
        // Either half of the pair may be null, which adds no sort or filter keys.
        val (filters, sortBy) = shopexSortFilter
        // A page request sends an empty combo id. The query is joined with +, so a later key
        // replaces an earlier one, and valueOf throws when no data sort has the domain sort's
        // name.
        val response = remoteProvider.getCombos(
            types = when (type) {
                // Interactive-only types are asked for even while the flag is off; the flag only
                // trims the default list.
                DealsType.INTERACTIVE_COMBO -> DiscountTypes.interactiveComboOnlyTypes
                // With the flag on, all combo types are sent. With it off, the interactive-only
                // ones are removed. Other types send their own name.
                null, DealsType.COMBO, DealsType.COMBO_V3 -> DiscountTypes.comboTypes.filter {
                    browseFlags.interactiveComboEnabled || it !in DiscountTypes.interactiveComboOnlyTypes
                }
                else -> listOf(type.name)
            },
            comboId = "",
            itemIds = itemPlatformIds,
            query = DealsQuery(projection = projection.name, page = page, pageSize = pageSize).toMap() +
                (sortBy?.let { DataShopexSortBy.valueOf(it.name).toParams() } ?: emptyMap<String, String>()) +
                filters?.toDataShopexFilters().toParams()
        )
        // The stock control type is read after the response, on each collection.
        val stockControlType = stockControlUseCase.getStockControlType().toDomainType()
        // A combo the mapper returns null for is dropped. A combo with null items keeps null;
        // otherwise each item is copied with the stock control type.
        val deals = response.combos.orEmpty().mapNotNull { combo ->
            comboMapper(combo)?.let { deal -> deal.copy(items = deal.items?.map { it.copy(inventorySolutionType = stockControlType) }) }
        }
        // The page info mapper also receives the count of mapped deals.
        val meta = response.pagination?.let { paginationMapper.toPageInfo(it, deals.size) }
        // Facets are converted straight to the domain, without a data mapper. A response without
        // facets gives an empty ShopexFacets.
        val facets = response.facets?.toDomainFacets() ?: ShopexFacets()
        emit(Triple(deals, meta, facets))
    }.flowOn(dispatchers.dispatcher)

    /**
     * Only the projection is sent: no paging, sort, filter or item ids.
     */
    override fun fetchComboDeal(projection: DealsProjection, comboId: String, type: DealsType?): Flow<Deals> = flow {
        // Here only INTERACTIVE_COMBO narrows the request. Every other type, including null, gets
        // the flag-filtered combo types, not its own name as in getItems.
        val response = remoteProvider.getCombos(
            types = if (type == DealsType.INTERACTIVE_COMBO) DiscountTypes.interactiveComboOnlyTypes else DiscountTypes.comboTypes.filter {
                browseFlags.interactiveComboEnabled || it !in DiscountTypes.interactiveComboOnlyTypes
            },
            comboId = comboId,
            itemIds = emptyList(),
            query = DealsQuery(projection = projection.name).toMap()
        )
        // Each item of the combo is stamped with the stock control type, as in getItems.
        val stockControlType = stockControlUseCase.getStockControlType().toDomainType()
        // If the list is empty or nothing maps, NoSuchElementException fails the flow.
        emit(
            response.combos.orEmpty().firstNotNullOfOrNull { combo ->
                comboMapper(combo)?.let { deal -> deal.copy(items = deal.items?.map { it.copy(inventorySolutionType = stockControlType) }) }
            } ?: throw NoSuchElementException("Combo $comboId not found")
        )
    }.flowOn(dispatchers.dispatcher)
}
