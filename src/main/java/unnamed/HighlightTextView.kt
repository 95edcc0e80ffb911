/*
 * Inflates a layout holding one text view and shows text in it, styling the first case-insensitive
 * match of textToBeBold in bold black. Assigning text drives the flow: setColoredString chooses
 * plain or highlighted output, highlightSubstring finds the match range, and applyHighlightSpans
 * applies the spans. textToBeBold is read only when text is assigned, so it must be set first;
 * changing it later does not restyle the shown text.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale

class HighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val appTxtViewLocation: AppCompatTextView

    var text: String? = null
        set(value) {
            // Null leaves the displayed text unchanged but still stores null.
            value?.let { setColoredString(it) }
            field = value
        }

    var textToBeBold: String? = null

    init {
        View.inflate(context, R.layout.view_highlight_text, this)

        appTxtViewLocation = findViewById(R.id.app_txt_view_location)
    }

    private fun setColoredString(s: String) = textToBeBold?.let {
        appTxtViewLocation.text = highlightSubstring(s, it)
    } ?: run {
        appTxtViewLocation.text = s
    }

    fun highlightSubstring(str: String, sub: String): Spannable {
        val pattern = sub.lowercase(Locale.ROOT)
        val lowerStr = str.lowercase(Locale.ROOT)
        // Lowercasing both strings with Locale.ROOT makes the search case-insensitive, while the
        // spans are applied to the original str. Example: str "New York" and sub "york" give index
        // 4, so characters 4 to 8 become bold and black.
        val index = lowerStr.indexOf(pattern)

        val start: Int
        val end: Int
        if (index != -1) {
            start = index
            end = index + sub.length
        } else {
            start = -1
            end = -1
        }
        return applyHighlightSpans(str, start, end)
    }

    fun applyHighlightSpans(text: String, start: Int, end: Int): Spannable {
        val spannableString = SpannableString(text)
        // With no match, both bounds are -1 and the text is returned without spans.
        if (start != -1 && end != -1) {
            spannableString.setSpan(ForegroundColorSpan(Color.BLACK),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
