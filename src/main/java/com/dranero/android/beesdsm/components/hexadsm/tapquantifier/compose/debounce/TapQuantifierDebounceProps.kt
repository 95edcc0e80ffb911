package com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.debounce

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TAP_QUANTIFIER_MAX_QUANTITY

/** The debounced tap quantifier: typed quantities are reported once typing pauses for [typingDebounce] ms. */
data class TapQuantifierDebounceProps(
    val quantity: Int = 0,
    val inputEnabled: Boolean = true,
    val isMinusEnabled: Boolean = true,
    val isPlusEnabled: Boolean = true,
    val typingDebounce: Long = 500L,
    val minusButtonId: Int = R.id.hexa_dsm_minus_icon,
    val plusButtonId: Int = R.id.hexa_dsm_plus_icon,
) {
    /** The field's text: what is typed, or the quantity once the field is left empty and unfocused. */
    fun inputText(text: String, isFocused: Boolean): String = if (!isFocused && text.isBlank()) quantity.toString() else text

    /** Empty text or a quantity from 0 to [TAP_QUANTIFIER_MAX_QUANTITY]. */
    fun isInRange(value: Int?): Boolean = value == null || value in 0..TAP_QUANTIFIER_MAX_QUANTITY
}
