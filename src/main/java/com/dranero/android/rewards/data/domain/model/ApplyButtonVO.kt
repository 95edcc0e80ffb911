package com.dranero.android.rewards.data.domain.model

import unnamed.UiText

/** The filter sheet's apply button: its label (with the count of the items checked) and whether it applies. */
data class ApplyButtonVO(
    val label: UiText,
    val isEnabled: Boolean
)
