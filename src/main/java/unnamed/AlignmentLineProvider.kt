/*
 * Reports where an alignment line sits as an Int position, and exposes optional data that defaults
 * to null.
 */
package unnamed

interface AlignmentLineProvider {
    val data: Any?
        get() = null

    fun calculateAlignmentLinePosition(alignmentLine: AlignmentLine): Int
}
