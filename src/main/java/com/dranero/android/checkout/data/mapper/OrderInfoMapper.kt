/*
 * Turns a priced cart simulation into the OrderInfo the checkout works with. The cart's pricing is
 * the main source: each part of it goes through its own mapper, most of them injected and a few
 * created on the spot. Cart items and the show-zero-values flag are bundled with the pricing to
 * build the product lines and the order summary. The delivery window and date are copied straight
 * from the simulation data.
 */
package com.dranero.android.checkout.data.mapper

import unnamed.InterestMapper
import unnamed.RedeemableItemMapper
import unnamed.RedeemablesMapper
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.CouponItem
import com.dranero.android.checkout.entity.MinimumOrderInfo
import com.dranero.android.checkout.entity.OrderInfo
import unnamed.EmptiesMapper
import unnamed.FreeGoodItemMapper
import unnamed.FreeGoodMapper
import unnamed.ListMapper
import unnamed.CheckoutMessageMapper
import unnamed.MinimumOrderMapper
import unnamed.OrderSummaryMapper
import unnamed.OrderSummaryMapperParameters
import unnamed.PricingMapperParameters
import unnamed.PricingSimulationData
import unnamed.ProductMapper
import unnamed.RewardMapper
import unnamed.SummaryUiMapper
import unnamed.VendorMapper

/**
 * A cart priced for checkout as the checkout shows and submits it: its lines, amounts, messages,
 * minimum order, empties, seller, points and coupon, with the delivery the pricing was asked for.
 */
class OrderInfoMapper(
    private val productMapper: ProductMapper,
    private val messageMapper: CheckoutMessageMapper,
    private val orderSummaryMapper: OrderSummaryMapper,
    private val minimumOrderMapper: MinimumOrderMapper,
    private val emptiesMapper: EmptiesMapper,
    private val vendorMapper: VendorMapper,
    private val summaryMapper: SummaryUiMapper,
    private val rewardMapper: RewardMapper
) : ListMapper<PricingSimulationData, OrderInfo>() {

    /**
     * The result is built in one constructor call. The free-good, redeemable and interest mappers
     * are created anew on each call rather than injected.
     */
    override fun mapItem(data: PricingSimulationData): OrderInfo {
        // A missing pricing falls back to a default Pricing, so mapping goes ahead instead of
        // failing on null.
        val pricing = data.pricing ?: Pricing()
        // The minimum order is mapped once because both its message and its allowed dates are used
        // below. Progress instead comes from the raw percent, truncated by toInt, so 87.9 becomes
        // 87.
        val minimumOrder = minimumOrderMapper.mapItem(pricing.minimumOrder)
        // A missing coupon leaves couponItem null, and a missing configuration makes pickupAllowed
        // false.
        return OrderInfo(
            cartId = pricing.cartId,
            accountId = pricing.accountId,
            vendor = vendorMapper.mapItem(pricing.vendor),
            products = productMapper.mapList(
                PricingMapperParameters(pricing, data.cartItems, data.showZeroValues).buildProductItems()
            ),
            orderSummary = orderSummaryMapper.mapItem(OrderSummaryMapperParameters(pricing, data.showZeroValues)),
            minimumOrderInfo = MinimumOrderInfo(
                achievementProgress = pricing.minimumOrder.percent.toInt(),
                proceedToCheckout = pricing.proceedToCheckout,
                minimumOrderMessage = minimumOrder.message,
                allowedDeliveryDates = minimumOrder.allowedDeliveryDates
            ),
            checkoutMessages = messageMapper.mapList(pricing.messages).map {
                // A message with no module gets a null module value rather than being dropped.
                CheckoutMessage(message = it.text, type = it.type, module = it.module?.value)
            },
            deliveryWindowId = data.deliveryWindowId,
            deliveryDate = data.deliveryDate,
            empties = emptiesMapper.mapItem(pricing.empties),
            freeGoods = FreeGoodMapper(FreeGoodItemMapper()).mapList(pricing.freeGoods),
            summary = summaryMapper.mapItem(pricing.summary),
            rewards = rewardMapper.mapItem(pricing.rewards),
            redeemables = RedeemablesMapper(RedeemableItemMapper()).mapItem(pricing.redeemables),
            interest = InterestMapper().mapItem(pricing.interest),
            couponItem = pricing.coupon?.let { CouponItem(it.couponCode, it.message, it.status) },
            pickupAllowed = pricing.configuration?.pickupAllowed ?: false
        )
    }
}
