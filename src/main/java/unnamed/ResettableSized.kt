/*
 * Pairs a reset() operation with a length() query that returns an Int.
 */
package unnamed

interface ResettableSized {

    fun reset()

    fun length(): Int
}
