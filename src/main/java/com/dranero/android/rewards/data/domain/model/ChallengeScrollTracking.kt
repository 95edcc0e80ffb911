package com.dranero.android.rewards.data.domain.model

/**
 * The challenge list's window after a scroll: its first and last cards, the challenges between
 * them by place, and the list's size.
 */
data class ChallengeScrollTracking(
    val firstVisible: ChallengeCardVisibility,
    val lastVisible: ChallengeCardVisibility,
    val challengesVisibleOnWindow: Map<Int, Challenge?>,
    val listSize: Int
)
