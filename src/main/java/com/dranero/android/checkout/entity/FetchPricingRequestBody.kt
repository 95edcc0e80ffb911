package com.dranero.android.checkout.entity

import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.dranero.android.beesdatasource.datasource.checkout.dto.samestore.DeliveryDto
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

/**
 * What checkout asks the cart service to price: the cart, the delivery and payment chosen, the
 * coupon, the empties returned and the points to pay with.
 */
data class FetchPricingRequestBody(
    val cartId: String,
    val paymentMethod: PaymentMethod?,
    val previousPaymentMethod: PaymentMethod?,
    val deliveryDate: String,
    val deliveryWindowId: String,
    val couponCode: String,
    val empties: Empties?,
    val delivery: DeliveryDto,
    val payWithPoints: Int?
)
