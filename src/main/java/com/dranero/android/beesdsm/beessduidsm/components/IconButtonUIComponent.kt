/*
 * Renders an icon button node: its parameters are converted using the current Android Context and
 * shown through the design-system IconButton, and each click passes the node's action to the
 * UIDelegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.dranero.android.beesdsm.beessduidsm.models.IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "iconButton")
class IconButtonUIComponent(
    private val parameters: IconButtonParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Whether the button is enabled depends only on an action being set, not on any content
        // description.
        val contentDescExist = parameters.action != null
        val iconParameters = parameters.toIconButtonParameter(LocalContext.current)

        // remember, keyed on that flag, reuses the enabled lambda across recompositions until the
        // flag changes.
        IconButton(
            enabled = remember(contentDescExist) { { contentDescExist } },
            parameters = iconParameters,
            onClick = { delegate.onEvent(parameters.action) }
        )
    }

}
