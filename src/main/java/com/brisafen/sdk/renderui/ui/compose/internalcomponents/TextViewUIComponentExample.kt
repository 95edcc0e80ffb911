/*
 * Shows a text node through ComposeTextView, taking its text and size from the parameters; when
 * the parameters carry an action, a click hands that action to the delegate's onEvent.
 */
package com.brisafen.sdk.renderui.ui.compose.internalcomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.TextViewParameters

@RegisterComponent(name = "textViewUIComponent")
class TextViewUIComponentExample(private val parameters: TextViewParameters) : UIComponent<UIDelegate> {
    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Clickable only when the parameters carry an action to forward to the delegate
        val onClick = parameters.action?.let { action -> { delegate.onEvent(action) } }
        ComposeTextView(
            text = parameters.text,
            size = parameters.size,
            modifier = Modifier.testTag("textViewUIComponent"),
            onClick = onClick
        )
    }
}
