/*
 * Checks whether two chars form a UTF-16 high-then-low surrogate pair; reversed order gives false.
 */
package unnamed

fun isSurrogatePair(first: Char, second: Char): Boolean {
    return isHighLowSurrogatePair(first, second)
}

fun isHighLowSurrogatePair(high: Char, low: Char): Boolean {
    return Character.isHighSurrogate(high) && Character.isLowSurrogate(low)
}
