/*
 * Immutable value holder pairing a UiText with an Int; equality compares both.
 */
package com.dranero.android.rewards.data.domain.model

import unnamed.UiText

data class RedeemFooterComponentVO(
    val pointsText: UiText,
    val pointsColor: Int
)
