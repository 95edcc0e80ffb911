package com.dranero.android.rewards.data.domain.model

/** The stage of a challenge (a [ChallengeStageEnum] value) and the days left in it. */
data class ChallengeStage(
    val value: String?,
    val remainingDays: Int
)
