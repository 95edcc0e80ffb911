package com.dranero.android.beesdsm.extensions.compose

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.math.abs

/** The item each list last settled on, so that every item composing the helper reports it once. */
private val settledItems = WeakHashMap<LazyListState, Int>()

/**
 * Snaps an endless value list when a scroll ends: the item nearest the selection point (40% down
 * the list, where the scroll quantifier draws its items at full strength) is scrolled onto it and
 * its value is reported to [onValueSelected]. Item indexes wrap around [values]. The item the
 * list starts on is taken as settled without a report; items may all call this for one list, and
 * a settled item is reported once. [itemHeight] (dp) and [offsetIndex] are the quantifier's item
 * step and the selected item's place below the first visible one at rest; the snap measures the
 * laid-out items instead.
 */
@Composable
fun LazyListState.AutoCompleteScroll(
    values: List<Int>,
    scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") itemHeight: Int,
    @Suppress("UNUSED_PARAMETER") offsetIndex: Int,
    onValueSelected: (Int) -> Unit,
) {
    val state = this
    LaunchedEffect(state, state.isScrollInProgress) {
        if (state.isScrollInProgress || values.isEmpty()) return@LaunchedEffect
        // The items are laid out by the next frame; their places are read from then.
        withFrameNanos { }
        val info = state.layoutInfo
        val selectionPoint = info.viewportSize.height / 2.5f
        val nearest = info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2f - selectionPoint) }
            ?: return@LaunchedEffect
        val previous = settledItems[state]
        settledItems[state] = nearest.index
        val delta = nearest.offset + nearest.size / 2f - selectionPoint
        if (previous != null && abs(delta) >= 1f) {
            scope.launch { state.animateScrollBy(delta) }
        }
        if (previous != null && previous != nearest.index) onValueSelected(values[nearest.index % values.size])
    }
}
