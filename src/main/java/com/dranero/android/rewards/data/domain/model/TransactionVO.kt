package com.dranero.android.rewards.data.domain.model

import androidx.annotation.ColorRes
import java.util.Locale
import unnamed.UiText

/**
 * One line of the points history as its screen shows it: the kind, the reason, the details when
 * there are any, and the points in the colour of their sign.
 */
data class TransactionVO(
    val id: String?,
    val timestamp: String,
    val type: UiText,
    val locale: Locale,
    val reason: String,
    val description: String?,
    val shouldShowDescription: Boolean,
    val points: String,
    @ColorRes val amountType: Int
)
