/*
 * Shows a Material checkbox whose ticked state starts from the parameters and then lives only in
 * local Compose state, so toggling it changes nothing outside this composable.
 */
package com.brisafen.sdk.renderui.ui.compose.internalcomponents

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.CheckboxParameters

@RegisterComponent(name = "checkboxUIComponent")
class CheckboxUIComponentExample(private val parameters: CheckboxParameters) : UIComponent<UIDelegate> {

    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // With no remember key, isChecked is read only on the first composition at this position;
        // later recompositions keep the toggled value instead of resetting it.
        var checkedState by remember { mutableStateOf(parameters.isChecked) }

        Checkbox(checked = checkedState, onCheckedChange = { checkedState = it })
    }
}
