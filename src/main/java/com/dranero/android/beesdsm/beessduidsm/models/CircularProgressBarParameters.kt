/*
 * Holds a circular progress as read from JSON and maps it to the design system's parameters. Value
 * and maximum pass through without clamping. Each colour token is resolved through TokenManager
 * and falls back on its own to the default colour. The tooltip and the goal-icon tap handler are
 * built only when their source field is set, and the handler sends the action to the delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.CircularProgressTooltip
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.Parameters
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.attrs.CircularProgressColors
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.attrs.CircularProgressSize
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.popup.PopupPosition
import com.dranero.android.beesdsm.components.hexadsm.tooltip.Interaction

/**
 * A server-driven circular progress: value and maximum, size by name, the arc's colour tokens,
 * the goal icon (its name may use hyphens) with its tooltip and action, and the [child] drawn in
 * the ring.
 */
data class CircularProgressBarParameters(
    val nodeId: String = "",
    val value: Float = 0f,
    val maximum: Float = 1f,
    val size: String? = null,
    val hasTrail: Boolean? = null,
    val startColor: String? = null,
    val middleColor: String? = null,
    val completeColor: String? = null,
    val goalIcon: String? = null,
    val tooltipText: String? = null,
    val tooltipPosition: String? = null,
    val tooltipInteraction: String? = null,
    val onGoalIconPressed: Action? = null,
    val child: UIComponent<UIDelegate>? = null,
) {
    /** A colour token that is not known keeps the ring's own colour. */
    fun toParameters(tokenManager: TokenManager, delegate: UIDelegate): Parameters {
        // Used only to read the default colour for each slot. With only startColor known, the
        // start colour is custom and middle and complete keep their defaults.
        val defaults = CircularProgressColors()
        // A null hasTrail means no trail, and an unknown size becomes MEDIUM. The goal icon name
        // has its hyphens replaced and is matched ignoring case; an unknown or null name gives no
        // icon.
        return Parameters(
            value = value,
            maximum = maximum,
            colors = CircularProgressColors(
                start = tokenManager.getColorIdByToken(startColor) ?: defaults.start,
                middle = tokenManager.getColorIdByToken(middleColor) ?: defaults.middle,
                complete = tokenManager.getColorIdByToken(completeColor) ?: defaults.complete,
            ),
            hasTrail = hasTrail == true,
            size = size.toEnum(CircularProgressSize.MEDIUM),
            goalIcon = goalIcon?.replace('-', '_')?.let { name -> Name.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } },
            circularProgressTooltip = tooltipText?.let {
                // Built only when tooltipText is set. An unknown position becomes BOTTOM and an
                // unknown interaction becomes PASSIVE.
                CircularProgressTooltip(
                    text = it,
                    popupPosition = tooltipPosition.toEnum(PopupPosition.BOTTOM),
                    interaction = tooltipInteraction.toEnum(Interaction.PASSIVE),
                )
            },
            onGoalIconAction = onGoalIconPressed?.let { action -> { delegate.onEvent(action) } },
        )
    }
}
