/*
 * Detects spans of a class: nextSpanTransition starting one before the range reaching the limit
 * means there is no span boundary, hence no span.
 */
package unnamed

import android.text.Spanned

fun Spanned.hasSpan(clazz: Class<*>): Boolean =
    this.nextSpanTransition(-1, this.length, clazz) != this.length

fun Spanned.hasSpanInRange(clazz: Class<*>, startInclusive: Int, endExclusive: Int): Boolean =
    this.nextSpanTransition(
        startInclusive - 1,
        endExclusive,
        clazz
    ) != endExclusive
