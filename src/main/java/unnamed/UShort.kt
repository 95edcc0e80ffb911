/*
 * Unsigned 16-bit value kept in a Short; compareTo and toString mask with 0xFFFF so it reads as 0
 * to 65535.
 */
package unnamed

@JvmInline
public value class UShort @PublishedApi internal constructor(
    @PublishedApi
    internal val data: Short
) : Comparable<UShort> {

    public override operator fun compareTo(other: UShort): Int {
        // E.g. data -1 masks to 65535, so it compares greater than 1.
        return (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)
    }

    /**
     * Returns a string representation of the object.
     */
    public override fun toString(): String = (data.toInt() and 0xFFFF).toString()

    public companion object
}
