/*
 * A visual filter that hides text by showing one mask character for each input character.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class MaskVisualTransformation2(private val mask: Char = '\u2022') : AnnotatedTextFilter {
    /**
     * The output is as long as the input, so the identity offset mapping keeps cursor positions
     * aligned; e.g. "abc" becomes three mask characters. Styles and annotations from the input are
     * not carried over.
     */
    override fun filter(text: AnnotatedString): MaskedText {
        return MaskedText(
            AnnotatedString(mask.toString().repeat(text.text.length)),
            TextOffsetMapping.identity()
        )
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MaskVisualTransformation2 -> false
        mask != other.mask -> false
        else -> true
    }

    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
