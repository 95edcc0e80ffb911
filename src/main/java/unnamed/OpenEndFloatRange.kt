/*
 * A float interval that includes start and excludes endExclusive. All empty ranges compare equal
 * and share the hash -1, while non-empty ranges compare by both bounds.
 */
package unnamed

internal class OpenEndFloatRange(
    override val start: Float,
    override val endExclusive: Float,
) : OpenEndRange<Float> {

    /**
     * The negation makes a NaN bound give an empty range, since every comparison with NaN is
     * false; 2.0 to 2.0 is also empty.
     */
    override fun isEmpty(): Boolean = !(start < endExclusive)

    override fun equals(other: Any?): Boolean =
        other is OpenEndFloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()

    override fun toString(): String = "$start..<$endExclusive"
}
