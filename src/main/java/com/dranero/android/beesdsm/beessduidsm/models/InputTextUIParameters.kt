package com.dranero.android.beesdsm.beessduidsm.models

import androidx.compose.ui.text.input.KeyboardType
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose.InputTextParameters
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask.InputTextMask

/**
 * A server-driven input text: label, optional and hint texts, starting text, length limit,
 * whether it is required, the error shown when a required field is left empty, keyboard
 * ("text", "number", "email", "phone", "password") and mask by name, whether it is off, and the
 * action each change sends.
 */
data class InputTextUIParameters(
    val nodeId: String = "",
    val label: String? = null,
    val optionalText: String? = null,
    val hintText: String? = null,
    val text: String? = null,
    val maxLength: Int? = null,
    val required: Boolean? = null,
    val errorText: String? = null,
    val keyboard: String? = null,
    val mask: String? = null,
    val disabled: Boolean? = null,
    val onChanged: Action? = null,
) {
    fun toInputTextParameters() = InputTextParameters(
        isRequired = required == true,
        labelText = label,
        optionalText = optionalText,
        hintText = hintText,
        errorText = errorText,
        maxLength = maxLength,
        keyboardType = when (keyboard?.lowercase()) {
            "number" -> KeyboardType.Number
            "email" -> KeyboardType.Email
            "phone" -> KeyboardType.Phone
            "password" -> KeyboardType.Password
            else -> KeyboardType.Text
        },
        inputTextId = nodeId.ifEmpty { null },
    )

    val maskValue: InputTextMask?
        get() = mask?.let { name -> InputTextMask.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }
}
