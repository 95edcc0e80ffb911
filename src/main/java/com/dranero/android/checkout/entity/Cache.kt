/*
 * Holds the checkout choices as one immutable value: PO number and dates, delivery window and
 * instructions, the previously chosen payment method, several confirmation flags and optional
 * pickup information.
 */
package com.dranero.android.checkout.entity

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

data class Cache (
    val poNumber: String,
    val deliveryRange: String,
    val poDate: Long,
    val deliveryDate: Long,
    val deliveryWindowId: String,
    val deliveryInstructions: String,
    val previousPaymentMethodSelected: PaymentMethod?,
    val confirmProceedToCheckoutWithoutDate: Boolean,
    val termsOfSales: Boolean,
    val upcomingOrderPopup: Boolean,
    val pickupInfo: PickupInfo?
)
