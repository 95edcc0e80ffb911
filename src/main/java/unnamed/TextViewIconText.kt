package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

/**
 * Shows [text] after the [icon] on [view], within [maxLines] when given.
 */
fun setText(view: TextView, text: String, icon: ImageSpan, maxLines: Int?) {
    maxLines?.let { view.maxLines = it }
    view.text = SpannableString("  $text").apply { setSpan(icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
