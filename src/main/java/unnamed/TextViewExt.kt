/*
 * Underlines the TextView and sets text formatted with args, keeping the raw format if formatting
 * throws.
 */
package unnamed

import android.graphics.Paint
import android.widget.TextView

fun TextView.setFormattedText(format: String, args: String, color: Int) {
    // The underline flag is added to the existing paint flags rather than replacing them.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

    val formatted = runCatching {
        String.format(format, args)
    }.getOrElse { format }

    text = formatted

    setTextColor(color)
}
