/*
 * Wraps a signed Byte but compares and prints it as unsigned. For example, data -1 prints as 255
 * and sorts above data 1.
 */
package unnamed

@JvmInline
public value class UByte public constructor(public val data: Byte) : Comparable<UByte> {
    public companion object

    public override operator fun compareTo(other: UByte): Int {
        return data.toUByte().compareTo(other.data.toUByte())
    }

    override fun toString(): String {
        return data.toUByte().toString()
    }
}
