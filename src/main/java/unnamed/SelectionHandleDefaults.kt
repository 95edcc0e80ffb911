/*
 * Sets the selection handle width and height to the same 25 value and defines the semantics key
 * that carries SelectionHandleInfo.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey

val HandleWidth = DpValue(25f)

val HandleHeight = DpValue(25f)

val SelectionHandleInfoKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")

// Moves the position one unit up.
fun adjustHandleOffset(position: PointOffset): PointOffset {
    return pointOffsetOf(position.x, position.y - 1f)
}
