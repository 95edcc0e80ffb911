/*
 * Holds one radio button's label, initial selection, error and enabled flags, and optional
 * external state. It turns the state into color resource ids that the composable reads.
 */
package com.dranero.android.beesdsm.components.hexadsm.radiobutton

import androidx.compose.runtime.MutableState
import com.dranero.android.beesdsm.R

data class Parameters(
    val text: String = "",
    val isSelected: Boolean = false,
    val hasError: Boolean = false,
    val enabled: Boolean = true,
    val externalStateHandler: MutableState<Boolean>? = null
) {
    /**
     * Disabled outranks error, so enabled = false with hasError = true gives the disabled color.
     */
    fun getRadioButtonColor(): Int {
        return when {
            !enabled -> R.color.bz_color_interface_label_disabled
            hasError -> R.color.bz_color_semantic_error_text
            else -> R.color.bz_color_interface_label_primary
        }
    }

    /**
     * The label ignores hasError and only dims when disabled.
     */
    fun getTextColor(): Int {
        return when {
            !enabled -> R.color.bz_color_interface_label_disabled
            else -> R.color.bz_color_interface_label_primary
        }
    }
}
