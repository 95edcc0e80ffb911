/*
 * Positions a View at a Compose layout node's coordinates, negates numbers as Float, and maps an
 * Int to a nested-scroll source, with each public wrapper delegating to a sibling here.
 */
package unnamed

import android.view.View
import androidx.compose.ui.layout.e
import androidx.compose.ui.node.LayoutNode
import kotlin.math.roundToInt

fun View.layoutView(node: LayoutNode) {
    layoutToNode(node)
}

fun Int.negateIntToFloat(): Float {
    return negateIntAsFloat()
}

fun Float.negateFloatValue(): Float {
    return negateFloat()
}

fun Int.toAlignment(): Int {
    return selectAlignment()
}

fun View.layoutToNode(node: LayoutNode) {
    val position = node.coordinates.e()

    // The x and y are rounded to whole pixels, and the view keeps its measured width and height.
    val left = position.x.roundToInt()
    val top = position.y.roundToInt()
    layout(left, top, left + measuredWidth, top + measuredHeight)
}

fun Int.negateIntAsFloat(): Float {
    return this * (-1).toFloat()
}

fun Float.negateFloat(): Float {
    return this * -1.0f
}

fun Int.selectAlignment(): Int {
    // Zero selects drag; any other value, negative included, selects fling.
    return if (this == 0) NestedScrollSourceUtils.drag() else NestedScrollSourceUtils.fling()
}
