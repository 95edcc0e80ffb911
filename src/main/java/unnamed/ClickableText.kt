package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** The text with [clickableText] (its last occurrence) made a link that runs [onClickListener]. */
fun String.withClickableText(clickableText: String, onClickListener: () -> Unit): CharSequence {
    val start = lastIndexOf(clickableText)
    if (clickableText.isEmpty() || start < 0) return this
    return SpannableString(this).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClickListener()
        }, start, start + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
