package com.dranero.android.beesdsm.components.hexadsm.tapquantifier

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Largest quantity the field takes: four digits. */
const val TAP_QUANTIFIER_MAX_QUANTITY = 9_999

/**
 * What a tap quantifier shows: the quantity, whether it can be typed, and which buttons work;
 * optionally the view ids its plus and minus buttons take.
 */
data class TapQuantifierProps(
    val quantity: Int = 0,
    val inputEnabled: Boolean = true,
    val isMinusEnabled: Boolean = true,
    val isPlusEnabled: Boolean = true,
    val plusButtonId: Int? = null,
    val minusButtonId: Int? = null,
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
