/*
 * Maps a server-driven divider node onto the design-system divider, passing its converted
 * parameters straight through and sending no events, so the delegate goes unused.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.beessduidsm.models.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "divider")
class DividerUIComponent(
    private val parameters: DividerParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Every divider shares this fixed test tag, so UI tests match all of them with one tag.
        DSMDivider(
            modifier = Modifier.testTag("divider"),
            parameters = parameters.toParameters(),
        )
    }
}
