/*
 * Holds the optional inputs for the visibility component: a node id, the actions for appearing and
 * disappearing, and the wrapped child.
 */
package com.dranero.android.beesdsm.beessduidsm.components.visibility

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action

data class VisibilityDetectorParameters(
    val nodeId: String? = null,
    val onAppear: Action? = null,
    val onDisappear: Action? = null,
    val child: UIComponent<UIDelegate>? = null
)
