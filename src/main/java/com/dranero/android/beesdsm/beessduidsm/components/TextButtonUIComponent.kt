/*
 * Renders a text button node from its parameters. A click sends the node's action to the delegate.
 * A modifier built from the same parameters, plus a fixed test tag, lays the button out. Its
 * display parameters are built with an injected token manager.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.beessduidsm.components.textbutton.convertParametersIntoModifier
import com.dranero.android.beesdsm.beessduidsm.models.TextButtonParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButton
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import org.koin.java.KoinJavaComponent.inject

@RegisterComponent(name = "textButton")
class TextButtonUIComponent(
    private val parameters: TextButtonParameters,
) : UIComponent<UIDelegate> {

    /**
     * Read once, when the component is built.
     */
    override val nodeId: String = parameters.nodeId

    /**
     * Koin resolves this lazily on first read, inside CreateView, so a TokenManager must be
     * registered by then or the lookup throws.
     */
    private val tokenManager: TokenManager by inject(TokenManager::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Here this is the parameters object, so the modifier conversion and toParameter both read
        // it.
        with(parameters) {
            TextButton(
                onClick = { delegate.onEvent(parameters.action) },
                modifier = Modifier
                    .convertParametersIntoModifier(this)
                    .testTag("textButton"),
                parameters = toParameter(tokenManager),
            )
        }
    }
}
