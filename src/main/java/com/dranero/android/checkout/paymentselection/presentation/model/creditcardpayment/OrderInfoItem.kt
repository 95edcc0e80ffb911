package com.dranero.android.checkout.paymentselection.presentation.model.creditcardpayment

/** One amount of the order as the card payment lists it: its label, the formatted amount, and whether it is taken off. */
data class OrderInfoItem(
    val description: String,
    val amount: String,
    val isDeduction: Boolean
)
