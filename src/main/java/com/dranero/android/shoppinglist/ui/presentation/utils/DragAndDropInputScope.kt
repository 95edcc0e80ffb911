package com.dranero.android.shoppinglist.ui.presentation.utils

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DragDropListState

suspend fun PointerInputScope.detectDragAndDrop(
    dragDropListState: DragDropListState,
    scope: CoroutineScope
) {
    // Shared by every onDrag call of this gesture loop.
    var overscrollJob: Job? = null
    detectDragGestures(
        onDragStart = { offset: Offset ->
            dragDropListState.startDrag(offset)
        },
        onDrag = { change: PointerInputChange, dragAmount: Offset ->
            change.consume()
            dragDropListState.dragBy(dragAmount)

            if (overscrollJob?.isActive == true) return@detectDragGestures
            val overscrollDelta = dragDropListState.overscrollDelta
            if (overscrollDelta != 0f) {
                // Launched only while no earlier scroll job is active, so at most one scrollBy
                // runs at a time; drag moves during it still update the offset but start no
                // scroll.
                overscrollJob = scope.launch {
                    dragDropListState.listState.scrollBy(overscrollDelta)
                }
            } else {
                overscrollJob?.cancel()
            }
        },
        onDragEnd = {
            dragDropListState.resetDrag()
        },
        onDragCancel = {
            dragDropListState.resetDrag()
        }
    )
}
