package com.dranero.android.rio.presentation.component.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import unnamed.DragAndDropState
import androidx.compose.foundation.lazy.LazyListItemInfo

// Sets the layer values of a list item depending on whether it is being dragged
fun Modifier.dragAndDropEffect(dragDropListState: DragAndDropState, itemIsDragging: Boolean) = graphicsLayer {
    scaleX = if (itemIsDragging) 1.1f else 1f
    scaleY = if (itemIsDragging) 1.1f else 1f
    // Only the dragged item receives the drag offset, and every other item gets 0, so a stale
    // target offset never shifts a resting item.
    val offsetOrNull = dragDropListState.getTargetOffset().takeIf { itemIsDragging }
    translationY = offsetOrNull ?: 0f
}

val LazyListItemInfo.endOffset: Int get() = offset + size

// Looks up the visible item at an absolute list index, or null when it is not visible
fun LazyListState.findItemInfo(absoluteIndex: Int): LazyListItemInfo? {
    // The index is relative to the first entry of layoutInfo.visibleItemsInfo, so absolute 12 with first index 9 reads
    // position 2. Out of range gives null, and an empty layoutInfo.visibleItemsInfo throws in first().
    return layoutInfo.visibleItemsInfo.getOrNull(absoluteIndex - layoutInfo.visibleItemsInfo.first().index)
}
