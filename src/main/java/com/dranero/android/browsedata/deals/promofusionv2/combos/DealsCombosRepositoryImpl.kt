/*
 * Fetches PromofusionV2 combos and maps them to domain deals. fetchDealsWithFacets builds one
 * query map from paging, item ids, sort and Shopex filters, then emits the mapped page with its
 * meta and facets once. getItem asks for one combo id and emits the first combo that maps. Both
 * flows run on the injected dispatcher.
 */
package com.dranero.android.browsedata.deals.promofusionv2.combos

import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper
import com.dranero.android.beesdatasource.datasource.shopex.provider.toParams
import com.dranero.android.browsedata.mappers.dto.ComboMapperV2
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.CoroutineDispatchers
import unnamed.DealsCombosRemoteProvider
import unnamed.DealsQuery
import unnamed.DealsRepository
import unnamed.DiscountTypes
import unnamed.ItemMeta
import unnamed.toDataShopexFilters
import unnamed.toDomainFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy as DataShopexSortBy

/**
 * The combos of PromofusionV2 (fixed and interactive): one page with its place and facets, or one
 * combo by its id.
 */
internal class DealsCombosRepositoryImpl(
    private val remoteProvider: DealsCombosRemoteProvider,
    private val comboMapper: ComboMapperV2,
    private val facetsMapper: ShopexFacetsMapper,
    private val dispatchers: CoroutineDispatchers,
) : DealsRepository {

    override fun fetchDealsWithFacets(
        itemIds: List<String?>?,
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        type: DealsType?,
        vendorItemIds: List<String?>?,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>?,
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = flow {
        // A null pair means no filter and no sort: destructuring the fallback pair gives two
        // nulls.
        val (filters, sortBy) = shopexSortFilter ?: Pair(null, null)
        // The maps are joined with +, so a later key replaces an earlier one of the same name. The
        // domain sort is matched to the data enum by name, and valueOf throws
        // IllegalArgumentException when no data constant has that name, which fails the flow.
        // toParams is called on a possibly null filter, so it takes a nullable receiver.
        val query = DealsQuery(projection = projection.name, page = page, pageSize = pageSize).toMap() +
            itemsQuery(itemIds, vendorItemIds) +
            (sortBy?.let { DataShopexSortBy.valueOf(it.name).toParams() } ?: emptyMap<String, String>()) +
            filters?.toDataShopexFilters().toParams()
        // No combo id is passed here, unlike getItem.
        val response = remoteProvider.getCombos(null, typesOf(type), query)
        // A null combo list gives an empty page, and combos the mapper returns null for are
        // dropped.
        val deals = response.combos.orEmpty().mapNotNull { comboMapper(it) }
        val meta = response.pagination?.let {
            // Fallbacks: a missing page or totalPages becomes 0, and a missing size or
            // totalElements becomes the mapped count. For example, 7 combos with 2 unmappable and
            // no size give size 5. A response without pagination gives null meta.
            ItemMeta(it.page ?: 0, it.size ?: deals.size, it.totalPages ?: 0, it.totalElements ?: deals.size)
        }
        // Facets go through the data mapper and then to the domain. A response without facets
        // gives an empty ShopexFacets.
        emit(Triple(deals, meta, response.facets?.let { facetsMapper.toDomain(it).toDomainFacets() } ?: ShopexFacets()))
    }.flowOn(dispatchers.dispatcher)

    override fun getItem(
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        comboId: String,
        type: DealsType?,
        vendorItemIds: List<String?>?,
    ): Flow<Deals> = flow {
        // Only vendor item ids are sent; item ids, sort and filters are not.
        val query = DealsQuery(projection = projection.name, page = page, pageSize = pageSize).toMap() +
            itemsQuery(null, vendorItemIds)
        val response = remoteProvider.getCombos(comboId, typesOf(type), query)
        // If the list is empty or nothing maps, NoSuchElementException fails the flow.
        emit(
            response.combos.orEmpty().firstNotNullOfOrNull { comboMapper(it) }
                ?: throw NoSuchElementException("Combo $comboId not found")
        )
    }.flowOn(dispatchers.dispatcher)

    /**
     * Nulls are dropped and the rest are joined with commas, so ["a", null, "b"] gives
     * itemIds=a,b. A null, empty or all-null list adds no key.
     */
    private fun itemsQuery(itemIds: List<String?>?, vendorItemIds: List<String?>?): Map<String, String> = listOfNotNull(
        itemIds?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { "itemIds" to it.joinToString(",") },
        vendorItemIds?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { "vendorItemIds" to it.joinToString(",") }
    ).toMap()

    /**
     * Only INTERACTIVE_COMBO narrows the request. null and every other type ask for all combo
     * types.
     */
    private fun typesOf(type: DealsType?): List<String> = when (type) {
        DealsType.INTERACTIVE_COMBO -> DiscountTypes.interactiveComboOnlyTypes
        else -> DiscountTypes.comboTypes
    }
}
