/*
 * Renders the component registered as "button". CreateView builds the design-system Button from
 * ButtonParameters using the current context. It forwards clicks to the delegate as the
 * parameters' action and adds modifiers derived from the same parameters plus a test tag.
 */
package com.dranero.android.beesdsm.beessduidsm.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beessduidsm.models.ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "button")
internal class ButtonUIComponent(
    val parameters: ButtonParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        Button(
            parameters = parameters.toParameter(context = LocalContext.current),
            onClick = { delegate.onEvent(parameters.action) },
            modifier = Modifier
                .convertParametersIntoModifier(parameters = parameters)
                .testTag("button")
        )
    }
}
