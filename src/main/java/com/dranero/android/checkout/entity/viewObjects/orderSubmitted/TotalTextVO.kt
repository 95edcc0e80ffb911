package com.dranero.android.checkout.entity.viewObjects.orderSubmitted

/** The order's total, formatted: its points and its amount. */
data class TotalTextVO(
    val totalPoints: String,
    val totalAmount: String
)
