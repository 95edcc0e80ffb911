package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Color
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Parameters

/** A server-driven status badge: its text and colour by name (grey when unknown). */
data class BadgeParameters(
    val nodeId: String = "",
    val text: String? = null,
    val color: String? = null,
) {
    fun toParameters() = Parameters(color = color.toEnum(Color.GRAY), text = text)
}
