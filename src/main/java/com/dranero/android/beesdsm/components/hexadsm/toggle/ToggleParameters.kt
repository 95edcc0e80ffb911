/*
 * Holds a toggle's checked flag, its state, and an optional label and error message.
 */
package com.dranero.android.beesdsm.components.hexadsm.toggle

data class ToggleParameters(
    val checked: Boolean,
    val toggleState: ToggleState = ToggleState.DEFAULT,
    val labelText: String? = null,
    val errorMessage: String? = null,
)
