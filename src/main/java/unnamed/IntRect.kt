package unnamed

/**
 * A 2 dimensional rectangle defined by the four sides at integer coordinate positions, where the
 * bounds are defined from [left], [top], [right], and [bottom].
 */
class IntRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    /**
     * Width of the rectangle.
     *
     * Equivalent to [right] - [left].
     */
    val width: Int
        get() = right - left

    /**
     * Height of the rectangle.
     *
     * Equivalent to [bottom] - [top].
     */
    val height: Int
        get() = bottom - top

    /**
     * Returns a string representation of this [IntRect] in the format:
     * `"IntRect.fromLTRB(left, top, right, bottom)"`.
     *
     * @return A string representation of the rectangle.
     */
    override fun toString() = "IntRect.fromLTRB($left, $top, $right, $bottom)"

    /**
     * Equality is by the four edges only, matching what hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntRect) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    /**
     * Example: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    /**
     * ZERO is one shared instance; its edges are read-only vals, so it never changes.
     */
    companion object {
        /**
         * A rectangle whose left, top, right, and bottom edges are 0.
         */
        @JvmField
        val ZERO: IntRect = IntRect(0, 0, 0, 0)
    }
}
