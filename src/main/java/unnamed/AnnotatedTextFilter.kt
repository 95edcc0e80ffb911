package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

/**
 * An object for filtering the [AnnotatedString] to produce a [TransformedText].
 */
interface AnnotatedTextFilter {
    /**
     * Filter the [text] and returns the result with the offset mapping information.
     *
     * @param text the text to be filtered.
     * @return A [TransformedText] that has the transformed text and the offset mapping between
     *  original and filtered text.
     */
    fun filter(text: AnnotatedString): TransformedText

    companion object {
        /**
         * A [AnnotatedTextFilter] that passes the original string without making
         * any modification on it.
         */
        val identityFilter: AnnotatedTextFilter = Companion.IdentityTextFilter

        private object IdentityTextFilter : AnnotatedTextFilter {
            override fun filter(text: AnnotatedString): TransformedText {
                // The identity mapping is valid because the text is returned unchanged.
                return TransformedText(text, OffsetMapping.Identity)
            }
        }
    }


}
