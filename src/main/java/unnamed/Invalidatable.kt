/*
 * Declares a single invalidate() operation with no arguments and no result.
 */
package unnamed

interface Invalidatable {

    fun invalidate()
}
