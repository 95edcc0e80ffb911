package com.dranero.android.rewards.data.domain.model

/** The hub's challenges section: the account's challenges and the others on offer. */
data class ClubBChallenges(
    val yourChallenges: List<Challenge>?,
    val suggestedChallenges: List<Challenge>?
)
