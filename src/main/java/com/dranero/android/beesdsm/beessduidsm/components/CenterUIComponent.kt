/*
 * Renders a registered "center" node by converting its parameters into the design-system Center
 * container and drawing the optional single child inside it. The same delegate is passed down to
 * the child.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.beessduidsm.models.CenterParameters
import com.dranero.android.beesdsm.components.hexadsm.center.compose.Center
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

/**
 * Container which centers its children
 */
@RegisterComponent(name = "center")
public class CenterUIComponent(public val parameters: CenterParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        Center(parameters = parameters.toParameters()) {
            // A null child leaves the container empty and does not fail.
            parameters.child?.CreateView(delegate)
        }
    }
}
