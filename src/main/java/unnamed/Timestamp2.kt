/*
 * Wraps a Long in an inline value class and delegates both ordering and text formatting to zwc.
 */
package unnamed

@JvmInline
value class Timestamp2(val data: Long) : Comparable<Timestamp2> {

    override fun compareTo(other: Timestamp2): Int {
        return zwc.b(data, other.data)
    }

    override fun toString(): String {
        return zwc.d(data)
    }

    companion object
}
