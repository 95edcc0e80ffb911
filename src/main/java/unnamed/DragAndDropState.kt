/*
 * Tracks one vertical drag over a LazyList. onDragStart picks the visible item under the touch
 * point, and onDrag adds up vertical movement and calls onMove each time the dragged item's
 * shifted span fully passes a neighbour. onDragEnd clears everything. Drag offset, dragged item
 * and target index are Compose state, so anything reading getTargetOffset or
 * computeAutoScrollDelta recomposes as they change. targetIndex is stored one below the lazy
 * index, and every lookup adds one back. Calls must come in the order start, drag, end; onDrag
 * does nothing until onDragStart has found an item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import com.dranero.android.rio.presentation.component.utils.endOffset
import com.dranero.android.rio.presentation.component.utils.findItemInfo
import kotlinx.coroutines.Job

class DragAndDropState(
    val lazyListState: LazyListState,
    private val onMove: (Int, Int) -> Unit,
) {
    private var dragOffset by mutableStateOf(0f)
    private var draggedItem by mutableStateOf<LazyListItemInfo?>(null)
    private var targetIndex by mutableStateOf<Int?>(null)
    private var autoScrollJob by mutableStateOf<Job?>(null)

    // How far the dragged item reaches past the viewport edge in the drag direction
    fun computeAutoScrollDelta(): Float {
        val item = draggedItem ?: return 0f
        val offset = dragOffset
        val startOffset = item.offset + offset
        val endOffset = item.endOffset + offset

        return when {
            // A positive offset means a downward drag, so it is measured against the viewport end.
            // For example, item end 950 plus offset 100 against viewport end 1000 gives 50.
            offset > 0 -> {
                val viewportEndOffset = lazyListState.layoutInfo.viewportEndOffset
                (endOffset - viewportEndOffset).takeIf { it > 0 } ?: 0f
            }

            // An upward drag yields a negative overshoot; for example, a start of 20 plus an
            // offset of -60 against viewport start 0 gives -40.
            offset < 0 -> {
                val viewportStartOffset = lazyListState.layoutInfo.viewportStartOffset
                (startOffset - viewportStartOffset).takeIf { it < 0 } ?: 0f
            }

            else -> 0f
        }
    }

    val nextItem: LazyListItemInfo?
        get() = targetIndex?.let { lazyListState.findItemInfo(it + 1) }

    fun getTargetOffset(): Float? {
        // Adding one back to targetIndex gives the lazy entry now at the target slot.
        // draggedItem.offset is the layout position captured at drag start. For example, a start
        // of 200 plus a drag of 150, with the slot entry now at 300, gives 50.
        val next = targetIndex?.let { lazyListState.findItemInfo(it + 1) } ?: return null
        val current = draggedItem?.offset?.toFloat() ?: 0f
        return (current + dragOffset) - next.offset
    }

    /** The dragged item's position in the list (its lazy index less the leading spacer), none while no drag runs. */
    fun getIndex(): Int? = targetIndex

    fun getDraggedItemBounds(): Pair<Int, Int>? {
        val item = draggedItem ?: return null
        return item.offset to item.endOffset
    }

    fun onDrag(offset: Offset) {
        dragOffset += offset.y

        // Keeps accumulating the offset even with no dragged item, but only reorders once
        // onDragStart has set one.
        val (draggedStart, draggedEnd) = getDraggedItemBounds() ?: return
        val draggedVisibleStart = draggedStart + dragOffset
        val draggedVisibleEnd = draggedEnd + dragOffset

        val draggedNextItem = nextItem ?: return


        // Candidates must overlap the dragged item's shifted span and must not be the entry
        // already at the target slot.
        val targetItem = lazyListState.layoutInfo.visibleItemsInfo.filter { item ->
            val isOutOfBounds = item.endOffset < draggedVisibleStart ||
                draggedVisibleEnd < item.offset

            val isCurrentlyDraggingOver = draggedNextItem.index == item.index

            !isOutOfBounds && !isCurrentlyDraggingOver
        }.find { item ->
            val delta = draggedVisibleStart - draggedNextItem.offset
            // When the item sits below its slot, a candidate counts only once the dragged bottom
            // passes its bottom. For example, span 310..410 with the slot at 200 and a candidate
            // at 300..400 gives a delta of 110, and 410 > 400, so it is chosen.
            if (delta > 0) (draggedVisibleEnd > item.endOffset) else (draggedVisibleStart < item.offset)
        }

        if (targetItem != null) {
            // Passes the stored, shifted position and the candidate's lazy index to onMove, then
            // stores that index shifted down by one.
            targetIndex?.let { onMove(it, targetItem.index) }
            targetIndex = targetItem.index - 1
        }
    }

    fun onDragStart(offset: Offset) {
        val offsetY = offset.y.toInt()
        // Both bounds are inclusive, so a touch exactly on a shared edge picks the earlier item.
        // With no match the drag never starts.
        val item = lazyListState.layoutInfo.visibleItemsInfo.find { item ->
            item.offset <= offsetY && offsetY <= item.endOffset
        } ?: return

        targetIndex = item.index - 1
        draggedItem = item
    }

    fun onDragEnd() {
        dragOffset = 0f
        targetIndex = null
        draggedItem = null
        autoScrollJob?.cancel()
    }
}
