/*
 * Declares callbacks for pressing and dragging at a Long position, each with a variant taking an
 * optional SelectionAdjustment, and each returning a Boolean.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionAdjustment

interface SelectionGestureHandler {
    fun onDrag(dragPosition: Long): Boolean
    fun onDown(downPosition: Long): Boolean
    fun onDownWithAdjustment(downPosition: Long, adjustment: SelectionAdjustment?): Boolean
    fun onDragWithAdjustment(dragPosition: Long, adjustment: SelectionAdjustment?): Boolean
}
