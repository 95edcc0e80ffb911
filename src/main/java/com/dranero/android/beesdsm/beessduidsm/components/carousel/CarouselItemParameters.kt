/*
 * Carries a carousel item's optional inputs: the tap action, one child to render, an accessibility
 * label and a node id.
 */
package com.dranero.android.beesdsm.beessduidsm.components.carousel

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action

data class CarouselItemParameters(
    val action: Action? = null,
    val child: UIComponent<UIDelegate>? = null,
    val semanticLabel: String? = null,
    val nodeId: String? = null
)
