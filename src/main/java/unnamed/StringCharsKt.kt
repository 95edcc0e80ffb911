/*
 * Copies a whole string into a char array at the given offset, by calling copyCharsInRange over
 * the range 0 until length.
 */
package unnamed

internal fun String.copyCharsFrom(destination: CharArray, destinationOffset: Int) {
    copyChars(destination, destinationOffset = destinationOffset)
}

internal fun String.copyChars(destination: CharArray, destinationOffset: Int) {
    copyCharsInRange(destination, destinationOffset, 0, length)
}
