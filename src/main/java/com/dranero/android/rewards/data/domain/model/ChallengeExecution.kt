package com.dranero.android.rewards.data.domain.model

/** The purchase side of a challenge: its SKUs and the quantity of them already in the cart. */
data class ChallengeExecution(
    val sku: List<Sku>? = null,
    val quantityLeft: Int = 0
)
