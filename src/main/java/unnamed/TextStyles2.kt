/*
 * Builds TextStyle2 values and interpolates their span and paragraph parts; the span lerp returns
 * start for any fraction.
 */
package unnamed

import androidx.compose.ui.text.SpanStyleKt

fun createTextStyle(spanStyle: androidx.compose.ui.text.f?, paragraphStyle: TextStyleData?): TextStyle2 {
    return TextStyle2(spanStyle, paragraphStyle)
}

fun lerpSpanStyle(start: androidx.compose.ui.text.f, stop: androidx.compose.ui.text.f, fraction: Float): androidx.compose.ui.text.f {
    return start
}

fun lerpParagraphStyle(start: TextStyleData, stop: TextStyleData, fraction: Float): TextStyleData {
    // When the bold flags match, start is returned as is, so the colors are not blended even when
    // they differ.
    if (start.isBold == stop.isBold) {
        return start
    }

    // Otherwise the color pair and the bold pair each go to SpanStyleKt.c along with the fraction.
    return TextStyleData(
        SpanStyleKt.c(
            ColorConverter.toColor(start.color),
            ColorConverter.toColor(stop.color),
            fraction
        ).value,
        SpanStyleKt.c(
            start.isBold,
            stop.isBold,
            fraction
        )
    )
}
