package unnamed

/**
 * A range of values of type `Long`.
 *
 * @constructor Creates a range from the specified [start] and [endInclusive] values.
 */
class LongRange(start: Long, endInclusive: Long)
    : kp6(start, endInclusive, 1), oj1<Long> {

    override fun getStart(): Long = k()
    override fun j(): Long = m()

    fun contains(value: Long): Boolean = k() <= value && value <= m()

    /**
     * Empty when k() exceeds m(), as in EMPTY.
     */
    override fun isEmpty(): Boolean = k() > m()

    /**
     * All empty ranges are equal whatever their bounds, so EMPTY (1, 0) equals LongRange(5, 2).
     */
    override fun equals(other: Any?): Boolean =
            other is LongRange && (isEmpty() && other.isEmpty() ||
                    k() == other.k() && m() == other.m())

    /**
     * Every empty range hashes to -1 to match equals; each bound is folded by xor with its upper
     * 32 bits.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (k() xor (k() ushr 32)) + (m() xor (m() ushr 32))).toInt()

    override fun toString(): String = "${k()}..${m()}"

    companion object {
        /** An empty range of values of type `Long`. */
        val EMPTY: LongRange = LongRange(1, 0)
    }
}
