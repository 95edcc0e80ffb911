package com.dranero.android.rewards.data.domain.model

/** The rewards hub of an account: its points and the hub's sections. */
data class ClubBHub(
    val beesAccountId: String,
    val tier: String,
    val balance: Int,
    val termsUrl: String? = null,
    val bankStoreLink: String? = null,
    val beesBank: BeesBank? = null,
    val redeemable: ClubBHubRedeemables? = null,
    val vendors: ClubBHubVendors? = null,
    val combos: kotlinx.coroutines.flow.Flow<Combos>? = null,
    val categories: List<ClubBCategory>? = null,
    val challenges: ClubBChallenges? = null
)
