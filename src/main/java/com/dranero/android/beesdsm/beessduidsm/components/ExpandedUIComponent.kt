/*
 * Adapts an ExpandedParameters node to the design-system Expanded composable, passing on its
 * converted parameters and modifier and drawing its optional child component inside.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.ExpandedParameters
import com.dranero.android.beesdsm.components.hexadsm.expanded.compose.Expanded
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "expanded")
class ExpandedUIComponent(
    val parameters: ExpandedParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
            // The content slot renders the child with the same delegate, so events from nested
            // components reach one handler; a null child leaves the slot empty.
            Expanded(
                parameters = parameters.toParameter(),
                modifier = parameters.modifier,
                content = {
                    parameters.child?.CreateView(delegate)
                }
            )
    }

}
