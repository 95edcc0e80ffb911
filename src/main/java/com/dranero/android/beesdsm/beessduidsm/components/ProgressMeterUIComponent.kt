/*
 * Renders a progressMeter node from server-driven UI data. The RegisterComponent key ties that
 * node type to this class, which keeps its ProgressMeterParameters and converts them for the
 * ProgressMeter when the renderer calls CreateView.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beessduidsm.models.ProgressMeterParameters
import com.dranero.android.beesdsm.components.hexadsm.progressmeter.compose.ProgressMeter
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent("progressMeter")
class ProgressMeterUIComponent(
    val parameters: ProgressMeterParameters
) : UIComponent<UIDelegate> {
    /**
     * A null nodeId becomes an empty string to satisfy the non-null override.
     */
    override val nodeId: String = parameters.nodeId.orEmpty()

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        ProgressMeter(
            parameters = parameters.toParameters(),
            modifier = Modifier.testTag("progressMeter")
        )
    }
}
