package com.dranero.android.checkout.entity.paymentmethod

/**
 * The payment part of a pricing request: the method chosen, the one chosen before it, and the
 * points to pay with.
 */
data class PaymentMethodFetchPricingParam(
    val paymentMethod: PaymentMethod?,
    val previousPaymentMethod: PaymentMethod? = null,
    val payWithPoints: Int?
)
