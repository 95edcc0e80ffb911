/*
 * Draws a row of round page dots for a pager, showing at most five at a time and sliding the row
 * so the current page's dot stays centred. The pager's current page drives both a scroll effect
 * and each dot's colour and scale. Scaling happens in a graphics layer, so every dot keeps its
 * full layout size and spacing.
 */
package com.dranero.android.browsecommons.compose.carouselcomponent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.dranero.android.browsecommons.compose.carouselcomponent.Theme
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.dranero.android.browsecommons.R


@Composable
fun CustomPagerIndicatorHome(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    theme: Theme
) {
    val listState = rememberLazyListState()
    val indicatorSize = 7.dp
    // Five dots are visible by default. With fewer pages, the count and row width shrink to fit
    // those pages.
    var indicatorCount = 5
    val borderSpacing = dimensionResource(R.dimen.indicatorSpacing)
    // The row is exactly wide enough for the visible dots and the gaps between them. For example,
    // five dots take 5 × 7dp plus four spacings.
    var widthIndicator = indicatorCount * indicatorSize + (indicatorCount - 1) * borderSpacing
    val widthInPx = with(LocalDensity.current) { indicatorSize.toPx() }

    // Reads the current page through derived state, so only an actual page change triggers
    // recomposition or a new scroll.
    val currentItem by remember { derivedStateOf { pagerState.currentPage } }

    val itemCount = pagerState.pageCount
    if (itemCount < indicatorCount) {
        indicatorCount = itemCount
        widthIndicator = itemCount * indicatorSize + (indicatorCount - 1) * borderSpacing
    }

    // Scrolls the row to follow the current page.
    LaunchedEffect(currentItem) {
        val viewportSize = listState.layoutInfo.viewportSize
        listState.animateScrollToItem(
            currentItem,
            (widthInPx / 2 - viewportSize.width / 2).toInt()
        )
    }

    // User scrolling is off, so only the effect above moves the row.
    LazyRow(
        modifier = modifier.width(widthIndicator),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(borderSpacing),
        userScrollEnabled = false
    ) {
        items(itemCount) { index ->
            val isSameSize = itemCount < 5
            val isSelected = index == currentItem
            val isThreeFirst = index < 3 && currentItem < 2
            val isThreeLast = index >= itemCount - 3 && currentItem >= itemCount - 2
            val halfIndicatorCount = indicatorCount / 2
            // Dots past the visible window shrink the most. For example, with 10 pages on page 5,
            // dots 7 to 9 are right edges and 0 to 3 are left edges. The visible dots 3 to 7 then
            // scale 0.285, 0.714, 1, 0.714, 0.285.
            val isSpecialCase1Needed = currentItem < halfIndicatorCount && index >= indicatorCount - 1
            val isSpecialCase2Needed =
                currentItem >= halfIndicatorCount && index >= currentItem + halfIndicatorCount && index <= itemCount - halfIndicatorCount + 1
            val isRightEdgeItem = isSpecialCase1Needed || isSpecialCase2Needed
            val isLeftEdgeItem =
                index <= currentItem - halfIndicatorCount && currentItem >= halfIndicatorCount && index < itemCount - indicatorCount + 1
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        val scaleSize = indicatorScale(
                            isSelected,
                            isThreeFirst,
                            isThreeLast,
                            isSameSize,
                            isLeftEdgeItem,
                            isRightEdgeItem
                        )
                        scaleX = scaleSize
                        scaleY = scaleSize
                    }
                    .clip(CircleShape)
                    .size(indicatorSize)
                    .background(
                        color = if (isSelected) {
                            colorResource(theme.active)
                        } else {
                            colorResource(theme.inactive)
                        },
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * The first matching case wins, so full size overrides edge shrinking. On page 0, dots 0 to 2 stay
 * full, dot 3 scales to 0.714 and dot 4 to 0.285.
 */
private fun indicatorScale(
    isSelected: Boolean,
    isThreeFirst: Boolean,
    isThreeLast: Boolean,
    isSameSize: Boolean,
    isLeftEdgeItem: Boolean,
    isRightEdgeItem: Boolean
): Float =
    when {
        isSelected ||
            isThreeFirst ||
            isThreeLast ||
            isSameSize -> 1f

        isLeftEdgeItem || isRightEdgeItem -> 0.285f
        else -> 0.714f
    }

/**
 * Shows the indicator in the light theme with preview padding.
 */
@Preview
@Composable
fun PreviewCustomPagerIndicator() {
    val pagerState = rememberPagerState()

    CustomPagerIndicatorHome(
        pagerState = pagerState,
        modifier = Modifier.padding(dimensionResource(R.dimen.previewPadding)),
        theme = Theme.LIGHT
    )
}
