/*
 * Reports an order's free goods as one product-list-viewed event for the Select Free Goods screen.
 * The items of each free good are flattened into one list of ProductsItem10 entries. Deal, expiry,
 * promotion type and maximum quantity come from the free good, and id, name, image, sku and
 * quantity come from the item, while fields with no source get empty strings, zeros or false. The
 * list and its size then go to trackProductListViewed.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductsItem10
import unnamed.TrackEventBuilder

internal class FreeGoodsProductListViewed(
    private val orderInfo: OrderInfo,
    private val analytics: SegmentCheckoutAnalytics
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {

        // Shared across all free goods, so an order without any still sends an event with an empty
        // list and a total of 0.
        val products: MutableList<ProductsItem10> = mutableListOf()
        orderInfo.freeGoods.forEach{ freeGood ->
            with(freeGood) {
                // position restarts at 0 for each free good because mapIndexed counts within
                // freeGoodItems, so two free goods of 2 and 3 items give 0,1,0,1,2.
                // isMandatoryDeal is true only for type FreeGood.REQUIRED.
                products.addAll(
                    freeGoodItems.mapIndexed { index, it ->
                        ProductsItem10.Builder()
                            .adjBasePrice(0.0)
                            .basePrice(0.0)
                            .brand("")
                            .category("")
                            .currency(analytics.localeTag ?: "")
                            .daysLeft(0)
                            .dealDescription("")
                            .dealId(dealId)
                            .dealName("")
                            .expirationDate(freeGoodExpirationDate)
                            .fifoRangeColor("")
                            .imageUrl(it.image)
                            .inventoryCount(0)
                            .isDefaultRecommendation(null)
                            .isFromMarketplace(false)
                            .isMandatoryDeal(type == FreeGood.REQUIRED)
                            .isRedemption(false)
                            .isSuggested(false)
                            .isVariantAvailable(false)
                            .itemId(it.id)
                            .label("")
                            .maxQuantity(maxQuantity?.toLong())
                            .name(it.name)
                            .originalQuantity(0)
                            .packaging("")
                            .page_(0)
                            .pageItemCount(0)
                            .pointsEarned(0.0)
                            .pointsRedeemed(0)
                            .position(index.toLong())
                            .price(0.0)
                            .promotionType(type)
                            .quantity(it.quantity.toLong())
                            .recommendationId("")
                            .recommendationType("")
                            .recommendedQuantity(0)
                            .relevanceScore(0.0)
                            .sku(it.sku)
                            .variantsTypes(listOf<Any>())
                            .vendorId("")
                            .vendorItemId(it.vendorItemId)
                            .vendorDealId("")
                            .build()
                    })
            }
        }

        // totalItemCount counts items, not free goods, which gives 5 in the example above.
        tracker.trackProductListViewed(
            ProductListViewed.Builder()
                .batchId("")
                .filterCategoriesApplied(listOf<Any>())
                .listCategory("PROMOTION_FREE_GOODS_CHECKOUT")
                .page_(0)
                .pageItemCount(0)
                .products(products)
                .quantityType("")
                .queryId("")
                .valueStream("")
                .referrer("checkout_page")
                .screenName("Select Free Goods")
                .storeId("")
                .totalItemCount(products.size.toLong())
                .url("")
                .build()
        )
    }
}
