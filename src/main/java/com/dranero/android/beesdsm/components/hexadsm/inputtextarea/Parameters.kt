package com.dranero.android.beesdsm.components.hexadsm.inputtextarea

/**
 * A text area's label, placeholder, starting text, length limit (with its counter), error message
 * and whether it takes input.
 */
data class Parameters(
    val labelText: String? = null,
    val placeholderText: String? = null,
    val text: String? = null,
    val maxLength: Int? = null,
    val errorText: String? = null,
    val isEnabled: Boolean = true,
)
