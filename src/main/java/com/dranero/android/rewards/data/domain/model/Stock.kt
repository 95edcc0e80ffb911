package com.dranero.android.rewards.data.domain.model

/** A redeemable's stock message and whether it can be redeemed. */
data class Stock(
    val message: String,
    val type: String,
    val isRedeemAllowed: Boolean
)
