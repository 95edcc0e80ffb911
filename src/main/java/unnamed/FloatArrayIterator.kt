/*
 * Walks a FloatArray by index and throws NoSuchElementException past the end.
 */
package unnamed

class FloatArrayIterator(val array: FloatArray) : FloatIterator() {
    private var index = 0

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so index stays at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext() = index < array.size
}
