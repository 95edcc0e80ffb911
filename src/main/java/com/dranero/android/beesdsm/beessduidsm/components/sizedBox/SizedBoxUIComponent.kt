/*
 * Draws an optional child inside a Box that can be given a fixed width, a fixed height, or both,
 * in dp. The Box is tagged "sizedBox" for UI tests.
 */
package com.dranero.android.beesdsm.beessduidsm.components.sizedBox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.models.SizedBoxParameters

@RegisterComponent(name = "sizedBox")
class SizedBoxUIComponent(private val parameters: SizedBoxParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // A null dimension adds the empty Modifier, so on that axis the box wraps its child. For
        // example, width 48 and height null give a box 48 dp wide that is as tall as its child.
        // With neither dimension and no child, the box is empty and wraps nothing.
        Box(
            modifier = Modifier
                .testTag("sizedBox")
                .then(parameters.width?.let { Modifier.width(it.dp) } ?: Modifier)
                .then(parameters.height?.let { Modifier.height(it.dp) } ?: Modifier)
        ) {
            parameters.child?.CreateView(delegate)
        }
    }
}
