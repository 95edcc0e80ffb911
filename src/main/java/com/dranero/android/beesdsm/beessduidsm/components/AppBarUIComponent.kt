/*
 * Handles an "appBar" node without drawing anything: composing it sends the delegate a
 * "render:update_title" action whose map carries the node's title under "render_toolbar_title".
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.AppBarParameters
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action

@RegisterComponent("appBar")
internal class AppBarUIComponent(val parameters: AppBarParameters) :
    UIComponent<UIDelegate> {
    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        val contentRenderMap = mapOf(
            "render_toolbar_title" to parameters.title
        )
        // The event is raised straight from the composable body, so it is sent again on every
        // recomposition, not once per node.
        delegate.onEvent(
            action = Action(
                null,
                "render:update_title",
                contentRenderMap
            )
        )
    }
}
