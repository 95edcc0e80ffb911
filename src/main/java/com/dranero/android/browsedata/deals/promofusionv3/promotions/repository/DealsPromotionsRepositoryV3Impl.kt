package com.dranero.android.browsedata.deals.promofusionv3.promotions.repository

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsPromotionV3DTO
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper
import com.dranero.android.beesdatasource.datasource.shopex.provider.toParams
import com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper.DiscountMapperV3
import com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper.FreeGoodMapperV3
import com.dranero.android.browsedomain.deals.model.CrossDiscountReturnType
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
import unnamed.DealsApi
import unnamed.DealsPromotionsRemoteProviderV3
import unnamed.DealsQuery
import unnamed.DiscountTypes
import unnamed.ItemMeta
import unnamed.PageInfoMapper
import unnamed.toDataShopexFilters
import unnamed.toDomainFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy as DataShopexSortBy

/**
 * The discounts and free goods of the promotions service V3, as the browse domain's deals: one
 * page of promotions with its place and facets. A promotion that cannot be mapped is left out.
 */
internal class DealsPromotionsRepositoryV3Impl(
    private val remoteProvider: DealsPromotionsRemoteProviderV3,
    private val discountMapper: DiscountMapperV3,
    private val freeGoodMapper: FreeGoodMapperV3,
    private val facetsMapper: ShopexFacetsMapper,
    private val paginationMapper: PageInfoMapper,
    private val dispatchers: CoroutineDispatchers,
) : DealsApi {

    override fun getItem(
        promotionPlatformId: String,
        itemPlatformId: String,
        type: DealsType?,
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        crossDiscount: CrossDiscountReturnType,
        isGroupedFreeGoods: Boolean
    ): Flow<Deals> = flow {
        // An empty itemPlatformId sends an empty list of item ids, not a blank one.
        val response = remoteProvider.getPromotions(
            types = typesOf(type, crossDiscount),
            itemIds = listOf(itemPlatformId).filter { it.isNotEmpty() },
            promotionId = promotionPlatformId,
            query = query(projection, page, pageSize, isGroupedFreeGoods)
        )
        // firstNotNullOfOrNull stops at the first promotion that maps and skips earlier ones that
        // fail; if none maps, collecting the flow fails with NoSuchElementException.
        val deal = response.promotions.orEmpty().firstNotNullOfOrNull { toDeal(it) }
            ?: throw NoSuchElementException("Promotion $promotionPlatformId not found")
        emit(deal)
    }.flowOn(dispatchers.dispatcher)

    override fun getItems(
        itemPlatformIds: List<String>?,
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        type: DealsType?,
        crossDiscount: CrossDiscountReturnType,
        isGroupedFreeGoods: Boolean,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = flow {
        val (filters, sortBy) = shopexSortFilter
        // A null sortBy adds no sort parameters; otherwise the domain sort is matched to the data
        // sort by constant name, and valueOf throws IllegalArgumentException if no such name
        // exists. On duplicate keys, later maps win.
        val response = remoteProvider.getPromotions(
            types = typesOf(type, crossDiscount),
            itemIds = itemPlatformIds.orEmpty(),
            promotionId = null,
            query = query(projection, page, pageSize, isGroupedFreeGoods) +
                (sortBy?.let { DataShopexSortBy.valueOf(it.name).toParams() } ?: emptyMap<String, String>()) +
                filters?.toDataShopexFilters().toParams()
        )
        val deals = response.promotions.orEmpty().mapNotNull { toDeal(it) }
        // Page info is built with the count of deals left after unmappable promotions are dropped,
        // not the number the service returned.
        val meta = response.pagination?.let { paginationMapper.toPageInfo(it, deals.size) }
        // When facets are missing, an empty ShopexFacets is used, so this flow never emits null
        // facets.
        val facets = response.facets?.let { facetsMapper.toDomain(it).toDomainFacets() } ?: ShopexFacets()
        emit(Triple(deals, meta, facets))
    }.flowOn(dispatchers.dispatcher)

    /**
     * A false isGroupedFreeGoods becomes null through takeIf, so the query only ever holds true or
     * null for it.
     */
    private fun query(projection: DealsProjection, page: Int?, pageSize: Int?, isGroupedFreeGoods: Boolean) =
        DealsQuery(
            projection = projection.name,
            page = page,
            pageSize = pageSize,
            groupedFreeGoods = isGroupedFreeGoods.takeIf { it }
        ).toMap()

    private fun toDeal(promotion: DealsPromotionV3DTO): Deals? = promotion.toDomainDeal(discountMapper, freeGoodMapper)

    private fun typesOf(type: DealsType?, crossDiscount: CrossDiscountReturnType): List<String> {
        // Cross discount types are added only when the caller asked for CROSS_DISCOUNT.
        val discounts = DiscountTypes.discountTypes +
            if (crossDiscount == CrossDiscountReturnType.CROSS_DISCOUNT) DiscountTypes.crossDiscountTypes else emptyList()
        return when (type) {
            DealsType.FREE_GOOD -> DiscountTypes.freeGoodTypes
            DealsType.DISCOUNT -> discounts
            // A null type asks for both kinds: the discount types, then the free-good types.
            null -> discounts + DiscountTypes.freeGoodTypes
            else -> listOf(type.name)
        }
    }
}

/** A V3 promotion as the browse domain's deal, through the free-good or the discount mapper; null when it can't be mapped. */
internal fun DealsPromotionV3DTO.toDomainDeal(discountMapper: DiscountMapperV3, freeGoodMapper: FreeGoodMapperV3): Deals? =
    runCatching {
        // Any type outside the free-good types, cross discounts included, goes to the discount
        // mapper. Any exception from either mapper becomes null, so one bad promotion is dropped
        // and the list does not fail.
        if (type in DiscountTypes.freeGoodTypes) freeGoodMapper.mapPromotions(this) else discountMapper.mapPromotions(this)
    }.getOrNull()
