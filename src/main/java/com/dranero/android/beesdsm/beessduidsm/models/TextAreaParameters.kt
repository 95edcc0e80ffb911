package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.Parameters

/** A server-driven text area: label, placeholder, starting text, length limit, error and whether it is off. */
data class TextAreaParameters(
    val nodeId: String = "",
    val label: String? = null,
    val placeholder: String? = null,
    val text: String? = null,
    val maxLength: Int? = null,
    val errorText: String? = null,
    val disabled: Boolean? = null,
) {
    fun toParameters() = Parameters(
        labelText = label,
        placeholderText = placeholder,
        text = text,
        maxLength = maxLength,
        errorText = errorText,
        isEnabled = disabled != true,
    )
}
