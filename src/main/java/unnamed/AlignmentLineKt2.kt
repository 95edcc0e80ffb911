package unnamed

/**
 * Returns the position of [line] for [node], or [Int.MIN_VALUE] when the line is not provided.
 */
fun getAlignmentLine(node: LayoutPlaceable, line: LayoutAlignmentLine): Int {
    return calculateAlignmentLine(node, line)
}

fun calculateAlignmentLine(
    node: LayoutPlaceable,
    line: LayoutAlignmentLine,
): Int {
    val child = node.child
    // Throws IllegalStateException when the node has no child.
    checkNotNull(child) { "Child of $node cannot be null when calculating alignment line" }

    // Use the value already present in the measure result, if any
    if (line in node.measureResult.alignmentLines) {
        // A key mapped to null also yields Int.MIN_VALUE.
        return node.measureResult.alignmentLines[line] ?: Int.MIN_VALUE
    }

    // Otherwise ask the child, and place again so that its position is up to date
    val contains = child.get(line).also {
        if (it != Int.MIN_VALUE) {
            child.isPlacingForAlignment = true
            node.alignmentLinesQueryOwner = true

            node.placeForAlignment()

            child.isPlacingForAlignment = false
            node.alignmentLinesQueryOwner = false
        }
    }
    if (contains == Int.MIN_VALUE) return Int.MIN_VALUE
    val fromParent = contains +
        if (line is HorizontalLine) child.measuredPosition.y else child.measuredPosition.x

    return fromParent
}
