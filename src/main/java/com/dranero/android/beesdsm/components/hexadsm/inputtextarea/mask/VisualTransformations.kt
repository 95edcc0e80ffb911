package com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.NumberFormat
import java.util.Locale

/**
 * Shows the typed characters in the slots of [mask], with the mask's other characters between
 * them; the pattern stops after the last typed character, and characters past its slots are not
 * shown.
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val slots = mask.count { it == MASK_DIGIT }
        if (mask.isEmpty() || slots == 0) return TransformedText(text, OffsetMapping.Identity)
        val typed = text.text.take(slots)
        val out = StringBuilder()
        // originalToTransformed[i]: where the i-th typed character stands in the shown text.
        val originalToTransformed = IntArray(typed.length + 1)
        var next = 0
        for (c in mask) {
            if (next == typed.length) break
            if (c == MASK_DIGIT) {
                originalToTransformed[next] = out.length
                out.append(typed[next++])
            } else {
                out.append(c)
            }
        }
        originalToTransformed[typed.length] = out.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                originalToTransformed[offset.coerceIn(0, typed.length)]

            override fun transformedToOriginal(offset: Int): Int =
                originalToTransformed.indexOfFirst { it >= offset }.let { if (it < 0) typed.length else it }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}

/**
 * Shows the typed digits as a grouped number of [locale] ("1234567" as "1,234,567"), followed by
 * [suffix] when there is one.
 */
class NumberFormatterVisualTransformation(
    private val suffix: String?,
    private val locale: Locale,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text.filter { it.isDigit() }
        if (digits.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val formatted = NumberFormat.getIntegerInstance(locale).format(digits.toBigInteger())
        val shown = if (suffix.isNullOrEmpty()) formatted else "$formatted $suffix"
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Count through the formatted number until [offset] digits have been passed.
                var seen = 0
                formatted.forEachIndexed { index, c ->
                    if (seen == offset) return index
                    if (c.isDigit()) seen++
                }
                return formatted.length
            }

            override fun transformedToOriginal(offset: Int): Int =
                formatted.take(offset.coerceAtMost(formatted.length)).count { it.isDigit() }.coerceAtMost(text.length)
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}
