package com.dranero.android.checkout.entity

import com.dranero.android.cartcheckout.commons.model.OrderSummary
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.dranero.android.cart.entity.Empties
import com.dranero.android.checkout.entity.subClient.SubClientItem
import com.dranero.android.checkout.entity.subClient.SubClientParams
import unnamed.PointsSummary
import unnamed.ProductCommons
import unnamed.Rewards2
import unnamed.Vendor2

/**
 * A cart as checkout prices and submits it, with what the shopper chose for the order.
 */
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
    val deliveryWindowId: String? = null,
    val deliveryDate: String? = null,
    val poNumber: String? = null,
    val poDate: String? = null,
    val note: String? = null,
    var subClient: SubClient? = null,
    val hasEmpties: Boolean? = null,
    val paymentTransactionId: String? = null,
    val empties: Empties? = null,
    var subClientItemSelected: SubClientItem? = null,
    val subClientParams: SubClientParams? = null,
    val summary: PointsSummary = PointsSummary(),
    val rewards: Rewards2 = Rewards2()
)
