package com.dranero.android.rewards.data.domain.model

import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import unnamed.UiText

/**
 * Attributes of an empty state: its type and its header and description texts.
 */
data class EmptyStateAttributes(
    val type: Type = Type.CUSTOM,
    val textHeader: UiText,
    val textDescription: UiText
)
