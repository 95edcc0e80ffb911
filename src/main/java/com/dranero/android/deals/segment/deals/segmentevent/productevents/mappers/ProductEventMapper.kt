/*
 * Builds the property map for a deals product tracking event. The public invoke first turns the
 * event's items into a ProductsItem7 list. defaultMapper then combines that list with event
 * fields, the screen names, the currency from PromotionHelper, and the store and vendor ids from
 * AccountUseCase. Event-level keys are always present, many of them fixed to null. Item-level keys
 * are added only when the event carries props, and for coupon items some product detail keys are
 * then reset to null.
 */
package com.dranero.android.deals.segment.deals.segmentevent.productevents.mappers

import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.segment.generated.ProductsItem7
import unnamed.BrandFilterMapper
import unnamed.PromotionHelper
import unnamed.TrackingEvent
import unnamed.isCoupon

class ProductEventMapper(
    val segmentUtils: PromotionHelper,
    val accountUseCase: AccountUseCase,
    val productItem7Mapper: ProductItem7Mapper,
    val filterCategoriesMapper: BrandFilterMapper
) {

    /**
     * Event-level keys come from the map literal. The also block then adds or overwrites
     * item-level keys, so a key set there wins over a key of the same name in the literal.
     */
    private suspend fun defaultMapper(
        event: TrackingEvent,
        products: List<ProductsItem7>,
        currentScreen: String,
        referrerScreen: String
    ): Map<String, Any?> {
        // The list category comes from the item type of the first propsList entry, and orEmpty
        // supplies a fallback when any link in that chain is null.
        val type = event.propsList?.firstOrNull()?.item?.type.orEmpty()

        // Page numbers are shifted by one, so page 0 is sent as 1. isSuggested defaults to false
        // when recommendationComboInfo is null, while the other recommendation fields stay null.
        // Keys set to null are kept, so they appear in the map with no value.
        return mutableMapOf<String, Any?>(
            "addMethod" to event.addMethod?.type,
            "cartId" to event.cartId,
            "currency" to segmentUtils.getCurrency(),
            "editMethod" to event.editMethod?.type,
            "filterCategoriesApplied" to filterCategoriesMapper.mapBrandFilters(event),
            "isDefaultRecommendation" to event.recommendationComboInfo?.isDefaultRecommendation,
            "isSuggested" to (event.recommendationComboInfo?.isSuggested ?: false),
            "listCategory" to segmentUtils.toPromotionType(type),
            "originalQuantity" to event.oldQuantity?.toLong(),
            "page_" to event.paginationData?.page?.plus(1L),
            "pageItemCount" to event.paginationData?.pageSize,
            "products" to products,
            "originalQuantity" to event.oldQuantity?.toLong(),
            "quantity" to event.quantity?.toLong(),
            "quantityType" to event.quantityType?.type,
            "recommendationType" to event.recommendationComboInfo?.recommendationType,
            "recommendedQuantity" to event.recommendationComboInfo?.recommendQuantity,
            "removeMethod" to event.removeMethod?.type,
            "referrer" to referrerScreen,
            "screenName" to currentScreen,
            "storeId" to accountUseCase.getStoreId(),
            "totalItemCount" to event.paginationData?.scrollSize,
            "vendorId" to accountUseCase.getVendorId(),
            "valueStream" to "DEALS",
            "batchId" to null,
            "brand" to null,
            "expirationDate" to null,
            "isMandatoryDeal" to null,
            "isRedemption" to null,
            "maxQuantity" to null,
            "pointsEarned" to null,
            "pointsRedeemed" to null,
            "recommendationId" to null,
            "unitsPerQuantity" to null,
            "url" to null,
        )
            .also { map ->
                event.props?.let { props ->
                    map.put("adjBasePrice", segmentUtils.getFirstStepPrice(props.item))
                    map.put("basePrice", props.priceInfo?.price)
                    map.put("category", segmentUtils.toPromotionType(props.item.type))
                    // daysRemaining is null when the item has no end date; otherwise
                    // PromotionHelper counts the days until that date.
                    map.put("daysRemaining", props.item.endDate?.let { segmentUtils.getDaysUntil(it) })
                    map.put("dealDescription", props.item.description)
                    map.put("dealId", props.item.generalId)
                    map.put("dealName", props.item.title)
                    map.put("imageUrl", props.imageInfo.imageUrl)
                    map.put("inventoryCount", props.item.firstPromotionItem?.inventoryCount?.toLong())
                    map.put("itemId", props.item.firstPromotionItem?.itemId)
                    map.put("name", props.item.firstPromotionItem?.name)
                    map.put("minimumQuantity", props.item.minItemsQty)
                    map.put("packaging", props.volumeInfo.volumeFormatted)
                    // Position is shifted by one, so an item at position 0 is reported as 1.
                    map.put("position", props.position.plus(1).toLong())
                    map.put("price", props.priceInfo?.let { priceInfo -> segmentUtils.getPriceInfoPrice(priceInfo) })
                    map.put("promotionType", segmentUtils.getPromotionType(props.item))
                    // relevanceScore and score both carry the same item score.
                    map.put("relevanceScore", props.item.score)
                    map.put("score", props.item.score)
                    map.put("sku", props.item.firstPromotionItem?.sku)
                    map.put("vendorDealId", props.item.vendorDealId)
                    map.put("vendorItemId", props.item.firstPromotionItem?.sourceData?.vendorItemId)

                    // Coupons carry no product item details
                    if (props.item.type.isCoupon()) {
                        // These puts overwrite the values set above from the first promotion item
                        // and the volume info, and the keys stay in the map with null values.
                        map.put("inventoryCount", null)
                        map.put("itemId", null)
                        map.put("name", null)
                        map.put("packaging", null)
                        map.put("sku", null)
                    }
                }
            }
    }

    suspend operator fun invoke(
        event: TrackingEvent,
        currentScreen: String,
        referrerScreen: String
    ): Map<String, Any?> {
        // A null result from mapItems becomes an empty list, so the products key always holds a
        // list.
        val productsItem7 = productItem7Mapper.mapItems(event).orEmpty()
        return defaultMapper(
            event,
            productsItem7,
            currentScreen,
            referrerScreen
        )
    }

}
