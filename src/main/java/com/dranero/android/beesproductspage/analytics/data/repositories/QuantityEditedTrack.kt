/*
 * Builds a Segment ProductQuantityEdited event when an item's quantity changes and sends it
 * through the track builder. It fills the same product, price, deal, recommender and pallet-based
 * quantity-type fields as the removal event. The differences are that it records the caller's edit
 * method and takes the original quantity, the new quantity and the inventory count from
 * QuantityValues instead of fixed values. The repository provides the currency, the normalized
 * aging-group color and the pallet flag.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.shopexcommons.helpers.QuantityTypeEnum
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.VariantsTypesItem15
import unnamed.TrackEventBuilder
import unnamed.QuantityValues
import unnamed.Recommender

internal class QuantityEditedTrack(
    private val product: Item,
    private val categoryName: String?,
    private val repository: AnalyticsRepositoryImpl,
    private val editMethod: String?,
    private val quantityValues: QuantityValues,
    private val recommender: Recommender?,
    private val productPosition: Int,
    private val referrer: String?,
    private val screenName: String?,
    private val storeId: String?,
    private val itemDeals: Deals?,
    private val variantTypes: List<VariantsTypesItem15>
) : Function1<TrackEventBuilder, Unit> {
    /**
     * Deal name, id, description and promotion type all read only the first discount, and are null
     * when the discount list is null or empty.
     */
    override fun invoke(track: TrackEventBuilder) {
        val productQuantityEdited = ProductQuantityEdited.Builder()

        // Without a recommender, isSuggested falls back to false, while the recommendation id,
        // type and recommended quantity become null.
        productQuantityEdited
            .adjBasePrice(product.originalPrice?.let {
                // adjBasePrice is the current price only when an original price exists and differs
                // from it: original 12.0 with price 9.0 gives 9.0. Equal prices, or no original
                // price, give null. basePrice prefers the original price.
                if (it != product.price) {
                    product.price
                } else null
            })
            .basePrice(product.originalPrice ?: product.price)
            .brand(product.brandName)
            .category(categoryName)
            .currency(repository.configUseCase.getCurrencyCode())
            .daysLeft(product.daysToExpire?.toLong())
            .dealDescription(product.discounts?.firstOrNull()?.details)
            .dealId(product.discounts?.firstOrNull()?.discountId)
            .dealName(product.discounts?.firstOrNull()?.title)
            .editMethod(editMethod)
            .expirationDate(null)
            .fifoRangeColor(repository.normalizeAgingGroupOf(product.agingGroup))
            .imageUrl(product.itemImage)
            .inventoryCount(quantityValues.inventoryCount)
            .isMandatoryDeal(null)
            .isRedemption(false)
            .isSuggested(recommender?.isSuggested ?: false)
            .itemId(product.id)
            .maxQuantity(null)
            .name(product.itemName)
            .originalQuantity(quantityValues.originalQuantity)
            .packaging(product.itemPackage?.name)
            .pointsEarned(null)
            .pointsRedeemed(null)
            .position(productPosition.toLong())
            .price(product.price)
            .promotionType(product.discounts?.firstOrNull()?.discountType)
            .quantity(quantityValues.quantity.toLong())
            .quantityType(
                if (repository.palletRepository.isPalletEnable().value) {
                    // Quantity type is read from the pallet flag's current value on each invoke:
                    // PALLETS when it is enabled, CASES otherwise.
                    QuantityTypeEnum.PALLETS
                } else {
                    QuantityTypeEnum.CASES
                }.type
            )
            .recommendationId(recommender?.recommendationId)
            .recommendationType(recommender?.recommendationType)
            .recommendedQuantity(recommender?.recommendedQuantity)
            .referrer(referrer)
            .screenName(screenName)
            .sku(product.sku)
            .storeId(storeId)
            .unitsPerQuantity(product.palletQuantity?.toLong())
            .url(null)
            .vendorDealId(itemDeals?.vendorDealId)
            .vendorId(product.vendorId)
            .vendorItemId(product.vendorItemId)
            .variantSelected(product.itemPackage?.packageId)
            .variantsTypes(variantTypes)
            .valueStream("PRODUCT_PAGES")
            .cartId("")

        // One event is built and sent per invoke. The builder is local to the call and is never
        // reused.
        track.trackProductQuantityEdited(
            productQuantityEdited.build()
        )
    }
}
