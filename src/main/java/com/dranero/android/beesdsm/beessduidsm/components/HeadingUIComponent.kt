/*
 * Renders a heading node by converting its HeadingParameters and passing them to the design-system
 * Heading composable.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.HeadingParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Heading
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "heading")
class HeadingUIComponent(
    private val parameters: HeadingParameters
) : UIComponent<UIDelegate> {

    /**
     * The node id is read from the parameters once, at construction, so it stays fixed for this
     * component instance.
     */
    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
            Heading(parameters.toParameter())
    }

}
