/*
 * Builds a TextIndent by passing the firstLine pair and the restLine pair, with the same fraction,
 * to the same SpanStyleKt helper.
 */
package unnamed

import androidx.compose.ui.text.SpanStyleKt

fun lerp(
    start: TextIndent,
    stop: TextIndent,
    fraction: Float
): TextIndent {
    return TextIndent(
        firstLine = SpanStyleKt.e(start.firstLine, stop.firstLine, fraction),
        restLine = SpanStyleKt.e(start.restLine, stop.restLine, fraction)
    )
}
