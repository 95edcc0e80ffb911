package com.dranero.android.rewards.data.domain.model

/** The points a product earns. */
data class PointsToBeEarned(
    val itemId: String,
    val points: Int,
    val amountSpent: Double = 0.0
)
