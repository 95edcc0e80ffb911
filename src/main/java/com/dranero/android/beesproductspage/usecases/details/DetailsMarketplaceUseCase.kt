/*
 * Loads one product's detail item together with its deals and merges them into one result flow.
 * The invoke operator reads the remote config's search projection. It then fetches the item, its
 * promotions and, only when the projection equals ALL_PROMOTIONS, its combos in parallel. The cart
 * ids of the item's aging groups and variants drive a second promotions request, and the deals it
 * returns are attached to each sub-item. The loaders turn failures into pairs that carry an error
 * rather than throwing, and the emitted pair reports the promotions error first, else the combos
 * error.
 */
package com.dranero.android.beesproductspage.usecases.details

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealProjection
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.PromoFusion
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsQuery
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsedomain.deals.model.DealsType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.ComboInventoryRepository
import unnamed.toDomain
import unnamed.toDatasourceDeals as toDataSourceDeals

class DetailsMarketplaceUseCase(
    private val browseFirebaseRemoteConfigProvider: BrowseFirebaseRemoteConfigProvider,
    private val repository: ItemsRepository,
    private val dealsPromotionsRepositoryV3: DealsPromotionsRepositoryV3,
    private val dealsCombosRepositoryV3: ComboInventoryRepository
) {
    companion object {
        /**
         * The search projection value that enables combo loading and free-good deals.
         */
        private const val ALL_PROMOTIONS = "ALL_PROMOTIONS"
    }

    /**
     * Read from remote config on every call, so each check sees the current configuration.
     */
    private fun getSearchProjection() =
        browseFirebaseRemoteConfigProvider.getConfigs().searchProjection

    private fun isAllPromotions(): Boolean {
        return getSearchProjection() == ALL_PROMOTIONS
    }

    // Every item with an id gets its own promotion (if any) as its promo fusion
    private fun attachPromotions(
        items: List<Item>,
        promotions: Map<String, Deals>
    ): List<Item> = items.mapNotNull { item ->
        item.id?.let { id ->
            item.copy(promoFusion = PromoFusion(listOfNotNull(promotions[id])))
        }
    }

    /**
     * Emits a single pair: the item (null if it did not load) with its deals, and the first loader
     * error. includeNarcotic is awaited once, before any load starts.
     */
    operator fun invoke(
        id: String,
        isRegular: Boolean,
        includeNarcotic: suspend () -> String?
    ): Flow<Pair<Item?, Exception?>> = flow {
        val itemQuery = ItemsQuery(getSearchProjection(), narcotics = includeNarcotic())
        coroutineScope {
            // Item, promotions and (only for all promotions) combos are loaded in parallel
            val results = listOf(
                async { repository.getItemByIdAsync(id, itemQuery, isRegular).first() },
                async { promoFusionData(id).first() },
                async {
                    if (isAllPromotions())
                        comboData(id).first()
                    else
                        null
                }
            ).awaitAll()
            // The indexes follow the order of the async blocks above; awaitAll returns them typed
            // as Any?, hence the casts.
            val (promotions, promotionsError) = @Suppress("UNCHECKED_CAST") (results[1] as Pair<List<Deals>?, Exception?>)
            // When projection is not all promotions the third result is null, so both combos and
            // its error fall back to null.
            val (combos, combosError) = @Suppress("UNCHECKED_CAST") (results[2] as Pair<List<Deals>?, Exception?>?) ?: (null to null)
            val item = results[0] as? Item
            val agingGroupCartIds = item?.agingGroups
                ?.filter { !it.cartId.isNullOrEmpty() }
                ?.mapNotNull { it.cartId }
                ?: emptyList()
            // Variant cart ids are kept even when empty, unlike those of aging groups.
            val variantCartIds = item?.variants?.mapNotNull { it.cartId } ?: emptyList()
            val cartIds = agingGroupCartIds + variantCartIds
            val promoFusion = PromoFusion(promotions ?: emptyList(), combos ?: emptyList())
            // Without cart ids there is nothing to look up, so the second promotions request is
            // skipped.
            if (cartIds.isEmpty() || item == null) {
                emit(item?.copy(promoFusion = promoFusion) to (promotionsError ?: combosError))
                return@coroutineScope
            }
            // Keyed by the first promotion item's id, or an empty string when it is absent. If two
            // deals share a key, associateBy keeps the later one: deals A and B both for x give
            // {x: B}. A failed request gives an empty map and no error.
            val map = getPromotions(cartIds).first().orEmpty()
                .associateBy { it.firstPromotionItem?.itemId.orEmpty() }
            // Lookup uses each sub-item's own id, while the request above was made with cart ids.
            val agingGroups = attachPromotions(item.agingGroups ?: emptyList(), map)
            val variants = attachPromotions(item.variants, map)
            emit(
                item.copy(
                    agingGroups = agingGroups,
                    variants = variants,
                    promoFusion = promoFusion
                ) to (promotionsError ?: combosError)
            )
        }
    }

    private fun comboData(id: String): Flow<Pair<List<Deals>?, Exception?>> = flow {
        dealsCombosRepositoryV3.getItems(
            indexList = listOf(id),
            projection = DealsType.COMBO_V3,
            sort = null to ShopexSortBy.DEFAULT.toDomain()
        ).catch { e ->
            if (e is NoSuchElementException) {
                // this@flow emits straight to the outer collector, because the catch block's own
                // emit would feed collect below, which expects the repository's result type. A
                // missing element means no combos, not an error.
                this@flow.emit(null to null)
            } else {
                // Other failures become a plain Exception, which invoke reports only when there is
                // no promotions error.
                this@flow.emit(null to Exception())
            }
        }.collect { result ->
            emit(result.first.map { it.toDataSourceDeals() } to null)
        }
    }

    private fun buildDealTypes(): List<DealType> {
        return listOf(
            DealType.PROMOTIONAL_PRICE,
            DealType.DISCOUNT
        ).let { types ->
            if (isAllPromotions()) {
                // FREE_GOOD is requested only under the ALL_PROMOTIONS projection.
                types + listOf(DealType.FREE_GOOD)
            } else {
                types
            }
        }
    }

    private fun promoFusionData(id: String): Flow<Pair<List<Deals>?, Exception?>> = flow {
        dealsPromotionsRepositoryV3.getItems(
            indexList = listOf(id),
            projection = DealProjection.LIST,
            types = buildDealTypes(),
            sort = null to ShopexSortBy.DEFAULT
        ).catch { e ->
            if (e is NoSuchElementException) {
                // No promotions found gives an empty list without error; any other failure keeps
                // the empty list but flags an Exception.
                this@flow.emit(emptyList<Deals>() to null)
            } else {
                this@flow.emit(emptyList<Deals>() to Exception())
            }
        }.collect {
            // Only the deals list from the repository's pair is kept.
            emit(it.first to null)
        }
    }

    private fun getPromotions(ids: List<String>): Flow<List<Deals>> = flow {
        emitAll(
            dealsPromotionsRepositoryV3.getItems(
                indexList = ids,
                projection = DealProjection.LIST,
                types = buildDealTypes(),
                sort = null to ShopexSortBy.DEFAULT
            ).map { it.first }
        )
    }.catch {
        // Any failure of the per-cart-id lookup yields an empty list, so invoke still emits the
        // item.
        emit(emptyList())
    }
}
