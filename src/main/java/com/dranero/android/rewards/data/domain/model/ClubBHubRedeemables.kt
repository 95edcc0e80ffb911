package com.dranero.android.rewards.data.domain.model

/** The hub's redeemables section: the featured combos and the points of the ones in the cart. */
data class ClubBHubRedeemables(
    val priorityRedeemables: List<Combo>,
    val pointsSumOnCart: Int,
    val lineLimit: Int
)
