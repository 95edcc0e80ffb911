/*
 * Iterates a ShortArray front to back; reading past the end undoes the index step and throws
 * NoSuchElementException instead of the array exception.
 */
package unnamed

class ShortArrayIterator(val array: ShortArray) : ShortIterator() {
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
