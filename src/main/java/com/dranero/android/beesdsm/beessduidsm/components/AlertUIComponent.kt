/*
 * Renders a node registered as "alerts" by converting its AlertParameters, with the delegate, into
 * parameters for the design-system Alert composable.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.AlertParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent("alerts")
internal class AlertUIComponent(val parameters: AlertParameters): UIComponent<UIDelegate> {
    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The delegate goes into toParameters, so the conversion runs again on every composition
        // of CreateView.
        Alert(
            parameters = parameters.toParameters(
                delegate = delegate,
            )
        )
    }
}
