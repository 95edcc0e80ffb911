package com.dranero.android.rewards.data.domain.model

/** The hub's redeemables section. */
data class ClubBHubRedeemables(
    val combos: List<Combo>,
    val pointsSumOnCarts: Int,
    val lineLimit: Int
) {
    val redeemables: List<Combo> get() = combos
}
