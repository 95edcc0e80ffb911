package com.dranero.android.rewards.data.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** One pill of a challenge card: its colours, text and optional icon. */
data class ChallengeStatusPillLayoutAttributes(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    val text: String,
    @DrawableRes val icon: Int? = null
)
