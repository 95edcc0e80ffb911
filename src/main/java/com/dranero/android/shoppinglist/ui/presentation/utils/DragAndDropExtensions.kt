/*
 * Compose helpers for drag-and-drop lists: a modifier that enlarges the dragged item by 10% and
 * shifts it by the state's target offset, plus list-position lookups.
 */
package com.dranero.android.shoppinglist.ui.presentation.utils

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import unnamed.DragAndDropState

fun Modifier.dragAndDropEffect(
    dragDropListState: DragAndDropState,
    itemIsDragging: Boolean,
) = graphicsLayer {
    scaleX = if (itemIsDragging) 1.1f else 1.0f
    scaleY = if (itemIsDragging) 1.1f else 1.0f
    translationY = dragDropListState.getTargetOffset().takeIf { itemIsDragging } ?: 0f
}

fun LazyListItemInfo.offsetEnd() = offset + size

fun LazyListState.findVisibleItem(absoluteIndex: Int): LazyListItemInfo? {
    val visibleItems = layoutInfo.visibleItemsInfo
    // Subtracts the first visible index, so with index 5 first visible, absolute index 7 maps to
    // position 2; indexes outside the window give null.
    return visibleItems.getOrNull(absoluteIndex - visibleItems.first().index)
}
