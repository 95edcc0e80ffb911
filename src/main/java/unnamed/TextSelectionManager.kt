/*
 * Contract for coordinating text selection across selectable items keyed by Long ids. Items are
 * registered or replaced, a selection is started at a position, adjusted as a start or end handle
 * moves, and ended, with change notifications per id. The current selections are exposed as a map
 * keyed by those ids, alongside the last position.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.c
import androidx.compose.ui.layout.LayoutCoordinates

internal interface TextSelectionManager {
    val selections: Map<Long, c>
    val lastPosition: Long

    fun replaceSelectable(selectable: SelectableItem): SelectableItem

    fun addSelectable(selectable: SelectableItem)

    fun startSelection(
        layoutCoordinates: LayoutCoordinates,
        startPosition: Long,
        adjustment: SelectionAdjustment,
    )

    fun adjustSelection(
        layoutCoordinates: LayoutCoordinates,
        newPosition: Long,
        previousPosition: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment,
    ): Boolean

    fun setPointerPosition(position: Long)

    fun selectable(selectableId: Long)

    fun endSelection()

    fun notifySelectableChange(selectableId: Long)
}
