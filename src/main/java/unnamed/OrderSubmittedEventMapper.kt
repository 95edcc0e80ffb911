/*
 * Turns a submitted checkout order into Segment OrderSubmitted analytics events. Four builders map
 * cart products, selected free goods, reward combos and redeemable items into ProductsItem9
 * entries, filling fields they have no data for with zeros, empty strings or null.
 * buildOrderSubmitted joins those lists in that order, splits them into groups of ten and wraps
 * each group in an event carrying the same order-level totals and one shared batch id. The
 * currency is read from LocaleHolder again for every item, so it reflects the locale at call time.
 */
package unnamed

import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodType
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes
import com.dranero.android.checkout.utils.toPromotionType
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.OrderSubmitted
import com.segment.generated.ProductsItem9

/**
 * Holds no state of its own; every builder reads only its arguments plus LocaleHolder and
 * UuidGenerator.
 */
object OrderSubmittedEventMapper {

    /**
     * Yields a currency code derived from the current locale, or null when LocaleHolder has no
     * locale. The reward, redeemable and free-good builders turn null into an empty string, while
     * buildProducts and the event builder pass null through.
     */
    val localeTag: String? get() = LocaleHolder.locale?.getCurrencyCode()

    /**
     * Each reward combo becomes a redemption item: isRedemption true, prices zero, pointsRedeemed
     * from reward.points, and a 1-based position from its list index, so the third combo gets
     * position 3. An empty combo list gives an empty result.
     */
    fun buildRewardProducts(combosSubmitted: List<RewardItem>): List<ProductsItem9> {
        return combosSubmitted.mapIndexed { index, reward ->
            ProductsItem9.Builder()
                .adjBasePrice(0.0)
                .basePrice(0.0)
                .brand("")
                .category("")
                .currency(localeTag ?: "")
                .dealDescription("")
                .dealId("")
                .dealName("")
                .expirationDate("")
                .imageUrl(reward.imageUrl)
                .inventoryCount(0)
                .isDefaultRecommendation(null)
                .isMandatoryDeal(null)
                .isRedemption(true)
                .isSuggested(false)
                .itemId(reward.productId)
                .maxQuantity(0)
                .name(reward.productName)
                .originalQuantity(0)
                .packaging("")
                .page_(0)
                .pageItemCount(0)
                .pointsEarned(0.0)
                .pointsRedeemed(reward.points.toLong())
                .position((index + 1).toLong())
                .price(0.0)
                .promotionType(reward.productType.toPromotionType())
                .quantity(reward.quantity.toLong())
                .recommendationId("")
                .recommendationType("")
                .recommendedQuantity(0)
                .relevanceScore(0.0)
                .sku(reward.sku)
                .vendorId("")
                .vendorDealId("")
                .build()
        }
    }

    /**
     * Same shape as buildRewardProducts, but pointsRedeemed takes totalPoints and sku is always
     * empty.
     */
    fun buildRedeemableProducts(redeemableItemsSubmitted: List<RedeemableItem2>): List<ProductsItem9> {
        return redeemableItemsSubmitted.mapIndexed { index, redeemableItem ->
            ProductsItem9.Builder()
                .adjBasePrice(0.0)
                .basePrice(0.0)
                .brand("")
                .category("")
                .currency(localeTag ?: "")
                .dealDescription("")
                .dealId("")
                .dealName("")
                .expirationDate("")
                .imageUrl(redeemableItem.imageUrl)
                .inventoryCount(0)
                .isDefaultRecommendation(null)
                .isMandatoryDeal(null)
                .isRedemption(true)
                .isSuggested(false)
                .itemId(redeemableItem.productId)
                .maxQuantity(0)
                .name(redeemableItem.productName)
                .originalQuantity(0)
                .packaging("")
                .page_(0)
                .pageItemCount(0)
                .pointsEarned(0.0)
                .pointsRedeemed(redeemableItem.totalPoints.toLong())
                .position((index + 1).toLong())
                .price(0.0)
                .promotionType(redeemableItem.productType.toPromotionType())
                .quantity(redeemableItem.quantity.toLong())
                .recommendationId("")
                .recommendationType("")
                .recommendedQuantity(0)
                .relevanceScore(0.0)
                .sku("")
                .vendorId("")
                .vendorDealId("")
                .build()
        }
    }

    /**
     * Emits only the selected items of each free-good group, flattened in group order. Deal id,
     * expiry date, maxQuantity and whether the group type equals FreeGood.REQUIRED come from the
     * group, and the remaining fields come from the item. promotionType is the group's raw type,
     * with no toPromotionType conversion.
     */
    fun buildFreeGoodProducts(orderInfo: OrderInfo): List<ProductsItem9> {
        return buildList {
            // Position is looked up in the group's full freeGoodItems list, not in onlySelected.
            // If items 1 and 3 of a group are selected, they report positions 1 and 3. An item
            // that indexOf cannot find reports 0, because -1 + 1 is 0.
            orderInfo.freeGoods.forEach { freeGoodInfo ->
                freeGoodInfo.onlySelected.forEach { freeGood ->
                    add(
                        ProductsItem9.Builder()
                            .adjBasePrice(0.0)
                            .basePrice(0.0)
                            .brand("")
                            .category("")
                            .currency(localeTag ?: "")
                            .dealDescription("")
                            .dealId(freeGoodInfo.dealId)
                            .dealName("")
                            .expirationDate(freeGoodInfo.freeGoodExpirationDate ?: "")
                            .imageUrl(freeGood.image)
                            .inventoryCount(0)
                            .isDefaultRecommendation(null)
                            .isMandatoryDeal(freeGoodInfo.type == FreeGood.REQUIRED)
                            .isRedemption(false)
                            .isSuggested(false)
                            .itemId(freeGood.id)
                            .maxQuantity(freeGoodInfo.maxQuantity?.toLong())
                            .name(freeGood.name)
                            .originalQuantity(0)
                            .packaging("")
                            .page_(0)
                            .pageItemCount(0)
                            .pointsEarned(0.0)
                            .pointsRedeemed(0)
                            .position((freeGoodInfo.freeGoodItems.indexOf(freeGood) + 1).toLong())
                            .price(0.0)
                            .productId(freeGood.vendorItemId)
                            .promotionType(freeGoodInfo.type)
                            .quantity(freeGood.quantity.toLong())
                            .recommendationId("")
                            .recommendationType("")
                            .recommendedQuantity(0)
                            .relevanceScore(0.0)
                            .sku(freeGood.sku)
                            .vendorId("")
                            .vendorItemId(freeGood.vendorItemId)
                            .vendorDealId("")
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Maps each cart product, taking analytics metadata from productAnalytics when present and
     * defaults otherwise. basePrice uses the discounted unit price, while price uses the plain
     * unitPrice. Unlike the other builders, currency, position and vendorId may be passed as null.
     */
    fun buildProducts(orderInfo: OrderInfo): List<ProductsItem9> {
        // map returns an ArrayList, so the trailing cast to MutableList succeeds, and callers
        // still see it as a read-only List.
        return orderInfo.products.map { product ->
            ProductsItem9.Builder()
                .adjBasePrice(0.0)
                .basePrice(product.unitPriceInclDiscount.toDouble())
                .brand(product.productAnalytics?.brand ?: "")
                .category(product.productAnalytics?.category ?: "")
                .currency(localeTag)
                .dealDescription(product.productAnalytics?.dealDescription ?: "")
                .dealId(product.productAnalytics?.dealId ?: "")
                .dealName(product.productAnalytics?.dealName ?: "")
                .expirationDate("")
                .imageUrl(product.imageUrl)
                .inventoryCount(product.inventoryCount)
                .isDefaultRecommendation(product.productAnalytics?.isDefaultRecommendation)
                .isMandatoryDeal(null)
                .isRedemption(product.productAnalytics?.isRedemption)
                .isSuggested(product.productAnalytics?.isSuggested)
                .itemId(product.productId)
                .maxQuantity(0)
                .name(product.title)
                .originalQuantity(0)
                .packaging(product.packageInfo.description)
                .page_(product.productAnalytics?.page?.toLong() ?: 0)
                .pageItemCount(product.productAnalytics?.pageItemCount?.toLong() ?: 0)
                .pointsEarned(0.0)
                .pointsRedeemed(0)
                .position(product.productAnalytics?.position?.toLong())
                .price(product.unitPrice.toDouble())
                .productId(product.vendorItemId)
                .promotionType(product.productAnalytics?.promotionType ?: "")
                .quantity(product.quantity.toLong())
                .recommendationId(product.productAnalytics?.recommendationId ?: "")
                .recommendedQuantity(product.productAnalytics?.recommendationQuantity?.toLong() ?: 0)
                .recommendationType(product.productAnalytics?.recommendationType ?: "")
                .relevanceScore(product.productAnalytics?.relevanceScore?.toDouble() ?: 0.0)
                .sku(product.sku)
                .vendorId(orderInfo.vendor?.id)
                .vendorItemId(product.vendorItemId)
                .vendorDealId(product.productAnalytics?.vendorDealId ?: "")
                .build()
        } as MutableList<ProductsItem9>
    }

    /**
     * Returns one event per ten items. For example, 23 items across the four sources give three
     * events carrying 10, 10 and 3 products. An order with no items at all yields an empty list,
     * so no event is produced.
     */
    fun buildOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes): List<OrderSubmitted> {
        // orderInfo supplies the cart, totals and item sources, and the attributes supply the
        // account id, delivery date, payment method and pay-with-points figures. With no payment
        // method set, PaymentMethodType.CREDIT's string is sent. payWithPointsAdded is true only
        // when pointsRedeemedPayWithPoints is above zero, with null counting as zero.
        val orderInfo = orderSubmittedTrackingAttributes.orderInfo
        // The call order here fixes the item order across batches: products first, then free
        // goods, rewards and redeemables, so the first batches fill with cart products.
        val products = buildProducts(orderInfo)
        val freeGoods = buildFreeGoodProducts(orderInfo)
        val rewards = buildRewardProducts(orderInfo.rewards.combos)
        val redeemables = buildRedeemableProducts(orderInfo.redeemables.items)
        // Generated once per call, so every chunk of the same order carries an identical batchId.
        val batchId = UuidGenerator.generateUuid()
        val interest = orderInfo.interest
        // The delivery interest's maximum order total is sent as deliveryDateMinimumOrder and
        // falls back to 0.0 when there is no interest.
        val deliveryDateMinimumOrderValue = interest?.deliveryInterest?.maximumOrderTotal
        // Sent as deliveryFee and may be null. It is separate from shipping, which reads the order
        // summary's delivery fee and defaults to 0.0.
        val deliveryFee = interest?.deliveryInterest?.value

        // One event is built for every batch of up to 10 products
        return ((products + freeGoods + rewards + redeemables) as MutableList<ProductsItem9>).chunked(10).map { productsInBatch ->
            OrderSubmitted.Builder()
                .accountId(orderSubmittedTrackingAttributes.accountId)
                .batchId(batchId)
                .cartId(orderInfo.cartId)
                .creditLimit(0.0)
                .currency(localeTag)
                .deliveryDate(orderSubmittedTrackingAttributes.selectedDeliveryDate ?: "")
                .deliveryDateMinimumOrder(deliveryDateMinimumOrderValue ?: 0.0)
                .deliveryFee(deliveryFee)
                .deliveryType("")
                .discount(orderInfo.orderSummary?.discount?.toDouble())
                .emptyTotal(orderInfo.empties?.emptiesList?.size?.toLong() ?: 0)
                .hasPickupEmpties(orderInfo.hasEmpties)
                .isExpressDateAvailable(null)
                .isFlexibleDateAvailable(orderSubmittedTrackingAttributes.hasAlternativeDeliveryWindows)
                .isPoNumberRequired(orderInfo.hasPONumberRequired)
                .orderId("")
                .paymentFee(orderInfo.orderSummary?.paymentMethodFee?.toDouble())
                .paymentMethod(orderSubmittedTrackingAttributes.paymentMethod?.segmentPaymentMethod ?: PaymentMethodType.CREDIT.toString())
                .poDate(orderInfo.poDate)
                .poNumber(orderInfo.poNumber)
                .pointsEarned(0.0)
                .pointsRedeemed(0)
                .products(productsInBatch)
                .promotionCode("")
                .revenue(orderInfo.orderSummary?.subtotal?.toDouble())
                .shipping(orderInfo.orderSummary?.deliveryFee?.toDouble() ?: 0.0)
                .storeId("")
                .tax(orderInfo.orderSummary?.tax?.toDouble())
                .total(orderInfo.orderSummary?.total?.toDouble())
                .vendorId(orderInfo.vendor?.id)
                .isPayWithPointsAvailable(orderSubmittedTrackingAttributes.isPayWithPointsAvailable)
                .payWithPointsAdded((orderSubmittedTrackingAttributes.pointsRedeemedPayWithPoints ?: 0.0) > 0)
                .payWithPointsMonetaryValue(orderInfo.summary.payWithPoints?.monetaryValue?.toDouble())
                .pointsRedeemedRedeemables(orderInfo.summary.selectedPoints.toDouble())
                .pointsRedeemedPayWithPoints(orderSubmittedTrackingAttributes.pointsRedeemedPayWithPoints)
                .build()
        }
    }
}
