/*
 * Renders a stack container and composes each child component inside it, so nested server-driven
 * trees render recursively through the same delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.StackParameters
import com.dranero.android.beesdsm.components.hexadsm.stack.compose.Stack
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "stack")
public class StackUIComponent(
    private val parameters: StackParameters,
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(
        delegate: UIDelegate
    ) {
        Stack(
            parameters = parameters.toParameter()
        ) {
            // Children compose in list order; a null list leaves the stack with no content.
            parameters.children?.forEach { it.CreateView(delegate) }
        }
    }
}
