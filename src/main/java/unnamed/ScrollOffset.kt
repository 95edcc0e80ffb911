package unnamed

import androidx.compose.foundation.gestures.Orientation

/**
 * Distance between the item's current offset and the position [positionInLayout]
 * computes for it along the layout's main axis.
 */
internal fun calculateItemOffset(
    density: DensityConverter,
    layoutInfo: LazyLayoutInfo,
    item: VisibleItemInfo,
    positionInLayout: Function3<DensityConverter, Float, Float, Float>
): Float {
    // The viewport size minus initialOffset and initialIndex, plus the item's size, go to
    // positionInLayout. The result is then subtracted from the item's current offset.
    val it = positionInLayout.invoke(
        density,
        (getSingleAxisViewportSize(layoutInfo) - layoutInfo.initialOffset -
                layoutInfo.initialIndex).toFloat(),
        item.size.toFloat()
    )

    return item.offset - it
}

/**
 * Viewport size along the layout's orientation.
 */
internal fun getSingleAxisViewportSize(layoutInfo: LazyLayoutInfo): Int =
    if (layoutInfo.orientation == Orientation.Vertical) {
        // Vertical layouts use the height of the packed value in animationDuration, and all other
        // orientations use its width.
        PackedSize.height(layoutInfo.animationDuration)
    } else {
        PackedSize.width(layoutInfo.animationDuration)
    }
