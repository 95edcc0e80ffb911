/*
 * Builds snapping fling behaviour for a LazyList in Compose. The first function remembers the
 * Snapper layout info for a list state and snap offsets, then hands it an end buffer in pixels;
 * the second builds that info and passes it, with decay, spring and snap index rules, to the
 * overload taking layout info.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults

@Composable
public fun rememberLazyListSnapperLayoutInfo(
    lazyListState: LazyListState,
    snapOffsets: (
        ScrollSnapLayoutInfo,
        SnapLayoutItem,
    ) -> Int = SnapOffsets.Center,
    endBufferDp: Dp = 0.dp,
): LazyListSnapperLayoutInfo {
    // Keyed on the list state and snapOffsets, so changing either builds new layout info, while
    // other recompositions reuse it.
    val layoutInfo = remember(lazyListState, snapOffsets) {
        LazyListSnapperLayoutInfo(
            lazyListState = lazyListState,
            snapOffsets = snapOffsets,
        )
    }

    // Whole pixels at the current density: 8.dp at density 2.75 gives 22.
    val bufferPx = LocalDensity.current.run {
        endBufferDp.roundToPx()
    }
    // Called outside remember, so each composition passes the current buffer without building new
    // layout info.
    layoutInfo.o(bufferPx)

    return layoutInfo
}

@Composable
public fun rememberSnapperFlingBehavior(
    lazyListState: LazyListState,
    snapOffsets: (
        ScrollSnapLayoutInfo,
        SnapLayoutItem,
    ) -> Int = SnapOffsets.Center,
    endBufferDp: Dp = 0.dp,
    decay: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: (ScrollSnapLayoutInfo, startIndex: Int, velocity: Int) -> Int,
): SnapperFlingBehavior {
    val snapperLayoutInfo = rememberLazyListSnapperLayoutInfo(
        lazyListState = lazyListState,
        snapOffsets = snapOffsets,
        endBufferDp = endBufferDp,
    )
    return rememberSnapperFlingBehavior(
        snapperLayoutInfo,
        decay,
        springSpec,
        snapIndex,
    )
}
