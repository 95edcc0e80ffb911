package com.dranero.android.rewards.data.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The label under a challenge card: its text, colour and the icon before it (0: none). */
data class ChallengeDetailLabelLayoutAttributes(
    @DrawableRes val icon: Int = 0,
    val text: String,
    @ColorRes val textColor: Int
)
