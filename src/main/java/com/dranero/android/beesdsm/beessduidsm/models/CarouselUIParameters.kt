package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

/**
 * A server-driven carousel: one page per child (usually carousel items), the space between pages
 * as a dimension token, and whether the page dots show.
 */
data class CarouselUIParameters(
    val nodeId: String = "",
    val children: List<UIComponent<UIDelegate>>? = null,
    val spacing: String? = null,
    val showIndicator: Boolean = true,
)
