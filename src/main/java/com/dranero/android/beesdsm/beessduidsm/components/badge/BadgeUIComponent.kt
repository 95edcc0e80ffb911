/*
 * Renders the component registered as "badge" with the BadgeStatus composable. Unlike the category
 * badge, its parameters convert without a context or a delegate. Its nodeId is copied from them
 * once at construction.
 */
package com.dranero.android.beesdsm.beessduidsm.components.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beessduidsm.models.BadgeParameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.BadgeStatus
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "badge")
internal class BadgeUIComponent(
    private val parameters: BadgeParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The "badge" test tag lets UI tests locate this node.
        BadgeStatus(
            parameters = parameters.toParameters(),
            modifier = Modifier.testTag("badge")
        )
    }
}
