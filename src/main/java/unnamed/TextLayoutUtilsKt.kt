/*
 * Decides when text needs custom measurement, and finds the widest segment between line-break
 * opportunities by keeping the ten longest segments by character count and measuring only those.
 */
package unnamed

import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.math.max

/**
 * Zero width never needs it; spanned text with PrimarySpan or SecondarySpan always does; otherwise
 * only nonzero letter spacing does.
 */
fun needsCustomMeasure(desiredWidth: Float, charSequence: CharSequence, textPaint: TextPaint) = when {
    desiredWidth == 0f -> false
    charSequence is Spanned &&
        (charSequence.hasSpan(PrimarySpan::class.java) || charSequence.hasSpan(SecondarySpan::class.java)) -> true

    else -> textPaint.letterSpacing != 0f
}

fun shouldMeasureManually(desiredWidth: Float, charSequence: CharSequence, textPaint: TextPaint) =
    needsCustomMeasure(desiredWidth, charSequence, textPaint)


fun getLongestLineWidth(text: CharSequence, paint: TextPaint): Float {
    val iterator = BreakIterator.getLineInstance(paint.textLocale)
    iterator.setText(TextSegment(text, 0, text.length))
    // The comparator orders by segment length, so peek returns the shortest kept segment.
    val widestLines = PriorityQueue<Pair<Int, Int>>(KEEP_COUNT, Comparator { lhs, rhs ->
        compareLineLengths(lhs, rhs)
    })

    var start = 0
    var end = iterator.next()
    while (end != BreakIterator.DONE) {
        // Add sub-string to queue
        when {
            widestLines.size < KEEP_COUNT -> widestLines.offer(Pair(start, end))
            else -> {
                // Replace the shortest kept segment when the current one is longer
                widestLines.peek()?.let { widestLine ->
                    val diff = widestLine.second - widestLine.first
                    // Only a strictly longer segment replaces the kept one; a later segment of
                    // equal length does not.
                    if (diff < end - start) {
                        widestLines.poll()
                        widestLines.offer(Pair(start, end))
                    }
                }
            }
        }
        start = end
        end = iterator.next()
    }

    // The widest of the kept segments
    var longestLine = 0f
    // Character count only approximates width, so each kept segment is measured with the paint and
    // the widest wins; empty text yields 0.
    for (lineBounds in widestLines) {
        val lineWidth = Layout.getDesiredWidth(text, lineBounds.first, lineBounds.second, paint)
        longestLine = max(longestLine, lineWidth)
    }

    return longestLine
}

fun compareLineLengths(lhs: Pair<Int, Int>, rhs: Pair<Int, Int>): Int {
    val lhsLength = lhs.second - lhs.first
    val rhsLength = rhs.second - rhs.first
    // Negative when lhs is shorter; for example, (0,3) against (3,8) gives 3 minus 5, which is -2.
    return lhsLength - rhsLength
}

/** The number of lines to compare/measure for line-breaks.  */
private const val KEEP_COUNT = 10
