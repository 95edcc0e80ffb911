/*
 * Sends analytics events for the interactive combo deal details screen. Each public method copies
 * fields from the deal, its items and their prices into a generated event builder, adds fixed
 * constants for category, screen name and value stream, and passes the built event to the tracker
 * inside a track block. When no tracker is injected, no event is built or sent. The two suspend
 * methods first read account identifiers, and the product list event builds one entry per combo
 * item through buildProducts. No mutable state is kept between calls, and the currency is read
 * again for every event.
 */
package com.dranero.android.deals.features.details.interactivecombodetails

import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.AddAllProducts
import com.segment.generated.DetailsPageViewed
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.ProductsItem10
import com.segment.generated.QuantityInteraction
import unnamed.CrossDiscountItem
import unnamed.ItemPrice
import unnamed.PromotionHelper
import unnamed.VolumeInfo
import unnamed.toDealsItem

/**
 * The tracker is nullable, and every method reaches it through a safe call, so passing null turns
 * all logging off without any other checks. The volume info formats packaging labels and the
 * promotion helper supplies the currency.
 */
class InteractiveComboSegment(
    private val segmentTracker: AnalyticsTracker?,
    private val volumeInfo: VolumeInfo,
    private val segmentUtils: PromotionHelper,
    private val accountUseCase: AccountUseCase
) {

    /**
     * Suspends because it waits for the vendor and store ids before it builds the event. The
     * deal's own fields fill the description, id, title, image and vendor deal id, and the
     * item-level fields are left null because this event covers the whole deal rather than one
     * product. The list position is widened from Int to Long.
     */
    suspend fun logDetailPageViewed(promotion: Deals, referrer: String, promotionPosition: Int) {
        // Both ids are read before the tracker's null check, so these lookups run even when no
        // tracker is present.
        val vendorId = accountUseCase.getVendorId()
        val storeId = accountUseCase.getStoreId()
        // The builder runs inside the track block, so with a null tracker none of the values below
        // are evaluated, including the currency lookup.
        segmentTracker?.track {
            trackDetailsPageViewed(
                DetailsPageViewed.Builder()
                    .adjBasePrice(null)
                    .basePrice(null)
                    .brand(null)
                    .category(DEAL_CATEGORY)
                    .currency(currency)
                    .daysRemaining(null)
                    .dealDescription(promotion.description)
                    .dealId(promotion.uniqueId)
                    .dealName(promotion.title)
                    .imageUrl(promotion.image)
                    .inventoryCount(null)
                    .isSuggested(false)
                    .itemId(null)
                    .minimumQuantity(0)
                    .name("")
                    .packaging(null)
                    .position(promotionPosition.toLong())
                    .price(null)
                    .promotionType(DEAL_CATEGORY)
                    .recommendedQuantity(null)
                    .referrer(referrer)
                    .screenName(SCREEN_NAME)
                    .sku(null)
                    .url(null)
                    .vendorItemId(null)
                    .vendorId(vendorId)
                    .storeId(storeId)
                    .vendorDealId(promotion.vendorDealId)
                    .build()
            )
        }
    }

    /**
     * Only the vendor id is needed here, and it is passed down into every product entry. The list
     * category differs from the per-product category: the list uses COMBO_INTERACTIVE and each
     * product uses INTERACTIVE_COMBO.
     */
    suspend fun logProductListViewed(promotion: Deals, referrer: String) {
        val vendorId = accountUseCase.getVendorId()
        segmentTracker?.track {
            trackProductListViewed(
                ProductListViewed.Builder()
                    .listCategory(COMBO_INTERACTIVE)
                    .page_(null)
                    .pageItemCount(null)
                    .products(buildProducts(promotion, vendorId))
                    .quantityType(CASES)
                    .referrer(referrer)
                    .screenName(SCREEN_NAME)
                    .valueStream(DEALS)
                    .url(null)
                    .build()
            )
        }
    }

    /**
     * Reports one item of the combo as added through the add-all button. The original quantity is
     * always 0 and the quantity is newQuantity. The reported price prefers the discount. For
     * example, an original price of 10.0 with a discount of 8.0 gives basePrice 10.0 and price
     * 8.0, while a null discount gives 10.0 for both. The packaging label comes from the item
     * after conversion through toDealsItem.
     */
    fun logProductAdded(promotion: Deals, price: ItemPrice, item: CrossDiscountItem, productPosition: Int, referrer: String, newQuantity: Int) {
        segmentTracker?.track {
            trackProductAdded(
                ProductAdded.Builder()
                    .addMethod(ADD_ALL_BUTTON)
                    .adjBasePrice(null)
                    .basePrice(price.originalPrice)
                    .brand(null)
                    .category(DEAL_CATEGORY)
                    .currency(currency)
                    .dealDescription(promotion.description)
                    .dealId(promotion.uniqueId)
                    .dealName(promotion.title)
                    .relevanceScore(promotion.score?.toDouble())
                    .imageUrl(item.image)
                    .imageUrl(item.image)
                    .inventoryCount((item.inventoryCount)?.toLong())
                    .isMandatoryDeal(null)
                    .isRedemption(false)
                    .isSuggested(false)
                    .itemId(item.itemId)
                    .maxQuantity(null)
                    .name(item.name)
                    .originalQuantity(0)
                    .packaging(volumeInfo.formatLabel(item.toDealsItem()))
                    .pageItemCount(null)
                    .pointsRedeemed(null)
                    .pointsEarned(null)
                    .page_(null)
                    .position(productPosition.toLong())
                    .price(price.discountPrice ?: price.originalPrice)
                    .promotionType(DEAL_CATEGORY)
                    .quantity(newQuantity.toLong())
                    .quantityType(CASES)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(referrer)
                    .screenName(SCREEN_NAME)
                    .sku(item.sku)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorItemId(item.price?.vendorItemId)
                    .expirationDate(null)
                    .valueStream(DEALS)
                    .cartId(item.cartItemId)
                    .build()
            )
        }
    }

    /**
     * Reports a quantity change for one item. Both quantities are sent, so going from 2 to 5 sends
     * originalQuantity 2 and quantity 5. Prices follow the same rule as the added event: the base
     * price is the original price, and the price is the discount price when it is present.
     */
    fun logProductQuantityEdited(promotion: Deals, price: ItemPrice, item: CrossDiscountItem, productPosition: Int, newQuantity: Int, oldQuantity: Int, referrer: String) {
        segmentTracker?.track {
            trackProductQuantityEdited(
                ProductQuantityEdited.Builder()
                    .adjBasePrice(null)
                    .basePrice(price.originalPrice)
                    .brand(null)
                    .category(DEAL_CATEGORY)
                    .currency(currency)
                    .dealDescription(promotion.description)
                    .dealId(promotion.uniqueId)
                    .dealName(promotion.title)
                    .isRedemption(false)
                    .isSuggested(false)
                    .originalQuantity(oldQuantity.toLong())
                    .packaging(volumeInfo.formatLabel(item.toDealsItem()))
                    .pageItemCount(null)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .page_(null)
                    .position(productPosition.toLong())
                    .price(price.discountPrice ?: price.originalPrice)
                    .promotionType(DEAL_CATEGORY)
                    .quantity(newQuantity.toLong())
                    .quantityType(CASES)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(referrer)
                    .screenName(SCREEN_NAME)
                    .sku(item.sku)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorItemId(item.price?.vendorItemId)
                    .expirationDate(null)
                    .isMandatoryDeal(null)
                    .name(item.name)
                    .itemId(item.itemId)
                    .inventoryCount((item.inventoryCount)?.toLong())
                    .imageUrl(item.image)
                    .maxQuantity(null)
                    .valueStream(DEALS)
                    .cartId(item.cartItemId)
                    .relevanceScore(promotion.score?.toDouble())
                    .build()
            )
        }
    }

    /**
     * Reports an item removed through the remove button. The quantity is always 0 and the original
     * quantity is the count before removal, so removing 3 cases sends originalQuantity 3 and
     * quantity 0. The price, packaging and item fields are filled the same way as in the added and
     * edited events.
     */
    fun logProductRemoved(promotion: Deals, price: ItemPrice, item: CrossDiscountItem, productPosition: Int, oldQuantity: Int, referrer: String) {
        segmentTracker?.track {
            trackProductRemoved(
                ProductRemoved.Builder()
                    .adjBasePrice(null)
                    .basePrice(price.originalPrice)
                    .brand(null)
                    .category(DEAL_CATEGORY)
                    .currency(currency)
                    .dealDescription(promotion.description)
                    .dealId(promotion.uniqueId)
                    .dealName(promotion.title)
                    .relevanceScore(promotion.score?.toDouble())
                    .imageUrl(item.image)
                    .inventoryCount((item.inventoryCount)?.toLong())
                    .isMandatoryDeal(null)
                    .isRedemption(false)
                    .isSuggested(false)
                    .itemId(item.itemId)
                    .expirationDate(null)
                    .name(item.name)
                    .originalQuantity(oldQuantity.toLong())
                    .packaging(volumeInfo.formatLabel(item.toDealsItem()))
                    .pageItemCount(null)
                    .pointsRedeemed(null)
                    .pointsEarned(null)
                    .page_(null)
                    .position(productPosition.toLong())
                    .price(price.discountPrice ?: price.originalPrice)
                    .promotionType(DEAL_CATEGORY)
                    .quantity(0)
                    .quantityType(CASES)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(referrer)
                    .removeMethod(REMOVE_BUTTON)
                    .screenName(SCREEN_NAME)
                    .sku(item.sku)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorItemId(item.price?.vendorItemId)
                    .maxQuantity(null)
                    .valueStream(DEALS)
                    .cartId(item.cartItemId)
                    .build()
            )
        }
    }

    /**
     * Summarizes one add-all action. The count of distinct items is widened to Long and sent as
     * the unique SKU count, and the total price and button label pass through unchanged.
     */
    fun logAddAllProducts(uniqueItemIdsAdded: Int, totalPriceAdded: Double, buttonLabel: String) {
        segmentTracker?.track {
            trackAddAllProducts(
                AddAllProducts.Builder()
                    .buttonLabel(buttonLabel)
                    .currency(currency)
                    .screenName(SCREEN_NAME)
                    .totalPriceAdded(totalPriceAdded)
                    .uniqueSkusAdded(uniqueItemIdsAdded.toLong())
                    .valueStream(DEALS)
                    .build()
            )
        }
    }

    /**
     * Sends a screen view instead of a track event, with an empty property map, so only the screen
     * name identifies it.
     */
    fun logComboScreenViewed() {
        segmentTracker?.screen(
            name = SCREEN_NAME,
            properties = hashMapOf()
        )
    }

    /**
     * Records how the quantity was edited, using the EditMethod's type as the edit method, along
     * with the old and new quantities. Unlike the product events, it carries no deal or item
     * fields.
     */
    fun logQuantityInteraction(interaction: EditMethod, newQuantity: Int, oldQuantity: Int) {
        segmentTracker?.track {
            trackQuantityInteraction(
                QuantityInteraction.Builder()
                    .editMethod(interaction.type)
                    .originalQuantity(oldQuantity.toLong())
                    .quantity(newQuantity.toLong())
                    .screenName(SCREEN_NAME)
                    .valueStream(DEALS)
                    .build()
            )
        }
    }

    /**
     * Builds one product entry per combo item, in item order. Each item's price tiers are looked
     * up in the deal's prices by the item's label. When the deal has no prices, the label has no
     * entry, or no tier qualifies, price is null and both price fields of the entry are left null.
     */
    private fun buildProducts(promotion: Deals, vendorId: String?): List<ProductsItem10> {
        val comboItems = promotion.items ?: emptyList()
        // Each item's position is its zero-based index in the items, and a deal without items
        // yields an empty product list. Null minimumQuantity counts as 0 and a step without an end
        // counts as ending at 0, so it is never picked. For example, minimumQuantity 5 with
        // steps ending at 3 then 10 picks the second step.
        return comboItems.mapIndexed { index, item ->
            // First price step whose upper bound lies above the item's minimum quantity
            val price = (promotion.prices?.pricesByItem?.get(item.label) ?: emptyList())
                .firstOrNull { (item.minimumQuantity ?: 0) < (it.stepEnd ?: 0) }
            // The price falls back to the chosen tier's original price when that tier has no
            // discount. For example, a tier with original price 12.0 and no discount sends 12.0
            // for both the base price and the price. The quantity is the item's own quantity, and
            // it stays null when the item has none.
            ProductsItem10.Builder()
                .isMandatoryDeal(null)
                .maxQuantity(null)
                .expirationDate(null)
                .adjBasePrice(null)
                .basePrice(price?.originalPrice)
                .brand(null)
                .category(DEAL_CATEGORY)
                .currency(currency)
                .dealDescription(promotion.description)
                .dealId(promotion.uniqueId)
                .dealName(promotion.title)
                .imageUrl(item.image)
                .inventoryCount(item.inventoryCount?.toLong())
                .isRedemption(false)
                .isSuggested(false)
                .itemId(item.itemId)
                .name(item.name)
                .originalQuantity(null)
                .packaging(volumeInfo.formatLabel(item.toDealsItem()))
                .pointsEarned(null)
                .pointsRedeemed(null)
                .page_(null)
                .pageItemCount(null)
                .position(index.toLong())
                .price(price?.let { it.discountPrice ?: it.originalPrice })
                .promotionType(DEAL_CATEGORY)
                .quantity(item.quantity?.toLong())
                .recommendationId(null)
                .recommendedQuantity(null)
                .recommendationType(null)
                .sku(item.sku)
                .vendorItemId(item.price?.vendorItemId)
                .vendorId(vendorId)
                .vendorDealId(promotion.vendorDealId)
                .relevanceScore(promotion.score?.toDouble())
                .build()
        }
    }

    /**
     * Computed on every access instead of stored, so each event calls getCurrency again when it is
     * built.
     */
    private val currency: String
        get() = segmentUtils.getCurrency()

    /**
     * Fixed values shared by all events. DEAL_CATEGORY fills both category and promotionType, and
     * SCREEN_NAME is used by every event, including the screen view.
     */
    private companion object {
        const val DEAL_CATEGORY = "INTERACTIVE_COMBO"
        const val SCREEN_NAME = "Combo Details"
        const val CASES = "Cases"
        const val COMBO_INTERACTIVE = "COMBO_INTERACTIVE"
        const val ADD_ALL_BUTTON = "Add All Button"
        const val REMOVE_BUTTON = "Remove Button"
        const val DEALS = "DEALS"
    }
}
