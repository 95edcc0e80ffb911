/*
 * Finds the text boundary after or before an offset using one TextBreakIterator over the full text
 * in the given locale, returning the offset itself whenever the iterator yields -1.
 */
package unnamed

import java.util.Locale

class BoundaryFinder(locale: Locale, text: CharSequence) {
    private val breakIterator = TextBreakIterator(text, 0, text.length, locale)

    fun followingBoundary(offset: Int): Int {
        return (breakIterator.precedingIndex(offset).let {
            if (breakIterator.isBoundary(it)) breakIterator.following(offset) else breakIterator.followingFrom(offset)
        }).takeUnless { it == -1 } ?: offset
    }

    fun precedingBoundary(offset: Int): Int {
        return (breakIterator.followingIndex(offset).let {
            if (breakIterator.isAfterBoundary(it)) breakIterator.preceding(offset) else breakIterator.precedingFrom(offset)
        }).takeUnless { it == -1 } ?: offset
    }
}
