/*
 * Slices a text field's styled text around the selection, clamped to the text bounds.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.max
import kotlin.math.min

internal fun TextFieldValue.getSelectedText(): AnnotatedString {
    return annotatedString.subSequence(selection)
}

internal fun TextFieldValue.getTextAfterSelection(maxChars: Int): AnnotatedString {
    // selection.max measures from the right edge even for a reversed selection. For example, text
    // length 10, selection end 8 and maxChars 5 give characters 8 until 10.
    val selectionEnd = selection.max
    return annotatedString.subSequence(
        startIndex = selectionEnd,
        endIndex = min(selectionEnd + maxChars, text.length)
    )
}

internal fun TextFieldValue.getTextBeforeSelection(maxChars: Int): AnnotatedString {
    val selectionStart = selection.min
    return annotatedString.subSequence(
        startIndex = max(0, selectionStart - maxChars),
        endIndex = selectionStart
    )
}
