package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters as HexaTraysParameters

/**
 * A server-driven tray: the [child] that opens it, its [headerWidget] and [content], and the
 * actions sent when it opens and closes. Paddings are dimension tokens ("bz-space-4").
 */
data class TraysParameters(
    val nodeId: String = "",
    val child: UIComponent<UIDelegate>? = null,
    val headerWidget: UIComponent<UIDelegate>? = null,
    val content: UIComponent<UIDelegate>? = null,
    val type: String? = null,
    val dimmer: Boolean? = null,
    val height: Float? = null,
    val screenFraction: Float? = null,
    val contentPadding: String? = null,
    val headerPadding: String? = null,
    val semanticClose: String? = null,
    val avoidCloseByNavigation: Boolean? = null,
    val disabled: Boolean? = null,
    val openOnLoad: Boolean? = null,
    val openOnLoadDelay: Long? = null,
    val onOpen: Action? = null,
    val onClose: Action? = null,
) {
    /** Tokens resolve to dimension resources; an unknown token keeps the tray's default padding. */
    fun toTraysParameters(tokenManager: TokenManager): HexaTraysParameters {
        val defaults = HexaTraysParameters()
        return HexaTraysParameters(
            type = type.toEnum(TrayTypes.STATIC),
            dimmer = dimmer ?: defaults.dimmer,
            height = height,
            screenFraction = screenFraction,
            contentPadding = tokenManager.getDimenIdByToken(contentPadding) ?: defaults.contentPadding,
            headerPadding = tokenManager.getDimenIdByToken(headerPadding) ?: defaults.headerPadding,
            semanticClose = semanticClose,
            avoidCloseByNavigation = avoidCloseByNavigation ?: defaults.avoidCloseByNavigation,
        )
    }
}
