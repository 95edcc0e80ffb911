/*
 * Binds a server-driven input node to the design-system InputText, holding the typed text and an
 * error flag in Compose state and forwarding each change to the node's onChanged action.
 */
package com.dranero.android.beesdsm.beessduidsm.components.inputtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.models.InputTextUIParameters
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose.InputText

/**
 * A DSM input text. Each change is kept and sent with the change action, the text standing in its
 * "value" parameter; a required field left empty shows its error.
 */
@RegisterComponent(name = "inputText")
class InputTextUIComponent(private val parameters: InputTextUIParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // rememberSaveable keeps the typed text across recreation; it starts from the node's text,
        // or from empty when there is none.
        val text = rememberSaveable { mutableStateOf(parameters.text.orEmpty()) }
        // The error flag uses plain remember, so after recreation it starts false again until the
        // next edit.
        val hasError = remember { mutableStateOf(false) }
        // Converted only once, because this remember has no keys.
        val inputTextParameters = remember { parameters.toInputTextParameters() }
        // The action's parameters gain a "value" entry that replaces any existing one: parameters
        // {"id": "a"} with "x" typed are sent as {"id": "a", "value": "x"}.
        InputText(
            parameters = inputTextParameters,
            hasError = hasError,
            onTextChanged = { value ->
                text.value = value
                hasError.value = parameters.required == true && value.isEmpty()
                parameters.onChanged?.let { action ->
                    delegate.onEvent(action.copy(parameters = action.parameters.orEmpty() + ("value" to value)))
                }
            },
            updatedText = text.value,
            isEnabled = parameters.disabled != true,
            maskField = parameters.maskValue,
        )
    }
}
