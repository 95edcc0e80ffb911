/*
 * Renders the component registered as "uber_heading". Its UberHeadingParameters supply two things:
 * the nodeId that identifies the node, and, after toParameter conversion, the parameters for the
 * UberHeading composable drawn in CreateView.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.UberHeadingParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.compose.UberHeading
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "uber_heading")
internal class UberHeadingUIComponent(
    private val parameters: UberHeadingParameters
) : UIComponent<UIDelegate> {

    /**
     * Copied once from the parameters when the component is constructed.
     */
    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        UberHeading(
            parameters = parameters.toParameter()
        )
    }
}
