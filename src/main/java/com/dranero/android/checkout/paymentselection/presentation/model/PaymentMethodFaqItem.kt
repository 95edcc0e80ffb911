/*
 * Holds one FAQ entry for a payment method: its text, link and badge.
 */
package com.dranero.android.checkout.paymentselection.presentation.model

data class PaymentMethodFaqItem(
    val text: String,
    val link: String,
    val badge: PaymentMethodFaqBadge
)
