/*
 * Draws a loading placeholder for the segmented quick-order carousel in a full-width column, top
 * to bottom: an optional tab block, a large card block, then a narrow centered bar. Sizes mix
 * fixed dp values with design-system spacing resources. The preview turns the tab block on so that
 * all three blocks appear.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder.carousel.skeletonloader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader

/**
 * showTabs defaults to false, so callers get only the card block and the bar unless they ask for
 * the tab placeholder.
 */
@Composable
fun SegmentedQuickOrderCarouselSkeletonLoader(modifier: Modifier = Modifier, showTabs: Boolean = false) {
    // The caller's modifier comes first, then the test tag that UI tests look up, then
    // fillMaxWidth.
    Column(
        modifier = modifier
            .testTag("segmentedQuickOrderCarouselLoader")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTabs) {
            // size comes before padding, so the padding is inset inside the 80dp square and the
            // visible skeleton is smaller than 80dp.
            SkeletonLoader(
                parameters = Parameters(Variant.BODY),
                modifier = Modifier
                    .size(80.dp)
                    .padding(
                        start = dimensionResource(id = R.dimen.bz_space_4),
                        top = dimensionResource(id = R.dimen.bz_space_4),
                        end = dimensionResource(id = R.dimen.bz_space_4),
                        bottom = 0.dp
                    ),
            )
        }

        // Same size-then-padding order, but the start inset uses bz_space_6 instead of bz_space_4.
        SkeletonLoader(
            parameters = Parameters(Variant.BODY),
            modifier = Modifier
                .size(280.dp)
                .padding(
                    start = dimensionResource(id = R.dimen.bz_space_6),
                    top = dimensionResource(id = R.dimen.bz_space_4),
                    end = dimensionResource(id = R.dimen.bz_space_4),
                    bottom = 0.dp
                ),
        )

        // The column is full width, so only the spacer's height changes the layout.
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.bz_space_2)))
        // align overrides the column's Start alignment for this bar only; because padding comes
        // before height, the total height is bz_space_4 plus the bottom padding.
        SkeletonLoader(
            parameters = Parameters(Variant.BODY),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = dimensionResource(id = R.dimen.bz_space_4))
                .height(dimensionResource(id = R.dimen.bz_space_4))
                .width(100.dp)
        )
    }
}

@Preview
@Composable
fun SegmentedQuickOrderCarouselSkeletonLoaderPreview() {
    SegmentedQuickOrderCarouselSkeletonLoader(showTabs = true)
}
