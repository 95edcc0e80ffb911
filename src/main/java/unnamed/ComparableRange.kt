/*
 * Describes a range over comparable values by start, inclusive end and emptiness.
 */
package unnamed

interface ComparableRange<T : Comparable<T>> {

    val start: T

    val isEmpty: Boolean

    val endInclusive: T
}
