/*
 * Draws a list node: the component and parameters.children go to registerComponentsInStateList,
 * and the returned components are drawn one after another inside a VStack, each with the caller's
 * delegate.
 */
package com.brisafen.sdk.renderui.ui.compose.internalcomponents

import androidx.compose.runtime.Composable
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.compose.VStack
import com.brisafen.sdk.renderui.ui.models.ListViewParameters
import com.brisafen.sdk.renderui.ui.partialupdate.UIPartialUpdate

@RegisterComponent(name = "listViewUIComponent")
class ListViewUIComponentExample(private val parameters: ListViewParameters) : UIPartialUpdate,
    UIComponent<UIDelegate> {

    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        val children =  registerComponentsInStateList(
            this,
            parameters.children
        )

        VStack {
            // Children appear in the order of the returned list; an empty list leaves the VStack
            // with no content.
            for (child in children) {
                child.CreateView(
                    delegate = delegate
                )
            }
        }
    }

}
