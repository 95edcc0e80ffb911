/*
 * Lays out the hub's categories in one horizontally scrolling row, fixed at 150 dp high. Each card
 * is drawn by CategoryCard, with the click callback and tracker passed straight through. The
 * caller's list order alone decides card order.
 */
package com.dranero.android.rewards.ui.categories.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.ClubBCategory
import unnamed.Spacing

/** The hub's categories as a row of [CategoryCard]s; a card's position is counted from 1. */
@Composable
fun CategoryCarousel(
    uiCategories: List<ClubBCategory>,
    modifier: Modifier = Modifier,
    onCategoryClicked: (ClubBCategory) -> Unit,
    trackingEvent: AnalyticsTracker
) {
    // Padding at the row's ends and the gaps between cards both come from the spacing dimensions,
    // so they change with those resources.
    LazyRow(
        modifier = modifier.height(150.dp),
        contentPadding = PaddingValues(horizontal = dimensionResource(Spacing.carouselSpacing)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(Spacing.carouselItemSpacing))
    ) {
        // Positions are 1-based: the first category gets 1 and the third gets 3. An empty list
        // draws an empty row.
        itemsIndexed(uiCategories) { index, category ->
            CategoryCard(
                category = category,
                onCategoryClicked = onCategoryClicked,
                trackingEvent = trackingEvent,
                position = index + 1
            )
        }
    }
}
