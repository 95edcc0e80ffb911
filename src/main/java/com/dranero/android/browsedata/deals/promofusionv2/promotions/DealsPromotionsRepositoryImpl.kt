/*
 * Fetches PromofusionV2 discounts and free goods and maps each by its type into a domain deal,
 * stamped with the account's stock control type. getItem asks for one promotion of one item and
 * emits the first that maps. getItems asks for a page with sort and filters and emits deals, meta
 * and facets. Both read the stock control type after the response arrives, on each collection, and
 * run on the injected dispatcher.
 */
package com.dranero.android.browsedata.deals.promofusionv2.promotions

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionDTO
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetItemMapper
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper
import com.dranero.android.beesdatasource.datasource.shopex.provider.toParams
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsedata.mappers.dto.DiscountMapperV2
import com.dranero.android.browsedata.mappers.dto.FreeGoodMapperV2
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.CoroutineDispatchers
import unnamed.DealsPromotionsRemoteProvider
import unnamed.DealsQuery
import unnamed.DealsSource
import unnamed.DiscountTypes
import unnamed.ItemMeta
import unnamed.toDataShopexFilters
import unnamed.toDomainFacets
import unnamed.toDomainType
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy as DataShopexSortBy

/**
 * The discounts and free goods of PromofusionV2: one page of promotions with its place and facets.
 */
internal class DealsPromotionsRepositoryImpl(
    private val remoteProvider: DealsPromotionsRemoteProvider,
    private val discountMapper: DiscountMapperV2,
    private val freeGoodMapper: FreeGoodMapperV2,
    private val stockControlUseCase: StockControlUseCase,
    private val facetsMapper: ShopexFacetsMapper,
    private val dispatchers: CoroutineDispatchers,
) : DealsSource {

    /**
     * No sort or filter is sent. The single item id goes as a one-element list.
     */
    override fun getItem(
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        promotionId: String,
        itemId: String,
        type: DealsType?
    ): Flow<Deals> = flow {
        val response = remoteProvider.getPromotions(
            types = typesOf(type),
            itemIds = listOf(itemId),
            promotionId = promotionId,
            query = DealsQuery(projection = projection.name, page = page, pageSize = pageSize).toMap()
        )
        // The type is read on each collection, so a change of stock control applies to the next
        // request.
        val stockControlType = stockControlUseCase.getStockControlType().toDomainType()
        // The first promotion that maps is emitted. An empty list, or one where nothing maps,
        // throws NoSuchElementException and fails the flow.
        val deal = response.promotions.orEmpty().firstNotNullOfOrNull { toDeal(it, stockControlType) }
            ?: throw NoSuchElementException("Promotion $promotionId not found")
        emit(deal)
    }.flowOn(dispatchers.dispatcher)

    override fun getItems(
        itemIds: List<String?>?,
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        type: DealsType?,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = flow {
        // The pair itself is never null here, but either half may be.
        val (filters, sortBy) = shopexSortFilter
        // Keys from later maps replace earlier ones. valueOf throws IllegalArgumentException when
        // the data sort enum has no constant of the domain sort's name.
        val query = DealsQuery(projection = projection.name, page = page, pageSize = pageSize).toMap() +
            (sortBy?.let { DataShopexSortBy.valueOf(it.name).toParams() } ?: emptyMap<String, String>()) +
            filters?.toDataShopexFilters().toParams()
        // A null item list becomes empty and null ids are dropped. No promotion id is sent for a
        // page.
        val response = remoteProvider.getPromotions(
            types = typesOf(type),
            itemIds = itemIds.orEmpty().filterNotNull(),
            promotionId = null,
            query = query
        )
        val stockControlType = stockControlUseCase.getStockControlType().toDomainType()
        // Promotions that either mapper returns null for are left out of the page.
        val deals = response.promotions.orEmpty().mapNotNull { toDeal(it, stockControlType) }
        val meta = response.pagination?.let {
            // A missing page or totalPages becomes 0, and a missing size or totalElements becomes
            // the mapped count. For example, 10 promotions with 1 unmappable and no totalElements
            // give 9. A response without pagination gives null meta.
            ItemMeta(it.page ?: 0, it.size ?: deals.size, it.totalPages ?: 0, it.totalElements ?: deals.size)
        }
        // A response without facets gives an empty ShopexFacets.
        val facets = response.facets?.let { facetsMapper.toDomain(it).toDomainFacets() } ?: ShopexFacets()
        emit(Triple(deals, meta, facets))
    }.flowOn(dispatchers.dispatcher)

    /**
     * A promotion is mapped as a free good only when its type is one of the free-good types. Every
     * other type, including ones in no list, goes to the discount mapper.
     */
    private fun toDeal(promotion: DealsPromotionDTO, stockControlType: StockControlType): Deals? =
        if (promotion.type in DiscountTypes.freeGoodTypes) {
            freeGoodMapper(promotion, stockControlType)
        } else {
            discountMapper(promotion, stockControlType)
        }

    /**
     * The types of promotion asked for follow the requested deal type.
     */
    private fun typesOf(type: DealsType?): List<String> = when (type) {
        DealsType.FREE_GOOD -> DiscountTypes.freeGoodTypes
        DealsType.DISCOUNT -> DiscountTypes.discountTypes
        // With no type, both discounts and free goods are requested.
        null -> DiscountTypes.discountTypes + DiscountTypes.freeGoodTypes
        else -> listOf(type.name)
    }
}
