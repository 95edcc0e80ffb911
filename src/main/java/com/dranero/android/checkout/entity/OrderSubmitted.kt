package com.dranero.android.checkout.entity

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import unnamed.Vendor2
import java.math.BigDecimal

/**
 * An order the order service accepted, as the order-submitted screen shows it.
 */
data class OrderSubmitted(
    val orderId: String,
    val orderNumber: String,
    val accountId: String,
    val expectedDate: String?,
    val paymentMethod: List<PaymentMethod>?,
    val total: BigDecimal,
    val deliveryFee: BigDecimal = BigDecimal.ZERO,
    val vendor: Vendor2 = Vendor2(),
    val totalItems: Int = 0,
    val totalQuantity: Int = 0
)
