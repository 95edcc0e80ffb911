/*
 * Draws an optional child inside a Box whose modifier carries the padding fields of
 * PaddingParameters through the shared convertPaddingParameterIntoModifier helper. The Box is
 * tagged "padding" for UI tests.
 */
package com.dranero.android.beesdsm.beessduidsm.components.padding

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.models.PaddingParameters
import com.dranero.android.beesdsm.beessduidsm.models.convertPaddingParameterIntoModifier

@RegisterComponent(name = "padding")
class PaddingUIComponent(private val parameters: PaddingParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The test tag comes first in the chain, so a test finds the outer, padded node.
        Box(modifier = Modifier.testTag("padding").convertPaddingParameterIntoModifier(parameters)) {
            // With no child, an empty padded box is still drawn.
            parameters.child?.CreateView(delegate)
        }
    }
}
