/*
 * Iterates an IntArray in order, keeping one read position.
 */
package unnamed

import java.util.NoSuchElementException

internal class IntArrayIterator(val array: IntArray) : IntIterator() {
    private var position = 0

    override fun hasNext(): Boolean {
        return position < array.size
    }

    override fun nextInt(): Int {
        try {
            return array[position++]
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // Undo the increment, so reading past the end leaves the position at the array size.
            position--
            throw NoSuchElementException(ex.message)
        }
    }
}
