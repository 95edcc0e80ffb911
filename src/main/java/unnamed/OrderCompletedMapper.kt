/*
 * Turns a completed checkout into analytics OrderCompleted events. Order lines, selected free
 * goods, reward combos and redeemables are each mapped to ProductsItem7 entries by their own
 * method, and fields a source lacks are filled with empty strings, zeros or nulls.
 * buildOrderCompletedEvents joins the four lists, splits them into chunks of CHUNK_SIZE and builds
 * one event per chunk. Each event repeats the same order-level fields and shares one batch id. The
 * injected selector is used only to resolve the submitted payment method.
 */
package unnamed

import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodType
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.utils.toPromotionType
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.segment.generated.OrderCompleted
import com.segment.generated.ProductsItem7

/**
 * The selector is called once per buildOrderCompletedEvents to map the submitted payment method to
 * its analytics name.
 */
class OrderCompletedMapper(
    private val payWithPointsUseCase: PaymentMethodSelector
) {

    /**
     * Returns the currency code derived from LocaleHolder.locale, or null when no locale is held;
     * each currency field calls it again rather than caching the value.
     */
    fun localeTag(): String? = LocaleHolder.locale?.getCurrencyCode()
    /**
     * Emits one entry per selected item of each free good, flattened across all free goods. Price
     * and base price are 0.0, the free good's dealId and type are copied to every item, and
     * isMandatoryDeal is true only when the type equals FreeGood.REQUIRED.
     */
    fun freeGoodProducts(orderInfo: OrderInfo): List<ProductsItem7> {
        // Iterates onlySelected, but position is the 1-based index of the item in the full
        // freeGoodItems list: a selected item third in that list gets 3, and one absent from it
        // gets indexOf's -1 plus 1, so 0.
        return orderInfo.freeGoods.flatMap { freeGood ->
            freeGood.onlySelected.map { item ->
                ProductsItem7.Builder()
                    .productId(item.vendorItemId)
                    .name(item.name)
                    .price(0.0)
                    .brand("")
                    .category("")
                    .itemId(item.id)
                    .quantity(item.quantity.toLong())
                    .inventoryCount(0L)
                    .sku(item.sku)
                    .dealId(freeGood.dealId)
                    .dealName("")
                    .dealDescription("")
                    .vendorDealId("")
                    .promotionType(freeGood.type)
                    .position(freeGood.freeGoodItems.indexOf(item).plus(1).toLong().longOrZero())
                    .imageUrl(item.image)
                    .relevanceScore(0.0)
                    .isSuggested(false)
                    .recommendationId("")
                    .vendorItemId(item.vendorItemId)
                    .recommendationType("")
                    .isDefaultRecommendation(null)
                    .recommendedQuantity(0L)
                    .isMandatoryDeal(freeGood.type == FreeGood.REQUIRED)
                    .maxQuantity(freeGood.maxQuantity?.toLong().longOrZero())
                    .page_(0L)
                    .pageItemCount(0L)
                    .packaging("")
                    .expirationDate(freeGood.freeGoodExpirationDate.orEmpty())
                    .originalQuantity(0L)
                    .pointsRedeemed(0L)
                    .pointsEarned(0.0)
                    .adjBasePrice(0.0)
                    .currency(localeTag().orEmpty())
                    .isRedemption(false)
                    .vendorId("")
                    .basePrice(0.0)
                    .build()
            }
        }
    }

    /**
     * Maps each order product in list order. The analytics fields come through productAnalytics,
     * so a product without them gets empty strings and zeroes for deal, recommendation and paging
     * data. Price carries unitPrice, basePrice carries unitPriceInclDiscount, and vendorId carries
     * the order's vendor. Of the four product lists, only these entries set a vendorId.
     */
    fun productsFromOrder(orderInfo: OrderInfo): List<ProductsItem7> {
        return orderInfo.products.map { product ->
            ProductsItem7.Builder()
                .productId(product.vendorItemId)
                .name(product.title)
                .price(product.unitPrice.toDouble().doubleOrZero())
                .brand(product.productAnalytics?.brand.orEmpty())
                .category(product.productAnalytics?.category.orEmpty())
                .itemId(product.productId)
                .quantity(product.quantity.toLong().longOrZero())
                .inventoryCount(product.inventoryCount.longOrZero())
                .sku(product.sku)
                .dealId(product.productAnalytics?.dealId.orEmpty())
                .dealName(product.productAnalytics?.dealName.orEmpty())
                .dealDescription(product.productAnalytics?.dealDescription.orEmpty())
                .vendorDealId(product.productAnalytics?.vendorDealId.orEmpty())
                .promotionType(product.productAnalytics?.promotionType.orEmpty())
                .position(product.productAnalytics?.position?.toLong().longOrZero())
                .imageUrl(product.imageUrl)
                .relevanceScore(product.productAnalytics?.relevanceScore?.toDouble().doubleOrZero())
                .isSuggested(product.productAnalytics?.isSuggested)
                .recommendationId(product.productAnalytics?.recommendationId.orEmpty())
                .vendorItemId(product.vendorItemId)
                .recommendationType(product.productAnalytics?.recommendationType.orEmpty())
                .isDefaultRecommendation(product.productAnalytics?.isDefaultRecommendation)
                .recommendedQuantity(product.productAnalytics?.recommendationQuantity?.toLong().longOrZero())
                .isMandatoryDeal(null)
                .maxQuantity(0L)
                .page_(product.productAnalytics?.page?.toLong().longOrZero())
                .pageItemCount(product.productAnalytics?.pageItemCount?.toLong().longOrZero())
                .packaging(product.packageInfo.description)
                .expirationDate("")
                .originalQuantity(0L)
                .pointsRedeemed(0L)
                .pointsEarned(0.0)
                .adjBasePrice(0.0)
                .currency(localeTag().orEmpty())
                .isRedemption(false)
                .vendorId(orderInfo.vendor.id)
                .basePrice(product.unitPriceInclDiscount.toDouble().doubleOrZero())
                .build()
        }
    }

    /**
     * Redeemables are priced at 0.0 and marked isRedemption, with their totalPoints in
     * pointsRedeemed. The promotion type comes from the product type through toPromotionType, and
     * sku is left empty.
     */
    fun redeemableProducts(redeemableItensCompleted: List<RedeemableItem2>): List<ProductsItem7> {
        return redeemableItensCompleted.mapIndexed {index, redeemableItem ->
            ProductsItem7.Builder()
                .productId(redeemableItem.productId)
                .name(redeemableItem.productName)
                .price(0.0)
                .brand("")
                .category("")
                .itemId(redeemableItem.productId)
                .quantity(redeemableItem.quantity.toLong())
                .inventoryCount(0L)
                .sku("")
                .dealId("")
                .dealName("")
                .dealDescription("")
                .vendorDealId("")
                .promotionType(redeemableItem.productType.toPromotionType())
                .position((index + 1).toLong().longOrZero())
                .imageUrl(redeemableItem.imageUrl)
                .relevanceScore(0.0)
                .isSuggested(false)
                .recommendationId("")
                .recommendationType("")
                .isDefaultRecommendation(null)
                .recommendedQuantity(0L)
                .isMandatoryDeal(null)
                .maxQuantity(0L)
                .page_(0L)
                .pageItemCount(0L)
                .packaging("")
                .expirationDate("")
                .originalQuantity(0L)
                .pointsRedeemed(redeemableItem.totalPoints.toLong())
                .pointsEarned(0.0)
                .adjBasePrice(0.0)
                .currency(localeTag().orEmpty())
                .isRedemption(true)
                .vendorId("")
                .basePrice(0.0)
                .build()
        }
    }

    /**
     * Combos are reported like redeemables: price 0, flagged as redemptions, points taken from the
     * reward. The promotion type is the reward's kind, and position is the 1-based index
     * in the list.
     */
    fun comboProducts(combosCompleted: List<RewardItem>): List<ProductsItem7> {
        // Positions restart at 1 in each list, so a combo and a redeemable sent in the same event
        // can carry the same position.
        return combosCompleted.mapIndexed { index, reward ->
            ProductsItem7.Builder()
                .productId(reward.productId)
                .name(reward.productName)
                .price(0.0)
                .brand("")
                .category("")
                .itemId(reward.productId)
                .quantity(reward.quantity.toLong())
                .inventoryCount(0L)
                .sku(reward.sku)
                .dealId("")
                .dealName("")
                .dealDescription("")
                .vendorDealId("")
                .promotionType(reward.productType.toPromotionType())
                .position((index + 1).toLong().longOrZero())
                .imageUrl(reward.imageUrl)
                .relevanceScore(0.0)
                .isSuggested(false)
                .recommendationId("")
                .recommendationType("")
                .isDefaultRecommendation(null)
                .recommendedQuantity(0L)
                .isMandatoryDeal(null)
                .maxQuantity(0L)
                .page_(0L)
                .pageItemCount(0L)
                .packaging("")
                .expirationDate("")
                .originalQuantity(0L)
                .pointsRedeemed(reward.points.toLong())
                .pointsEarned(0.0)
                .adjBasePrice(0.0)
                .currency(localeTag().orEmpty())
                .isRedemption(true)
                .vendorId("")
                .basePrice(0.0)
                .build()
        }
    }

    /**
     * Builds the full list of OrderCompleted events for one submitted order. Products come first
     * in the order of the four mapper calls below and then fill chunks in that order. Order
     * totals, fees, tax, discount and points data are copied whole into every event, not split per
     * chunk. Event-level pointsEarned and pointsRedeemed stay at zero, and per-item redemption
     * points travel in the products instead.
     */
    fun buildOrderCompletedEvents(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes): List<OrderCompleted> {
        val orderInfo = orderCompletedTrackingAttributes.orderInfo
        // Null when the order has no delivery interest; deliveryDateMinimumOrder and deliveryFee
        // are then passed as null.
        val deliveryDetail = orderInfo.interest?.deliveryInterest
        // Order products go first, so they occupy the earliest chunks. Free goods, combos and
        // redeemables follow them.
        val products = productsFromOrder(orderInfo)

        val freeGoodProducts = freeGoodProducts(orderInfo)
        val comboProducts = comboProducts(orderInfo.rewards.combos)
        val redeemableProducts = redeemableProducts(orderInfo.redeemables.items)

        // When the selector returns null, or its result has no segmentPaymentMethod, every event
        // reports PaymentMethodType.CREDIT as a string.
        val paymentMethodSelected = payWithPointsUseCase.selectPaymentMethod(orderCompletedTrackingAttributes.orderSubmitted.paymentMethod)
        val segmentPaymentMethod = paymentMethodSelected?.segmentPaymentMethod ?: PaymentMethodType.CREDIT.toString()


        // One event per chunk of products, all sharing the same batch id
        return ((products + freeGoodProducts + comboProducts + redeemableProducts) as MutableList<ProductsItem7>)
            .chunked(CHUNK_SIZE)
            .let { productChunk ->
                val batchId = UuidGenerator.generateUuid()
                // A single batchId is generated before mapping, so all events of one order share
                // it. With 23 products, chunked(10) yields chunks of 10, 10 and 3, giving three
                // events. With no products at all, the list is empty and no event is built.
                productChunk.map { chunk ->
                    OrderCompleted.Builder()
                        .batchId(batchId)
                        .pointsEarned(0.0)
                        .pointsRedeemed(0L)
                        .vendorId(orderInfo.vendor.id)
                        .total(orderInfo.orderSummary?.total?.toDouble())
                        .creditLimit(0.0)
                        .poNumber(orderInfo.poNumber)
                        .queryId("")
                        .products(chunk)
                        .cartId(orderInfo.cartId)
                        .orderId(orderCompletedTrackingAttributes.orderSubmitted.orderNumber)
                        .storeId("")
                        .shipping(orderInfo.orderSummary?.deliveryFee?.toDouble().doubleOrZero())
                        .deliveryType(orderCompletedTrackingAttributes.deliveryType)
                        .deliveryDate(orderCompletedTrackingAttributes.orderSubmitted.expectedDate)
                        .currency(localeTag().orEmpty())
                        .revenue(orderInfo.orderSummary?.subtotal?.toDouble())
                        .paymentMethod(segmentPaymentMethod)
                        .promotionCode("")
                        .deliveryDateMinimumOrder(deliveryDetail?.maximumOrderTotal)
                        .tax(orderInfo.orderSummary?.tax?.toDouble())
                        .discount(orderInfo.orderSummary?.discount?.toDouble())
                        .paymentFee(orderInfo.orderSummary?.paymentMethodFee?.toDouble())
                        .accountId(orderCompletedTrackingAttributes.accountId)
                        .deliveryFee(deliveryDetail?.value)
                        .isPoNumberRequired(orderInfo.hasPONumberRequired)
                        .emptyTotal(orderInfo.empties?.emptiesList?.size?.toLong().longOrZero())
                        .hasPickupEmpties(orderInfo.hasEmpties)
                        .isExpressDateAvailable(null)
                        .isFlexibleDateAvailable(orderCompletedTrackingAttributes.hasAlternativeDeliveryWindows)
                        .pointsRedeemedPayWithPoints(orderCompletedTrackingAttributes.pointsRedeemedPayWithPoints)
                        .payWithPointsAdded(orderCompletedTrackingAttributes.pointsRedeemedPayWithPoints.doubleOrZero() > 0.0)
                        .poDate(orderInfo.poDate)
                        .isPayWithPointsAvailable(orderCompletedTrackingAttributes.isPayWithPointsAvailable)
                        .payWithPointsMonetaryValue(orderInfo.summary.payWithPoints?.monetaryValue?.toDouble())
                        .pointsRedeemedRedeemables(orderInfo.summary.selectedPoints.toDouble())
                        .build()
                }
            }
    }

    /**
     * CHUNK_SIZE caps how many products one OrderCompleted event carries.
     */
    companion object {
        private const val CHUNK_SIZE = 10
    }
}
