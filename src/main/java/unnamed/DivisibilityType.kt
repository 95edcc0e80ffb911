/*
 * Inline int wrapper with two named values, NonZero (0) and EvenOdd (1); toString prints Unknown
 * for any other value.
 */
package unnamed

@JvmInline
value class DivisibilityType internal constructor(val value: Int) {
    companion object {
        val NonZero: DivisibilityType = DivisibilityType(0)

        val EvenOdd: DivisibilityType = DivisibilityType(1)
    }

    override fun toString(): String = when (value) {
        0 -> "NonZero"
        1 -> "EvenOdd"
        else -> "Unknown"
    }
}
