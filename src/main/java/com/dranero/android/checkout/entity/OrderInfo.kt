package com.dranero.android.checkout.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranero.android.cartcheckout.commons.model.OrderSummary
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.dranero.android.cart.entity.DeliveryRangeInfo
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import com.dranero.android.checkout.entity.subClient.SubClientItem
import com.dranero.android.checkout.entity.subClient.SubClientParams
import unnamed.InterestInfo
import unnamed.PointsSummary
import unnamed.ProductCommons
import unnamed.Redeemables
import unnamed.Rewards2
import unnamed.Vendor2

/**
 * A cart as checkout prices and submits it, with what the shopper chose for the order.
 */
@Parcelize
data class OrderInfo(
    val cartId: String = "",
    val accountId: String = "",
    val vendor: Vendor2 = Vendor2(),
    val products: List<ProductCommons> = listOf(),
    val freeGoods: List<FreeGood> = listOf(),
    val orderSummary: OrderSummary? = null,
    val minimumOrderInfo: MinimumOrderInfo? = null,
    val checkoutMessages: List<CheckoutMessage> = listOf(),
    val couponItem: CouponItem? = null,
    var deliveryWindowId: String? = null,
    var deliveryDate: String? = null,
    var poNumber: String? = null,
    var poDate: String? = null,
    var note: String? = null,
    var subClient: SubClient? = null,
    var hasEmpties: Boolean? = null,
    var paymentTransactionId: String? = null,
    val empties: Empties? = null,
    var subClientItemSelected: SubClientItem? = null,
    val subClientParams: SubClientParams? = null,
    val summary: PointsSummary = PointsSummary(),
    val rewards: Rewards2 = Rewards2(),
    val redeemables: Redeemables = Redeemables(),
    val interest: InterestInfo? = null,
    val pickupAllowed: Boolean = false,
    val deliveryType: String = "",
    val deliveryDateMessage: String = "",
    val weekdaysInfo: String = "",
    val deliveryRangeInfo: DeliveryRangeInfo? = null,
    var hasPONumberRequired: Boolean = false
) : Parcelable {

    val deliveryFee: Double
        get() = orderSummary?.deliveryFee?.toDouble() ?: 0.0

    /** The delivery date asked for, in millis; -1 without one. */
    val deliveryDateInMillis: Long
        get() = parseDateString(deliveryDate)?.timeInMillis ?: -1L

    val anySubClientSelected: Boolean
        get() = subClientItemSelected != null

    val anyFreeGoodsSelected: Boolean
        get() = freeGoods.any { it.onlySelected.isNotEmpty() }

    /** Every free good offered with a maximum has that many chosen. */
    val maxedFreeGoods: Boolean
        get() = freeGoods.all { freeGood -> freeGood.maxQuantity?.let { max -> freeGood.freeGoodItems.sumOf { it.quantity } >= max } ?: true }

    /** No free good must be chosen before the order goes. */
    val onlyOptionalFreeGoods: Boolean
        get() = freeGoods.none { it.type == FreeGood.REQUIRED }

    /** Paid outside the checkout already (the payment's reference is kept). */
    val hasBeenPaid: Boolean
        get() = !paymentTransactionId.isNullOrEmpty()

    val rewardsViewData: RewardsViewData
        get() = RewardsViewData(summary = summary, rewards = rewards)

    /** The first warning the pricing returned, shown with the delivery date. */
    val checkoutMessageWarning: String
        get() = checkoutMessages.firstOrNull { it.type == "WARNING" }?.message.orEmpty()

    /** The pricing's messages, errors first. */
    val sortedMessageList: List<CheckoutMessage>
        get() = checkoutMessages.sortedBy { !it.isError() }

    /** No error among the pricing's messages: nothing blocks the order. */
    fun isEmptyErrorMessages(): Boolean = checkoutMessages.none { it.isError() }
}
