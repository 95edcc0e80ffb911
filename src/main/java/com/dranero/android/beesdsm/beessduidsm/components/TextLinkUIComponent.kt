/*
 * Renders a text link node by converting its parameters, with the delegate, into the link's own
 * parameters.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.beessduidsm.models.TextLinkParameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.compose.TextLink
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "textLink")
class TextLinkUIComponent(
    private val parameters: TextLinkParameters,
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // No click handler is wired here; the delegate goes into toParameters, so any event
        // dispatch is settled there.
        TextLink(
            parameters = parameters.toParameters(delegate),
        )
    }
}
