/*
 * Loads deals as a flow of triples holding the deal list, pagination metadata and optional facets,
 * choosing between two data-source generations from feature flags. fetchDeals is the router: it
 * picks fetchDealsV3 or fetchDealsV2, and each of those sends promotion-style types to a
 * promotions source and the remaining types to a combo source. Every branch replaces missing
 * metadata with ItemMeta(0, 0, 0, 0). getDeals is the convenience entry that requests the first
 * discount page and wraps results in ApiResult.
 */
package com.dranero.android.deals.domain

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.DealsMapper
import unnamed.DealsRepository
import unnamed.DealsSource
import unnamed.ItemMeta
import unnamed.toItemMeta
import unnamed.toDataShopexFilters
import unnamed.toDomainFacets

class GetDealsUseCase(
    private val browseFlags: BrowseFlags,
    private val promotionsRepository: DealsSource,
    private val promotionsRepositoryV3: DealsPromotionsRepositoryV3,
    private val comboRepository: DealsRepository,
    private val comboRepositoryV3: ComboInventoryRepository
) {

    /**
     * The catch below sees exceptions thrown while fetchDeals builds or collects its flow; an
     * Exception becomes one Failure emission, and any other Throwable, such as an Error, is
     * rethrown.
     */
    fun getDeals(): Flow<ApiResult<Triple<List<Deals>, ItemMeta, ShopexFacets?>, Throwable>> = flow<ApiResult<Triple<List<Deals>, ItemMeta, ShopexFacets?>, Throwable>> {
        // Fixed first page of ten items.
        val page = 0
        val pageSize = 10
        // No filters and the default sort.
        val initialFiltersAndSort = Pair<ShopexFilters?, ShopexSortBy>(null, ShopexSortBy.DEFAULT)
        fetchDeals(DealsType.DISCOUNT, page, pageSize, initialFiltersAndSort).collect {
            // Each value from the upstream flow becomes its own Success, so collectors may receive
            // several results.
            emit(ApiResult.Success(it))
        }
    }.catch { e ->
        if (e is Exception) emit(ApiResult.Failure(e)) else throw e
    }

    fun fetchDeals(
        type: DealsType,
        page: Int,
        pageSize: Int,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy>
    ): Flow<Triple<List<Deals>, ItemMeta, ShopexFacets?>> {
        // V3 needs both flags; for example, multiContractEnabled true with promoFusionV3Enabled
        // false still routes to V2.
        return if (browseFlags.multiContractEnabled && browseFlags.promoFusionV3Enabled) {
            fetchDealsV3(type, page, pageSize, shopexSortFilter)
        } else {
            fetchDealsV2(type, page, pageSize, shopexSortFilter)
        }
    }

    fun fetchDealsV2(
        type: DealsType,
        page: Int,
        pageSize: Int,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy>
    ): Flow<Triple<List<Deals>, ItemMeta, ShopexFacets?>> {
        return when (type) {
            // Only DISCOUNT and FREE_GOOD reach the promotions source; PROMOTIONAL_PRICE, COMBO,
            // INTERACTIVE_COMBO and COMBO_V3 take the combo branch.
            DealsType.DISCOUNT, DealsType.FREE_GOOD -> {
                promotionsRepository.getItems(
                    page = page,
                    pageSize = pageSize,
                    type = type,
                    shopexSortFilter = shopexSortFilter
                ).map { dealsResult ->
                    Triple(
                        dealsResult.first,
                        // Missing pagination falls back to empty metadata
                        dealsResult.second ?: ItemMeta(0, 0, 0, 0),
                        dealsResult.third
                    )
                }
            }

            else -> {
                // Empty item and vendor id lists, with the LIST projection, are passed for this
                // general listing.
                comboRepository.fetchDealsWithFacets(
                    itemIds = emptyList(),
                    page = page,
                    pageSize = pageSize,
                    projection = DealsProjection.LIST,
                    type = type,
                    vendorItemIds = emptyList(),
                    shopexSortFilter = shopexSortFilter
                ).map { dealsResult ->
                    Triple(
                        dealsResult.first,
                        dealsResult.second ?: ItemMeta(0, 0, 0, 0),
                        dealsResult.third
                    )
                }
            }
        }
    }

    fun fetchDealsV3(
        type: DealsType,
        page: Int,
        pageSize: Int,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy>
    ): Flow<Triple<List<Deals>, ItemMeta, ShopexFacets?>> {
        // The when is exhaustive over DealsType, and COMBO_V3 collapses to the data-layer COMBO.
        // Only the promotions branch uses this value.
        val dealType: DealType = when (type) {
            DealsType.DISCOUNT -> DealType.DISCOUNT
            DealsType.FREE_GOOD -> DealType.FREE_GOOD
            DealsType.PROMOTIONAL_PRICE -> DealType.PROMOTIONAL_PRICE
            DealsType.COMBO -> DealType.COMBO
            DealsType.INTERACTIVE_COMBO -> DealType.INTERACTIVE_COMBO
            DealsType.COMBO_V3 -> DealType.COMBO
        }

        // The sort is matched by enum constant name, so valueOf throws IllegalArgumentException if
        // the data-layer enum lacks that name; through getDeals that becomes a Failure, since this
        // runs inside its flow block. Null filters stay null.
        val dataLayerFiltersSort = Pair(
            shopexSortFilter.first?.let { domainFilters ->
                domainFilters.toDataShopexFilters()
            },
            com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.valueOf(shopexSortFilter.second.name)
        )

        return when (type) {
            DealsType.DISCOUNT, DealsType.FREE_GOOD -> {
                // The type list holds just the one mapped type. Each data-layer deal is converted
                // with DealsMapper.toBrowseDeal, and metadata and facets are converted only when
                // present.
                promotionsRepositoryV3.getItems(
                    page = page,
                    size = pageSize,
                    types = listOf(dealType),
                    sort = dataLayerFiltersSort
                ).map { dealsResult ->
                    Triple(
                        dealsResult.first.map { DealsMapper.toBrowseDeal(it) },
                        dealsResult.second?.let { toItemMeta(it) } ?: ItemMeta(0, 0, 0, 0),
                        dealsResult.third?.toDomainFacets()
                    )
                }
            }

            else -> {
                // Unlike the promotions branch, this call gets the domain DealsType and the domain
                // filter pair as they are. Its result is passed through without mapping.
                comboRepositoryV3.getItems(
                    itemPlatformIds = emptyList(),
                    page = page,
                    pageSize = pageSize,
                    projection = DealsProjection.LIST,
                    type = type,
                    shopexSortFilter = shopexSortFilter
                ).map { dealsResult ->
                    Triple(
                        dealsResult.first,
                        dealsResult.second ?: ItemMeta(0, 0, 0, 0),
                        dealsResult.third
                    )
                }
            }
        }
    }

}
