package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How far a challenge or SKU is: [actual] of [goal]. */
@Parcelize
data class Progression(
    val goal: Double = 0.0,
    val actual: Double = 0.0
) : Parcelable
