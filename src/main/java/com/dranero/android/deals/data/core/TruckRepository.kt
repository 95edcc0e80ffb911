/*
 * Keeps a cart of deal products in step with promotions by turning each promotion into a typed
 * cart entry and writing it through the injected cart service. The public add and upsert methods
 * get a deal type from the promotion's type string and build analytics data with the mapper. They
 * then all call one private insert-or-update method, which picks the matching DealsProduct
 * variant. Reads go through the service's flow for the three listed types, either as a live stream
 * or as a one-shot snapshot. The interactive combo update compares a snapshot of cart quantities
 * with the combo's selections and sends every change in one batch.
 */
package com.dranero.android.deals.data.core

import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsService
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import unnamed.InteractiveComboUpdate
import unnamed.PromotionAnalyticsMapper
import unnamed.ProductQuantity
import unnamed.getIntOrZero
import unnamed.toDatasourceDeals
import unnamed.toDealsItem
import unnamed.toDealsQuantityMap

class TruckRepository(
    cartRepository: CartDealsService,
    private val analyticsDataMapper: PromotionAnalyticsMapper,
) {

    private val cartDealsService = cartRepository
    /**
     * Every read passes all three types, so snapshots and the live flow include regular, combo
     * discount and combo free good entries alike.
     */
    private val dealsTypes = listOf(
        CartDealsService.DealsType.REGULAR,
        CartDealsService.DealsType.COMBO_DISCOUNT,
        CartDealsService.DealsType.COMBO_FREE_GOOD
    )

    fun getCartFlow(): Flow<List<DealsProduct>> = flow {
        // An empty list goes out first so collectors get a value right away, before the service
        // flow emits anything.
        emit(emptyList())
        emitAll(cartDealsService.fetchDealsProducts(dealsTypes))
    }

    suspend fun addDeal(
        id: String,
        quantity: Int,
        deals: Deals,
        position: Int,
        recommendationComboInfo: RecommendationComboInfo? = null,
        page: Int,
        pageItemCount: Int,
    ) {
        // The id returned by the service is dropped here; insertOrUpdateDeal is the variant that
        // hands it back to the caller.
        insertOrUpdateProduct(
            id = id,
            quantity = quantity,
            analyticsData = buildAnalyticsData(deals, position, recommendationComboInfo = recommendationComboInfo, page = page, pageItemCount = pageItemCount),
            dealsType = resolveDealsType(deals),
        )
    }

    suspend fun insertOrUpdateDeal(
        id: String,
        quantity: Int,
        unifiedPromotion: Deals,
        position: Int,
        recommendationComboInfo: RecommendationComboInfo? = null,
        page: Int,
        pageItemCount: Int,
    ): String = insertOrUpdateProduct(
        id = id,
        quantity = quantity,
        analyticsData = buildAnalyticsData(unifiedPromotion, position, recommendationComboInfo = recommendationComboInfo, page = page, pageItemCount = pageItemCount),
        dealsType = resolveDealsType(unifiedPromotion),
    )

    private fun resolveDealsType(promotion: Deals): CartDealsService.DealsType =
        parseDealsType(promotion.type)

    /**
     * Only the listed type strings select a combo variant; null or any other string falls to
     * REGULAR.
     */
    private fun parseDealsType(type: String?): CartDealsService.DealsType = when (type) {
        "FIXED_COMBO_DISCOUNT", "FIXED_COMBO_DISCOUNT" ->
            CartDealsService.DealsType.COMBO_DISCOUNT
        "FIXED_COMBO_FREE_GOOD", "FIXED_COMBO_FREE_GOOD" ->
            CartDealsService.DealsType.COMBO_FREE_GOOD
        else ->
            CartDealsService.DealsType.REGULAR
    }

    private fun buildAnalyticsData(
        promotion: Deals,
        position: Int,
        promotionItem: DealsItem? = null,
        recommendationComboInfo: RecommendationComboInfo? = null,
        page: Int,
        pageItemCount: Int,
    ): AnalyticsData = analyticsDataMapper.createAnalyticsData(
        promotion = promotion,
        position = position,
        promotionItem = promotionItem,
        recommendationComboInfo = recommendationComboInfo,
        page = page,
        pageItemCount = pageItemCount,
    )

    /**
     * Null when the promotion has no first item or that item has no cartId; callers then skip the
     * write entirely.
     */
    private fun getFirstPromotionItemId(promotion: Deals): String? =
        promotion.firstPromotionItem?.cartId

    /**
     * Only the promotion's first item is written, and its analytics data is built without a
     * promotion item.
     */
    suspend fun addPromotion(promotion: Deals, quantity: Int, position: Int, page: Int, pageItemCount: Int) {
        getFirstPromotionItemId(promotion)?.let { itemId ->
            addProduct(itemId, quantity, buildAnalyticsData(promotion, position, page = page, pageItemCount = pageItemCount), resolveDealsType(promotion))
        }
    }

    suspend fun addProduct(
        id: String,
        quantity: Int,
        analyticsData: AnalyticsData,
        dealsType: CartDealsService.DealsType = CartDealsService.DealsType.REGULAR,
    ) {
        insertOrUpdateProduct(id, quantity, analyticsData, dealsType)
    }

    suspend fun upsertProduct(
        id: String,
        quantity: Int,
        analyticsData: AnalyticsData,
        dealsType: CartDealsService.DealsType = CartDealsService.DealsType.REGULAR,
    ) {
        insertOrUpdateProduct(id, quantity, analyticsData, dealsType)
    }

    suspend fun addProductByType(
        id: String,
        quantity: Int,
        analyticsData: AnalyticsData,
        type: String?,
    ) {
        insertOrUpdateProduct(id, quantity, analyticsData, parseDealsType(type))
    }

    suspend fun upsertProductByType(
        id: String,
        quantity: Int,
        analyticsData: AnalyticsData,
        type: String?,
    ) {
        insertOrUpdateProduct(id, quantity, analyticsData, parseDealsType(type))
    }

    private suspend fun insertOrUpdateProduct(
        id: String,
        quantity: Int,
        analyticsData: AnalyticsData,
        dealsType: CartDealsService.DealsType,
    ): String {
        // This when is used as an expression with no else branch, so it must cover every DealsType
        // value to compile.
        val product = when (dealsType) {
            CartDealsService.DealsType.REGULAR -> DealsProduct.Regular(id, quantity, analyticsData)
            CartDealsService.DealsType.COMBO_DISCOUNT -> DealsProduct.ComboDiscount(id, quantity, analyticsData)
            CartDealsService.DealsType.COMBO_FREE_GOOD -> DealsProduct.ComboFreeGood(id, quantity, analyticsData)
        }
        return cartDealsService.insertOrUpdate(product)
    }

    suspend fun setPromotionQuantity(promotion: Deals, quantity: Int, position: Int, page: Int, pageItemCount: Int) {
        getFirstPromotionItemId(promotion)?.let { itemId ->
            upsertProduct(itemId, quantity, buildAnalyticsData(promotion, position, page = page, pageItemCount = pageItemCount), resolveDealsType(promotion))
        }
    }

    /**
     * first() suspends until the flow's first emission and then stops collecting; a null list
     * becomes an empty one.
     */
    suspend fun getAllCartValues(): List<DealsProduct> =
        cartDealsService.fetchDealsProducts(dealsTypes).first().orEmpty()

    suspend fun getCartCopy(): HashMap<String, Int> =
        getAllCartValues().toDealsQuantityMap()

    suspend fun removeDealsProduct(id: String, dealsType: CartDealsService.DealsType) {
        cartDealsService.removeDealsProduct(id, dealsType)
    }

    suspend fun removeDeal(id: String, deal: Deals) =
        removeDealsProduct(id, resolveDealsType(deal))

    /**
     * Returns the quantity of the first entry with this id, or 0 when no entry matches.
     */
    suspend fun retrieveQuantity(id: String): Int =
        getAllCartValues().find { it.id == id }?.quantity ?: 0

    /**
     * Taken together the checks are true whenever the combo quantity is nonzero and differs from
     * the cart's. Cart 0 with combo 3, or cart 2 with combo 3, qualifies; cart 2 with combo 2, or
     * any combo 0, does not.
     */
    private fun needsUpdate(cartQuantity: Int, comboQuantity: Int): Boolean =
        isMissingFromCart(cartQuantity, comboQuantity) || isQuantityMismatch(cartQuantity, comboQuantity)

    private fun isMissingFromCart(cartQuantity: Int, comboQuantity: Int): Boolean =
        cartQuantity == 0 && comboQuantity != 0

    private fun isQuantityMismatch(cartQuantity: Int, comboQuantity: Int): Boolean =
        cartQuantity != comboQuantity && comboQuantity != 0

    suspend fun updateInteractiveCombo(
        interactiveCombo: InteractiveComboUpdate,
        page: Int,
        pageItemCount: Int,
    ): List<ProductQuantity> {
        // Cart quantities come from a snapshot taken once, so every returned cartQty is the value
        // before this call's own writes.
        val copy = getCartCopy()
        val items = mutableListOf<DealsProduct>()
        // index is the item's position within the combo and is passed on as the analytics
        // position.
        return interactiveCombo.items.mapIndexed { index, comboProduct ->
            val cartQty = copy.getIntOrZero(comboProduct.product.id())
            val comboQty = comboProduct.quantity
            // Cart 2 with combo 3 takes the first branch and writes 3. The second branch is
            // reached only when the combo quantity is 0 and the cart's is not, so cart 2 with
            // combo 0 writes 0. Equal quantities add nothing. Every entry written here is Regular,
            // whatever the deal's type.
            when {
                needsUpdate(cartQty, comboQty) -> items.add(
                    DealsProduct.Regular(
                        id = comboProduct.product.id(),
                        quantity = comboQty,
                        analyticsData = buildAnalyticsData(
                            interactiveCombo.deals.toDatasourceDeals(),
                            index,
                            comboProduct.product.toDealsItem(),
                            page = page,
                            pageItemCount = pageItemCount,
                        ),
                    )
                )
                // Item is in the cart but no longer selected in the combo: clear it
                cartQty != comboQty && cartQty != 0 -> items.add(
                    DealsProduct.Regular(
                        id = comboProduct.product.id(),
                        quantity = 0,
                        analyticsData = buildAnalyticsData(
                            interactiveCombo.deals.toDatasourceDeals(),
                            index,
                            comboProduct.product.toDealsItem(),
                            page = page,
                            pageItemCount = pageItemCount,
                        ),
                    )
                )
            }
            // The line total uses discountPrice when present, else originalPrice, else 0.0 when
            // there is no price at all: a discount price of 4.5 with combo quantity 2 gives 9.0.
            ProductQuantity(comboQty, cartQty, (comboProduct.price?.let { it.discountPrice ?: it.originalPrice } ?: 0.0) * comboQty, comboProduct.product.id())
        }.also { cartDealsService.insertOrUpdateAll(items) }
    }
}
