package com.dranero.android.beesdsm.components.hexadsm.visibility

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan

/**
 * Detects whether a component is visible within the screen bounds.
 *
 * The component is reported as visible while any part of it overlaps its clipped bounds in the root,
 * and as not visible once it leaves the composition.
 */
@Composable
fun VisibilityDetector(setIsVisible: (Boolean) -> Unit, content: @Composable () -> Unit) {
    // Runs once; after removal no more positioning callbacks arrive, so false is reported here on
    // exit.
    DisposableEffect(Unit) {
        onDispose {
            setIsVisible(false)
        }
    }

    Box(modifier = Modifier
        .wrapContentSize()
        .onGloballyPositioned { coordinates ->
            val layoutBounds = Rect(coordinates.positionInRoot(), coordinates.size.toSize())
            // The unclipped rectangle is compared with the ancestor-clipped one; fully clipped
            // bounds shrink to zero size and fail overlaps, so any partial showing counts as
            // visible.
            val isVisible = layoutBounds.overlaps(coordinates.boundsInRoot())
            setIsVisible(isVisible)
        }
    ) {
        content()
    }
}

/**
 * Watches the visible items of a lazy list and notifies every item of [visibleItems]
 * whose identity key was visible before but no longer is.
 * The [list] is rendered with the [lazyListState] being watched.
 */
@Composable
fun VisibilityDetectorLazyList(
    visibleItems: Iterable<LazyListVisibleItem>,
    lazyListState: LazyListState = rememberLazyListState(),
    list: @Composable (LazyListState) -> Unit
) {
    // Restarting on a new visibleItems or state also resets the scan to empty sets.
    LaunchedEffect(visibleItems, lazyListState) {
        // Keys {1,2,3} then {2,3,4} pass ({1,2,3}, {2,3,4}) to the emitter.
        snapshotFlow {
            lazyListState.layoutInfo.visibleItemsInfo
        }.distinctUntilChanged().map { items ->
            items.map { it.key }.toSet()
        }.scan(emptySet<Any?>() to emptySet<Any?>()) { previous, current ->
            // keep the previously visible keys next to the current ones
            previous.second to current
        }.collect(LazyListNotVisibleEmitter(visibleItems))
    }

    list(lazyListState)
}
