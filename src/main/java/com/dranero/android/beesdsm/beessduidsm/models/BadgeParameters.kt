package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Color
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Parameters
import android.content.Context
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Color as StatusColor
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Parameters as StatusParameters

/** A server-driven status badge: its text and colour by name (grey when unknown). */
data class BadgeParameters(
    val nodeId: String = "",
    val text: String? = null,
    val color: String? = null,
) {
    fun toParameters() = Parameters(color = color.toEnum(Color.GRAY), text = text)
}

/** A server-driven category badge: its label and background colour by name (the default grey when unknown). */
data class BadgeCategoryParameters(
    val nodeId: String = "",
    val text: String? = null,
    val color: String? = null,
) {
    @Suppress("UNUSED_PARAMETER")
    fun toParameters(context: Context, delegate: UIDelegate) = StatusParameters(
        color = color.toEnum(StatusColor.DEFAULT_COLOR),
        text = text,
    )
}
