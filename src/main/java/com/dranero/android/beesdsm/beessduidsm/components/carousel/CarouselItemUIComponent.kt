/*
 * Renders a carousel item, registered under "carouselItem", as a box sized to its content that
 * hosts an optional child and forwards each tap to the delegate as an event. The delegate given to
 * CreateView is passed down to the child, so the item and its content report through the same
 * delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@RegisterComponent("carouselItem")
internal class CarouselItemUIComponent(
    private val parameters: CarouselItemParameters
) : UIComponent<UIDelegate> {
    override val nodeId: String? = parameters.nodeId

    @Composable
    override fun CreateView(
        delegate: UIDelegate
    ) {
        var modifier = Modifier
            .testTag("carouselItem")
            .clickableNoRipple {
                delegate.onEvent(parameters.action)
            }
            .wrapContentSize()
        // The content description is added only when a label is supplied; with no label the box
        // sets no description of its own.
        parameters.semanticLabel?.let {
            modifier = modifier.semantics { contentDescription = it }
        }
        Box(
            modifier = modifier
        ) {
            parameters.child?.CreateView(delegate)
        }
    }
}
