package com.dranero.android.rio.presentation.component.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import unnamed.DragAndDropState
import unnamed.ListItemInfo

// Sets the layer values of a list item depending on whether it is being dragged
fun Modifier.dragAndDropEffect(dragDropListState: DragAndDropState, itemIsDragging: Boolean) = graphicsLayer {
    q(if (itemIsDragging) 1.1f else 1f)
    v(if (itemIsDragging) 1.1f else 1f)
    // Only the dragged item receives the drag offset, and every other item gets 0, so a stale
    // target offset never shifts a resting item.
    val offsetOrNull = dragDropListState.targetOffset.takeIf { itemIsDragging }
    k(offsetOrNull ?: 0f)
}

fun ListItemInfo.offsetEnd(): Int = offset + size

// Looks up the visible item at an absolute list index, or null when it is not visible
fun LazyListState.findItemInfo(absoluteIndex: Int): ListItemInfo? {
    // The index is relative to the first entry of r().b(), so absolute 12 with first index 9 reads
    // position 2. Out of range gives null, and an empty r().b() throws in first().
    return r().b().getOrNull(absoluteIndex - r().b().first().index)
}
