/*
 * Composable that remembers one DragAndDropState built from a lazy list state and a move callback.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberDragDropListState(
    state: LazyListState = rememberLazyListState(),
    onMove: (Int, Int) -> Unit
): DragAndDropState {
    // With no remember keys, the instance built in the first composition, with the state and
    // onMove given then, is kept across recompositions.
    return remember { DragAndDropState(state, onMove) }
}
