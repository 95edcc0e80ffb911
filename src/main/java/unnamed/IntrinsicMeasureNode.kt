/*
 * Node interface whose implementers supply measure. Each of the four intrinsic size functions by
 * default hands this node, the receiver scope, the measurable and the given dimension to a
 * NodeMeasuringIntrinsics helper. On completion the node forwards the call to its layout node,
 * obtained through requireLayoutNode.
 */
package unnamed

import androidx.compose.ui.node.NodeMeasuringIntrinsics

interface IntrinsicMeasureNode : RemeasureTarget, DelegatableNode {

    fun androidx.compose.ui.layout.c.measure(
        measurable: MeasurableLayout,
        constraints: Long
    ): MeasureResult

    fun LayoutDirectionHolder.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = NodeMeasuringIntrinsics.b(this@IntrinsicMeasureNode, this, measurable, height)

    fun LayoutDirectionHolder.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = NodeMeasuringIntrinsics.c(this@IntrinsicMeasureNode, this, measurable, width)

    fun LayoutDirectionHolder.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = NodeMeasuringIntrinsics.a(this@IntrinsicMeasureNode, this, measurable, width)

    fun LayoutDirectionHolder.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = NodeMeasuringIntrinsics.d(this@IntrinsicMeasureNode, this, measurable, height)

    /**
     * The layout node is required here, so this depends on the node being attached to one.
     */
    override fun onCompleted() {
        requireLayoutNode(this).onCompleted()
    }
}
