package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The stage of a challenge (a [ChallengeStageEnum] value) and the days left in it. */
@Parcelize
data class ChallengeStage(
    val value: String?,
    val remainingDays: Int
) : Parcelable
