/*
 * Iterates a LongArray in order without boxing its elements.
 */
package unnamed

import java.util.NoSuchElementException

internal class LongArrayIterator(
  val array: LongArray
) : LongIterator() {
  private var index = 0

  override fun hasNext() = index < array.size

  override fun nextLong(): Long {
    try {
      return array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      // This undoes the failed increment, so index stays at array.size after a read past the end.
      index--
      throw NoSuchElementException(e.message)
    }
  }
}
