/*
 * Presents an IntArray as a read-only collection of UInt by reinterpreting the bits of each Int.
 */
package unnamed

public inline class UIntArray
@PublishedApi
internal constructor(
    @PublishedApi
    internal val storage: IntArray
) : Collection<UInt> {
    override val size: Int get() = storage.size

    // Converting UInt to Int keeps the bits, so 4294967295u matches -1 in storage.
    override fun contains(element: UInt) = storage.contains(element.toInt())

    override fun containsAll(elements: Collection<UInt>): Boolean {
        // An element of any other type makes the result false, and an empty collection gives true.
        return (elements as Collection<Any?>).all { it is UInt && storage.contains(it.toInt()) }
    }

    override fun isEmpty(): Boolean = this.size == 0

    override fun iterator(): Iterator<UInt> = a(storage)

    internal class a(private val array: IntArray) : Iterator<UInt> {
        private var index = 0
        override fun hasNext() = index < array.size
        override fun next(): UInt {
            if (index < array.size) {
                return (array[index++]).toUInt()
            } else {
                // The message is the index reached, which equals the array size.
                throw NoSuchElementException(index.toString())
            }
        }
    }
}
