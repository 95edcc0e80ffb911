package com.dranero.android.beesdsm.beescustomerdsm.components.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.PagerDotsIndicator
import com.google.accompanist.pager.PagerState

/** A dot a page, the current page's in the theme's active colour. */
@Composable
fun CustomerPagerIndicator(modifier: Modifier = Modifier, pagerState: PagerState, theme: CustomerCarouselTheme) {
    PagerDotsIndicator(modifier, pagerState, theme.active, theme.inactive)
}
