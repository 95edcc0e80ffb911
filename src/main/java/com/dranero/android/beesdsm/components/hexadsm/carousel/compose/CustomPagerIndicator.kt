/*
 * Draws a page indicator of dots for an accompanist PagerState. CustomPagerIndicator only unpacks
 * the theme's active and inactive colours into PagerDotsIndicator. PagerDotsIndicator draws one 7
 * dp circle per page, spaced by a space token. The tags set the current page's dot apart, so tests
 * can count both kinds.
 */
package com.dranero.android.beesdsm.components.hexadsm.carousel.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.carousel.Theme
import com.google.accompanist.pager.PagerState

/**
 * Each dot carries exactly one of these two tags.
 */
const val PAGER_INDICATOR_DOT_TAG = "pagerIndicatorDot"
const val PAGER_INDICATOR_SELECTED_DOT_TAG = "pagerIndicatorSelectedDot"

/** A dot a page, the current page's in the theme's active colour. */
@Composable
fun CustomPagerIndicator(modifier: Modifier = Modifier, pagerState: PagerState, theme: Theme) {
    PagerDotsIndicator(modifier, pagerState, theme.active, theme.inactive)
}

/** A dot a page of [pagerState], the current one in [activeColor], the others in [inactiveColor]. */
@Composable
fun PagerDotsIndicator(modifier: Modifier, pagerState: PagerState, @ColorRes activeColor: Int, @ColorRes inactiveColor: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_2))
    ) {
        // pageCount and currentPage are read on each recomposition, so with zero pages the row is
        // empty. Three pages on page 1 give the tags dot, selected, dot.
        repeat(pagerState.pageCount) { page ->
            val selected = page == pagerState.currentPage
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .background(colorResource(if (selected) activeColor else inactiveColor), CircleShape)
                    .testTag(if (selected) PAGER_INDICATOR_SELECTED_DOT_TAG else PAGER_INDICATOR_DOT_TAG)
            )
        }
    }
}
