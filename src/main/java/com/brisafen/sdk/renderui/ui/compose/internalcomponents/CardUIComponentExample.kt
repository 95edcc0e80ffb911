/*
 * Draws a card node as its children only: the component and parameters.child go to
 * registerComponentsInStateList, and each component it returns is drawn with the caller's
 * delegate. No layout wraps them, so they land in whatever layout holds the card.
 */
package com.brisafen.sdk.renderui.ui.compose.internalcomponents

import androidx.compose.runtime.Composable
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.CardParameters
import com.brisafen.sdk.renderui.ui.partialupdate.UIPartialUpdate

@RegisterComponent(name = "cardUIComponentExample")
class CardUIComponentExample(private val parameters: CardParameters) : UIPartialUpdate,
    UIComponent<UIDelegate> {
    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {

        registerComponentsInStateList(
            this,
            parameters.child
        ).forEach {
            it.CreateView(
                delegate = delegate
            )
        }
    }

}
