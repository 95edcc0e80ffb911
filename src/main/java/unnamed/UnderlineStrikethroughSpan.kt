/*
 * Text span that sets both underline and strikethrough on the paint from its two flags, turning
 * either off when its flag is false.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikethroughSpan(
    val isUnderlineText: Boolean,
    val isStrikethroughText: Boolean,
) : CharacterStyle() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = isUnderlineText
        textPaint.isStrikeThruText = isStrikethroughText
    }
}
