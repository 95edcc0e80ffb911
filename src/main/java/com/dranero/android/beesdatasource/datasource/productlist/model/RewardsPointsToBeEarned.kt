package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * The rewards points a product earns, and the amount to spend for them.
 */
data class RewardsPointsToBeEarned(
    val itemId: String,
    val points: Int,
    val amountSpent: Double
)
