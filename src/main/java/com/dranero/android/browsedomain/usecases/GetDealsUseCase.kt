/*
 * Loads one page of deals, with pagination metadata and facets, for a given DealsType from one of
 * two generations of repositories. getDeals checks the flags through shouldUseV3Repository and
 * then delegates to mapV2Types or mapV3Types. Each of those sends DISCOUNT and FREE_GOOD to a
 * promotions source and every other type to a combo source. Both return a Flow of (deals, meta,
 * facets) triples. Missing metadata becomes an all-zero ItemMeta on every V2 path, but only on the
 * V3 promotions path.
 */
package com.dranero.android.browsedomain.usecases

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.CrossDiscountReturnTypeResolver
import unnamed.DealsApi
import unnamed.DealsRepository
import unnamed.DealsSource
import unnamed.ItemMeta

class GetDealsUseCase(
    private val browseFlags: BrowseFlags,
    private val promotionsRepository: DealsSource,
    private val promotionsRepositoryV3: DealsApi,
    private val comboRepository: DealsRepository,
    private val comboRepositoryV3: ComboInventoryRepository,
) {
    fun getDeals(
        type: DealsType,
        page: Int,
        pageSize: Int,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>,
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> {
        // The flags are read when getDeals is called, not when the flow is collected, so a flag
        // change affects only later calls.
        return if (shouldUseV3Repository()) {
            mapV3Types(type, page, pageSize, shopexSortFilter)
        } else {
            mapV2Types(type, page, pageSize, shopexSortFilter)
        }
    }

    /**
     * True only for FREE_GOOD while groupedFreeGoodsEnabled is on; for example, DISCOUNT with the
     * flag on gives false.
     */
    fun isFreeGoodEnabled(dealType: DealsType): Boolean {
        return dealType == DealsType.FREE_GOOD && browseFlags.groupedFreeGoodsEnabled
    }

    /**
     * Both promoFusionV3Enabled and multiContractEnabled must be true; if either is false, the V2
     * repositories are used.
     */
    fun shouldUseV3Repository() = browseFlags.run {
        promoFusionV3Enabled && multiContractEnabled
    }

    fun mapV2Types(
        type: DealsType,
        page: Int,
        pageSize: Int,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> =
        when (type) {
            // Only DISCOUNT and FREE_GOOD reach the promotions source; any other type goes to the
            // combo repository with empty lists and the LIST projection.
            DealsType.DISCOUNT, DealsType.FREE_GOOD -> promotionsRepository.getItems(
                page = page,
                pageSize = pageSize,
                shopexSortFilter = shopexSortFilter,
                type = type
            )
            else -> comboRepository.fetchDealsWithFacets(
                emptyList(),
                page,
                pageSize,
                DealsProjection.LIST,
                type,
                emptyList(),
                shopexSortFilter
            )
        }.map { (deals, meta, facets) ->
            // Missing pagination metadata is replaced by an empty one
            Triple(
                first = deals,
                second = meta ?: ItemMeta(
                    page = 0,
                    pageSize = 0,
                    totalPages = 0,
                    totalElements = 0
                ),
                third = facets
            )
        }

    fun mapV3Types(
        type: DealsType,
        page: Int,
        pageSize: Int,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> {
        // Resolved once per call from the cross-discount flag and the type, but only the
        // promotions branch passes it on; the combo branch never uses it.
        val isCrossDiscountet =
            CrossDiscountReturnTypeResolver.resolve(browseFlags.crossDiscountPromotionsEnabled, type)

        return when (type) {
            DealsType.DISCOUNT, DealsType.FREE_GOOD -> {
                // isGroupedFreeGoods is true only for FREE_GOOD with grouped free goods enabled,
                // so DISCOUNT requests always send false.
                promotionsRepositoryV3.getItems(
                    page = page,
                    pageSize = pageSize,
                    type = type,
                    crossDiscount = isCrossDiscountet,
                    isGroupedFreeGoods = isFreeGoodEnabled(type),
                    shopexSortFilter = shopexSortFilter
                ).map {
                    // A null meta from the V3 promotions API becomes page 0, pageSize 0,
                    // totalPages 0, totalElements 0, which matches the V2 fallback. The combo
                    // branch below passes its meta through unchanged.
                    Triple(
                        first = it.first.map { deal -> deal },
                        second = it.second ?: ItemMeta(
                            page = 0,
                            pageSize = 0,
                            totalPages = 0,
                            totalElements = 0
                        ),
                        third = it.third
                    )
                }
            }
            else -> comboRepositoryV3.getItems(
                emptyList(),
                page,
                pageSize,
                DealsProjection.LIST,
                type,
                shopexSortFilter
            )
        }.map { (deals, meta, facets) ->
            Triple(deals, meta, facets)
        }
    }
}
