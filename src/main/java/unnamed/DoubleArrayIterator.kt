/*
 * Walks a DoubleArray from front to back as primitive doubles, keeping the next index in position.
 */
package unnamed

import java.util.NoSuchElementException

internal class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var position = 0

    override fun hasNext(): Boolean = position < array.size

    override fun nextDouble(): Double {
        try {
            return array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The postfix increment already ran, so undo it to leave position unchanged after a
            // failed call.
            position--
            throw NoSuchElementException(e.message)
        }
    }
}
