package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.components.hexadsm.popup.PopupPosition

/**
 * A server-driven tooltip: its [tooltip] text, the side it opens on ("bottom", "top-start" …,
 * bottom when unknown), how it opens ([interaction]) and the [child] it is anchored to.
 */
data class TooltipParameters(
    val nodeId: String = "",
    val tooltip: String? = null,
    val position: String? = null,
    val interaction: String? = null,
    val child: UIComponent<UIDelegate>? = null,
) {
    val convertedPosition: PopupPosition
        get() = position.toEnum(PopupPosition.BOTTOM)
}
