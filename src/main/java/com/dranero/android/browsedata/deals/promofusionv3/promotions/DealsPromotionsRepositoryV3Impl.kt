package com.dranero.android.browsedata.deals.promofusionv3.promotions

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsPromotionV3DTO
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealProjection
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.provider.toParams
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper.DiscountMapperV3
import com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper.FreeGoodMapperV3
import com.dranero.android.browsedata.deals.promofusionv3.promotions.repository.toDomainDeal
import com.dranero.android.browsedomain.deals.model.CrossDiscountReturnType
import com.dranero.android.browsedomain.deals.model.DealsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.BrowseFlags
import unnamed.CoroutineDispatchers
import unnamed.CrossDiscountReturnTypeResolver
import unnamed.DealsPromotionsRemoteProviderV3
import unnamed.DealsQuery
import unnamed.DiscountTypes
import unnamed.toDatasourceDeals

/**
 * The promotions of the promotions service V3 as the data layer's deals model: cross discounts
 * and grouped free goods as the browse flags allow, each item under the account's stock control.
 * A promotion that cannot be mapped is left out.
 */
class DealsPromotionsRepositoryV3Impl(
    private val remoteProvider: DealsPromotionsRemoteProviderV3,
    private val discountMapper: DiscountMapperV3,
    private val freeGoodMapper: FreeGoodMapperV3,
    private val facetsMapper: ShopexFacetsMapper,
    private val browseFlags: BrowseFlags,
    private val stockControlUseCase: StockControlUseCase,
    private val dispatchers: CoroutineDispatchers,
) : DealsPromotionsRepositoryV3 {

    /**
     * Asks for one promotion with the list projection and no paging.
     */
    override fun getItem(promotionId: String, promoItemId: String, dealType: List<DealType>): Flow<Deals> = flow {
        // Filtering out an empty promoItemId sends an empty list of item ids rather than one blank
        // id.
        val response = remoteProvider.getPromotions(
            types = typesOf(dealType),
            itemIds = listOf(promoItemId).filter { it.isNotEmpty() },
            promotionId = promotionId,
            query = query(DealProjection.LIST, null, null, dealType)
        )
        // The whole response is mapped and the first deal that survives mapping is taken; if none
        // survives, collecting the flow fails with NoSuchElementException.
        val deal = toDeals(response.promotions.orEmpty()).firstOrNull()
            ?: throw NoSuchElementException("Promotion $promotionId not found")
        emit(deal)
    }.flowOn(dispatchers.dispatcher)

    override fun getItems(
        indexList: List<String>?,
        page: Int?,
        size: Int?,
        projection: DealProjection,
        types: List<DealType>,
        sort: Pair<ShopexFilters?, ShopexSortBy>
    ): Flow<Triple<List<Deals>, PaginationInfoV3?, ShopexFacets?>> = flow {
        val (filters, sortBy) = sort
        // Maps are joined with +, so on a shared key the sort parameters override the base query
        // and the filter parameters override both.
        val response = remoteProvider.getPromotions(
            types = typesOf(types),
            itemIds = indexList.orEmpty(),
            promotionId = null,
            query = query(projection, page, size, types) + sortBy.toParams() + filters.toParams()
        )
        // Pagination is passed on as the service sent it; facets are mapped only when present,
        // otherwise the triple carries null.
        emit(Triple(toDeals(response.promotions.orEmpty()), response.pagination, response.facets?.let { facetsMapper.toDomain(it) }))
    }.flowOn(dispatchers.dispatcher)

    /**
     * groupedFreeGoods is true only when free goods are requested and the flag is on; otherwise
     * takeIf turns false into null.
     */
    private fun query(projection: DealProjection, page: Int?, size: Int?, types: List<DealType>) = DealsQuery(
        projection = projection.name,
        page = page,
        pageSize = size,
        groupedFreeGoods = (DealType.FREE_GOOD in types && browseFlags.groupedFreeGoodsEnabled).takeIf { it }
    ).toMap()

    private suspend fun toDeals(promotions: List<DealsPromotionV3DTO>): List<Deals> {
        // Read once per call, before mapping, so every deal of one response gets the same value;
        // it is read even when the list is empty.
        val stockControlType = stockControlUseCase.getStockControlType()
        // Promotions the mappers reject, or that toDatasourceDeals turns into null, are dropped; a
        // deal whose items are null keeps null items.
        return promotions.mapNotNull { promotion ->
            promotion.toDomainDeal(discountMapper, freeGoodMapper)?.toDatasourceDeals()?.let { deal ->
                deal.copy(items = deal.items?.map { it.copy(inventorySolutionType = stockControlType) })
            }
        }
    }

    /** The service's types of the given deal kinds; discounts take the cross discounts when the flag is on. */
    private fun typesOf(types: List<DealType>): List<String> = types.flatMap { type ->
        when (type) {
            DealType.FREE_GOOD -> DiscountTypes.freeGoodTypes
            // For example, when the resolver returns CROSS_DISCOUNT, a DISCOUNT request sends the
            // plain discount types followed by the cross discount types; when it returns DEFAULT,
            // only the plain ones.
            DealType.DISCOUNT -> DiscountTypes.discountTypes + when (
                CrossDiscountReturnTypeResolver.resolve(browseFlags.crossDiscountPromotionsEnabled, DealsType.DISCOUNT)
            ) {
                CrossDiscountReturnType.CROSS_DISCOUNT -> DiscountTypes.crossDiscountTypes
                CrossDiscountReturnType.DEFAULT -> emptyList()
            }
            else -> listOf(type.name)
        }
    }
}
