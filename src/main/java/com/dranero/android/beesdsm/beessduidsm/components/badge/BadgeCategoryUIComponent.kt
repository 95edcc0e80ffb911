/*
 * Renders the component registered as "badgeCategory" with the design-system Badge. CreateView
 * converts BadgeCategoryParameters using both the current Android context and the delegate, then
 * tags the view so UI tests can find it.
 */
package com.dranero.android.beesdsm.beessduidsm.components.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beessduidsm.models.BadgeCategoryParameters
import com.dranero.android.beesdsm.components.hexadsm.badge.compose.Badge
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "badgeCategory")
internal class BadgeCategoryUIComponent(
    private val parameters: BadgeCategoryParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // LocalContext.current can only be read inside a composition, so this conversion has to
        // happen in CreateView and not in the constructor. The test tag repeats the registered
        // name.
        Badge(
            parameters = parameters.toParameters(LocalContext.current, delegate = delegate),
            modifier = Modifier.testTag("badgeCategory")
        )
    }
}
