/*
 * Declares a measurable layout node backed by a NodeCoordinator, with alignment lines, an optional
 * parent, a change callback, and requests to remeasure, relayout or redraw.
 */
package unnamed

import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.NodeCoordinator

/**
 * 节点可测量接口
 */
interface NodeMeasurable : MeasurableLayout {

    val coordinator: NodeCoordinator
    fun setOnNodeChanged(nodeChanged: (node: NodeMeasurable) -> Unit)

    val isAttached: Boolean
    val alignmentLines: AlignmentLines
    val linesMap: Map<AlignmentLineKey, Int>

    fun remeasure()
    fun requestLayout()
    fun invalidate()

    val parentNode: NodeMeasurable?
}
