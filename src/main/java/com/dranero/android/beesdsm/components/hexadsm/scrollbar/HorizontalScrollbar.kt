/*
 * Draws a horizontal scrollbar thumb for a LazyListState. The adapter estimates the list's length
 * and scroll position in pixels from the mean width of the items now visible, since a lazy list
 * lays out only those; the composable turns these numbers into a thumb length and an offset within
 * its own width. Every estimate is read from the state on each access rather than stored.
 */
package com.dranero.android.beesdsm.components.hexadsm.scrollbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The thumb's look: its least length, thickness, shape and colour. */
data class ScrollbarStyle(
    val minimalHeight: Dp,
    val thickness: Dp,
    val shape: Shape,
    val color: Color,
)

/** What a scrollbar reads of a lazy list: how far it is scrolled and how long it is, in pixels. */
@Stable
class ScrollbarAdapter(private val state: LazyListState) {
    /**
     * Mean of the visible items' sizes: sizes 100 and 140 give 120. With nothing laid out it is 0,
     * which leaves contentSize as just the two paddings.
     */
    private val averageItemSize: Float
        get() = state.layoutInfo.visibleItemsInfo.takeIf { it.isNotEmpty() }?.let { items ->
            items.sumOf { it.size }.toFloat() / items.size
        } ?: 0f

    val viewportSize: Float get() = state.layoutInfo.viewportSize.width.toFloat()

    val contentSize: Float
        get() = averageItemSize * state.layoutInfo.totalItemsCount +
            state.layoutInfo.beforeContentPadding + state.layoutInfo.afterContentPadding

    /**
     * Items before the first visible one at the mean size, plus the pixels scrolled into that
     * item: mean 120, index 3 and offset 40 give 400.
     */
    val scrollOffset: Float
        get() = averageItemSize * state.firstVisibleItemIndex + state.firstVisibleItemScrollOffset
}

@Composable
fun rememberScrollbarAdapter(state: LazyListState): ScrollbarAdapter = remember(state) { ScrollbarAdapter(state) }

/** A thumb as long as the visible share of the list, placed at its scroll position. */
@Composable
fun HorizontalScrollbar(adapter: ScrollbarAdapter, modifier: Modifier = Modifier, style: ScrollbarStyle) {
    BoxWithConstraints(modifier = modifier) {
        val content = adapter.contentSize
        val visibleShare = if (content > 0f) (adapter.viewportSize / content).coerceIn(0f, 1f) else 1f
        // The thumb is the visible share of the bar's width, but never shorter than minimalHeight:
        // a viewport of 300 on content of 1200 over a 200 dp bar gives 50 dp.
        val thumbLength = maxOf(maxWidth * visibleShare, style.minimalHeight)
        val scrollable = (content - adapter.viewportSize).coerceAtLeast(0f)
        // Progress maps the offset onto the scrollable range, so the thumb's start moves from 0 to
        // the bar's width less the thumb; a list that fits its viewport leaves it at 0.
        val progress = if (scrollable > 0f) (adapter.scrollOffset / scrollable).coerceIn(0f, 1f) else 0f
        Box(
            Modifier
                .offset(x = (maxWidth - thumbLength) * progress)
                .width(thumbLength)
                .height(style.thickness)
                .background(style.color, style.shape)
        )
    }
}
