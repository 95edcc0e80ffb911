/*
 * Feeds pointer drag gestures into a DragAndDropState and scrolls its list whenever the state
 * reports a nonzero auto-scroll delta. Each drag step consumes the change and forwards the delta
 * before scrolling is considered. Both drag end and cancellation finish the drag through
 * onDragEnd.
 */
package com.dranero.android.shoppinglist.ui.presentation.utils

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DragAndDropState

suspend fun PointerInputScope.detectDragAndDrop(
    dragDropListState: DragAndDropState,
    scope: CoroutineScope
) {
    // Shared across drag callbacks so that a new scroll starts only after the previous job has
    // finished.
    var overscrollJob: Job? = null
    detectDragGestures(
        onDragStart = { offset: Offset ->
            dragDropListState.onDragStart(offset)
        },
        onDrag = { change: PointerInputChange, dragAmount: Offset ->
            change.consume()
            dragDropListState.onDrag(dragAmount)

            if (overscrollJob?.isActive == true) return@detectDragGestures
            val overscrollDelta = dragDropListState.computeAutoScrollDelta()
            if (overscrollDelta != 0f) {
                overscrollJob = scope.launch {
                    dragDropListState.lazyListState.scrollBy(overscrollDelta)
                }
            } else {
                // A zero delta cancels any pending scroll so the list stops once no auto-scroll is
                // requested.
                overscrollJob?.cancel()
            }
        },
        onDragEnd = {
            dragDropListState.onDragEnd()
        },
        onDragCancel = {
            dragDropListState.onDragEnd()
        }
    )
}
