/*
 * Declares four Float insets, with start and end resolved per layout direction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

interface EdgeInsets {
    fun getStart(layoutDirection: LayoutDirection): Float
    fun getTop(): Float
    fun getEnd(layoutDirection: LayoutDirection): Float
    fun getBottom(): Float
}
