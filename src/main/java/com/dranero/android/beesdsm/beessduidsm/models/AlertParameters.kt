/*
 * Holds a server-driven alert as read from JSON and maps it to the design system's alert
 * parameters. The alert time is always fixed. Each action button is built only when its text is
 * set, and its tap sends the matching action to the screen's delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters

/** A server-driven alert: its type name, text, and up to two actions sent to the screen's delegate. */
data class AlertParameters(
    val nodeId: String = "",
    val text: String = "",
    val type: String? = null,
    val dismissible: Boolean = false,
    val primaryActionText: String? = null,
    val primaryAction: Action? = null,
    val secondaryActionText: String? = null,
    val secondaryAction: Action? = null,
    val onClose: Action? = null,
) {
    /**
     * A null or unrecognised type falls back to INFO through toEnum. An action with no text gets
     * no button. The close callback sends nothing when onClose is null.
     */
    fun toParameters(delegate: UIDelegate) = Parameters(
        type = type.toEnum(AlertType.INFO),
        alertTime = AlertTime.Fixed,
        text = text,
        dismissible = dismissible,
        primaryAction = primaryActionText?.let { label -> ActionParameters(label) { delegate.onEvent(primaryAction) } },
        secondaryAction = secondaryActionText?.let { label -> ActionParameters(label) { delegate.onEvent(secondaryAction) } },
        onCloseClick = { onClose?.let { delegate.onEvent(it) } },
    )
}
