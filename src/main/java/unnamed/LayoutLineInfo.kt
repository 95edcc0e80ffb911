/*
 * Measured sizes, index span and main-axis positions for one laid-out line.
 */
package unnamed

class LayoutLineInfo(
    val crossAxisSize: Int,
    val mainAxisSize: Int,
    val startIndex: Int,
    val endIndex: Int,
    val beforeCrossAxisAlignmentLine: Int,
    val mainAxisPositions: IntArray
)
