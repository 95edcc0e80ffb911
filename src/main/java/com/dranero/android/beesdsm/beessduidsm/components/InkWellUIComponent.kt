/*
 * Wraps a single child node in a clickable box, registered as "inkWell", and forwards each tap to
 * the delegate as this node's action. A bounded white ripple is provided as LocalIndication around
 * the box, and clickable picks it up as its press feedback. The child renders with the same
 * delegate, so its own events reach the same handler.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.material.ripple

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beessduidsm.models.InkWellParameters
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent(name = "inkWell")
class InkWellUIComponent(private val parameters: InkWellParameters) : UIComponent<UIDelegate> {

    override val nodeId = parameters.nodeId
    @Suppress("ComposableNaming", "MagicNumber")
    @Composable
    override fun CreateView(delegate: UIDelegate) {
        CompositionLocalProvider(
            LocalIndication provides ripple(bounded = true, color = Color.White)
        ) {
            // The ripple is bounded, so it stays clipped to this Box, whose size comes from the
            // child. The test tag here is the literal "inkWell".
            Box(modifier = Modifier.testTag("inkWell").clickable { delegate.onEvent(parameters.action) }) {
                parameters.child.CreateView(delegate)
            }
        }
    }
}
