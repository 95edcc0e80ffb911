/*
 * Renders a scrollableQuantifier node as a ScrollQuantifier and reports each value change to the
 * delegate as the node's onChanged event.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.QuantifierScrollableParameters
import com.dranero.android.beesdsm.components.hexadsm.scrollquantifier.compose.ScrollQuantifier
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent("scrollableQuantifier")
class QuantifierScrollableUIComponent(
    private val parameters: QuantifierScrollableParameters
) : UIComponent<UIDelegate> {
    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        ScrollQuantifier(
            startValue = parameters.initialCount?.toInt() ?: 0,
            maximum = parameters.maxCount?.toInt() ?: 0,
            enabled = parameters.disabled?.not(),
            onValueChange =  { delegate.onEvent(parameters.onChanged) }
        )
    }
}
