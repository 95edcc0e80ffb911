package com.dranero.android.rewards.data.domain.model

/** A challenge card's place in the list and whether it shows on screen. */
data class ChallengeCardVisibility(
    val index: Int,
    val isVisible: Boolean
)
