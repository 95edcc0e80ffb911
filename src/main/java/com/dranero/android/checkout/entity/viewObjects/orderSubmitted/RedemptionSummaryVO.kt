package com.dranero.android.checkout.entity.viewObjects.orderSubmitted

/** The points the order redeemed, formatted: the balance before, the points and the balance after. */
data class RedemptionSummaryVO(
    val previousBalance: String,
    val totalPoints: String,
    val finalBalance: String
)
