/*
 * Applies a composing-text edit to an EditingBuffer. It replaces the current composition, or the
 * selection when there is none, and marks the inserted text as the new composition. It then moves
 * the cursor relative to that text. Equality and hashing use only the plain text and the cursor
 * position, so styling in the annotated string is ignored.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * An [EditCommand] that replaces the composition, or the selection if there is none, with a new composing text.
 */
class SetComposingTextCommand(
    private val annotatedString: AnnotatedString,
    val newCursorPosition: Int
) : EditCommand {
    /**
     * @param text The text to set and show as a composition text.
     * @param newCursorPosition The [text] cursor position behavior.
     */
    constructor(text: String, newCursorPosition: Int) : this(
        annotatedString = AnnotatedString(text = text),
        newCursorPosition = newCursorPosition
    )

    val text: String
        get() = annotatedString.text

    override fun applyTo(buffer: EditingBuffer) {
        if (buffer.hasComposition()) {
            // The start offset is saved before the replace so that the new composition range can
            // be built from it.
            val start = buffer.compositionStart

            buffer.replace(
                buffer.compositionStart,
                buffer.compositionEnd,
                text
            )

            // An empty insertion marks no new composition range.
            if (text.isNotEmpty()) {
                buffer.setComposition(start, start + text.length)
            }
        } else {
            val start = buffer.selectionStart

            buffer.replace(
                buffer.selectionStart,
                buffer.selectionEnd,
                text
            )

            if (text.isNotEmpty()) {
                buffer.setComposition(start, start + text.length)
            }
        }

        // A positive newCursorPosition counts from the end of the text and a zero or negative one
        // counts from its start. For example, with the cursor at 10 and a 3-character text, 1
        // gives 10 and 0 gives 7.
        val px = buffer.cursor
        val newCursorOffset = if (newCursorPosition > 0) {
            px + newCursorPosition - 1
        } else {
            px + newCursorPosition - text.length
        }
        // The cursor is clamped to 0 through buffer.length, so a large or negative request still
        // lands inside the text.
        buffer.cursor = newCursorOffset.coerceIn(
            0,
            buffer.length
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SetComposingTextCommand) return false

        if (text != other.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
