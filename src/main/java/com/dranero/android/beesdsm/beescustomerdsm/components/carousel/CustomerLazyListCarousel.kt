/*
 * Shows the carousel's items in a horizontally scrolling LazyRow. Spacing falls back to the
 * design-system spacing dimension, and start and end padding fall back to zero. Each item is
 * wrapped in a Box that reports its index once fully visible. With useDynamicHeight, the Box also
 * reports each new tallest measured height. Every item's content is drawn with the same DpSize
 * taken from the parameters.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.beescustomerdsm.extensions.onFullyVisible
import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as Dimens

/**
 * The carousel as a scrolling row instead of a pager: several items of the given width side by
 * side, each reported viewed once fully on screen. With dynamic height the tallest item measured
 * is reported through onMaxHeightDiscovered, so the caller can give every item that height.
 */
@Composable
fun CustomerLazyListCarousel(
    modifier: Modifier = Modifier,
    parameters: CustomerCarouselParameters,
    actions: CustomerCarouselActions
) {
    // Converts the pixel heights from onSizeChanged into dp, so they can be compared with
    // maxHeight.
    val density = LocalDensity.current
    // Passed to onFullyVisible, which decides when an item counts as fully on screen.
    val configuration = LocalConfiguration.current
    // Keyed on contentList, so a new list resets the tallest height to 0.dp and heights are
    // discovered again. The value survives recomposition but not the composable leaving the
    // composition.
    var maxHeight by remember(parameters.contentList) { mutableStateOf(0.dp) }
    // Every item gets this fixed size, whatever height it measures at.
    val size = DpSize(parameters.width.dp, parameters.height.dp)
    LazyRow(
        modifier = modifier.fillMaxWidth().testTag("customer_lazy_list_carousel"),
        horizontalArrangement = Arrangement.spacedBy(parameters.spacing?.dp ?: dimensionResource(id = Dimens.spacing)),
        contentPadding = PaddingValues(
            start = (parameters.contentPaddingStart ?: 0f).dp,
            end = (parameters.contentPaddingEnd ?: 0f).dp
        )
    ) {
        // The index passed to onItemViewed is the item's position in contentList.
        itemsIndexed(parameters.contentList) { index, content ->
            Box(
                modifier = Modifier
                    .onFullyVisible(configuration) { actions.onItemViewed(index) }
                    .onSizeChanged {
                        // it is the Box's measured size in pixels, converted here to dp.
                        val height = with(density) { it.height.toDp() }
                        // Only a strictly taller height is reported. Example: items measuring
                        // 120dp, then 140dp, then 130dp report 120dp and 140dp, and 130dp is
                        // ignored. With useDynamicHeight off, nothing is reported.
                        if (parameters.useDynamicHeight && height > maxHeight) {
                            maxHeight = height
                            actions.onMaxHeightDiscovered(height)
                        }
                    }
            ) {
                // The content receives the fixed size from the parameters, not the discovered
                // maxHeight.
                content(size)
            }
        }
    }
}
