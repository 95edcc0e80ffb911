/*
 * Builds a Segment ProductRemoved event for an item taken out with the remove button and sends it
 * through the track builder. The Item supplies prices, deal details, packaging, ids and pallet
 * quantity. The repository supplies the currency, the normalized aging-group color and the pallet
 * flag. The caller supplies position, previous quantity, inventory, recommender, referrer, screen
 * name and variant types. Quantity is always reported as 0, and isRedemption as false.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.segment.model.RemoveMethod
import com.dranero.android.shopexcommons.helpers.QuantityTypeEnum
import com.segment.generated.ProductRemoved
import com.segment.generated.VariantsTypesItem16
import unnamed.TrackEventBuilder
import unnamed.Recommender

internal class ProductRemovedTrack(
    private val product: Item,
    private val categoryName: String?,
    private val repository: AnalyticsRepositoryImpl,
    private val inventoryCount: Long,
    private val recommender: Recommender?,
    private val oldQuantity: Int,
    private val productPosition: Int,
    private val referrer: String?,
    private val screenName: String?,
    private val storeId: String?,
    private val itemDeals: Deals?,
    private val variantTypes: List<VariantsTypesItem16>
) : Function1<TrackEventBuilder, Unit> {
    /**
     * Deal name, id, description and promotion type all read only the first discount, and are null
     * when the discount list is null or empty. Without a recommender, isSuggested is false and the
     * recommendation id, type and quantity are null.
     */
    override fun invoke(track: TrackEventBuilder) {

        val productRemoved = ProductRemoved.Builder()
        productRemoved
            .adjBasePrice(product.originalPrice?.let {
                // adjBasePrice is set only when an original price exists and differs from the
                // current price: original 10.0 with price 8.0 gives 8.0. Equal prices, or no
                // original price, give null. basePrice then reports the original price, or the
                // current price when there is none.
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
            .expirationDate(null)
            .fifoRangeColor(repository.normalizeAgingGroupOf(product.agingGroup))
            .imageUrl(product.itemImage)
            .inventoryCount(inventoryCount)
            .isMandatoryDeal(null)
            .isRedemption(false)
            .isSuggested(recommender?.isSuggested ?: false)
            .itemId(product.id)
            .maxQuantity(null)
            .name(product.itemName)
            .originalQuantity(oldQuantity.toLong())
            .packaging(product.itemPackage?.name)
            .pointsEarned(null)
            .pointsRedeemed(null)
            .position(productPosition.toLong())
            .price(product.price)
            .promotionType(product.discounts?.firstOrNull()?.discountType)
            .quantity(0L)
            .quantityType(
                if (repository.palletRepository.isPalletEnable().value) {
                    // The quantity type follows the pallet flag's current value at the moment of
                    // tracking: PALLETS when it is enabled, CASES otherwise.
                    QuantityTypeEnum.PALLETS
                } else {
                    QuantityTypeEnum.CASES
                }.type
            )
            .recommendationId(recommender?.recommendationId)
            .recommendationType(recommender?.recommendationType)
            .recommendedQuantity(recommender?.recommendedQuantity)
            .referrer(referrer)
            .removeMethod(RemoveMethod.REMOVE_BUTTON.type)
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

        // A fresh builder is created on each invoke, so each call sends exactly one event.
        track.trackProductRemoved(
            productRemoved.build()
        )
    }
}
