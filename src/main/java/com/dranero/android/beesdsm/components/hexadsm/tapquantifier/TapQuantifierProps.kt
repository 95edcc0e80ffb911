package com.dranero.android.beesdsm.components.hexadsm.tapquantifier

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.dranero.android.beesdsm.R

/** Largest quantity the field takes: four digits. */
const val TAP_QUANTIFIER_MAX_QUANTITY = 9_999

/** What a tap quantifier shows: the quantity, whether it can be typed, and which buttons work. */
data class TapQuantifierProps(
    val quantity: Int = 0,
    val inputEnabled: Boolean = true,
    val isMinusEnabled: Boolean = true,
    val isPlusEnabled: Boolean = true,
) {
    /** The quantity as the field shows it, keeping the user's cursor and composition. */
    fun inputTextField(isFocused: Boolean, isTyping: Boolean, selection: TextRange?, composition: TextRange?): TextFieldValue {
        val text = quantity.toString()
        val cursor = if (selection == null || (isFocused && !isTyping)) {
            TextRange(text.length)
        } else {
            TextRange(selection.start.coerceIn(0, text.length), selection.end.coerceIn(0, text.length))
        }
        return TextFieldValue(text, cursor, composition?.takeIf { it.end <= text.length })
    }

    /** Whether typed text stands for another quantity than the one shown. */
    fun hasValueChanged(text: String): Boolean = (text.toIntOrNull() ?: 0) != quantity
}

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
