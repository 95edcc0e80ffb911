package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Texts with a part set off: in italics, or an argument in bold.
 */
object TextFormatter {

    /** A text that may hold HTML markup (bold, line breaks), as styled text. */
    fun format(text: String, context: Context): CharSequence =
        androidx.core.text.HtmlCompat.fromHtml(text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun styled(text: String, italicPart: String): CharSequence = withStyle(text, italicPart, Typeface.ITALIC)

    fun withArg(text: String, arg: String): CharSequence = withStyle(text, arg, Typeface.BOLD)

    private fun withStyle(text: String, part: String, style: Int): CharSequence {
        val start = if (part.isEmpty()) -1 else text.indexOf(part)
        if (start < 0) return text
        return SpannableString(text).apply {
            setSpan(StyleSpan(style), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
