/*
 * Lays out a horizontal pager that splits a list of content into pages of a fixed item count, with
 * an optional dot indicator either overlaid at the bottom of the pager or placed beneath it.
 * Carousel computes the page count and owns one PagerState, which it passes to both the pager and
 * the indicator so the indicator tracks the visible page. CreatePager measures its own width after
 * layout and feeds that width back into its content padding. In multi-page mode this lets a sliver
 * of the neighbouring page show.
 */
package com.dranero.android.beesdsm.components.hexadsm.carousel.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.carousel.ContentType
import com.dranero.android.beesdsm.components.hexadsm.carousel.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import kotlin.math.ceil

/**
 * A zero fraction means no neighbouring page peeks in single-page mode.
 */
private const val ONE_PAGE_VIEW_FRACTION: Double = 0.0
/**
 * Fraction of the measured pager width used as side padding in multi-page mode.
 */
const val MULTI_PAGE_VIEW_FRACTION = 0.03
/**
 * Test tags attached to the containers below so UI tests can locate each layout variant.
 */
const val CAROUSEL_CONTAINER_TAG = "carouselContainer"
const val CAROUSEL_TEST_TAG = "carousel"
const val CAROUSEL_PAGE_INDICATOR_TAG = "carouselPagerIndicator"
const val CAROUSEL_IN_FRAME_CONTAINER_TAG = "carouselInFrameContainer"
const val CAROUSEL_OUT_FRAME_CONTAINER_TAG = "carouselOutFrameContainer"

/**
 * Shows the content list split into pages of perPage items, with an optional
 * page indicator drawn inside the frame or below it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Carousel(parameters: Parameters) {
    // Rounds up so a partial last page still counts: 10 items with perPage 3 gives ceil(3.33) = 4
    // pages. An empty list gives 0 pages.
    val totalPages = ceil(parameters.contentList.size.toDouble() / parameters.perPage).toInt()
    val pagerState = rememberPagerState()

    // In frame, a Box overlays the indicator at the bottom centre of the pager. Otherwise a Column
    // stacks it below the pager, centred horizontally.
    if (parameters.isIndicatorInFrame) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .testTag(CAROUSEL_IN_FRAME_CONTAINER_TAG)
        ) {
            CreatePager(
                totalPages = totalPages,
                parameters = parameters,
                pagerState = pagerState
            )

            CreatePagerIndicatorIfNeed(
                parameters = parameters,
                totalPages = totalPages,
                pagerState = pagerState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .testTag(CAROUSEL_OUT_FRAME_CONTAINER_TAG)
        ) {
            CreatePager(
                totalPages = totalPages,
                parameters = parameters,
                pagerState = pagerState
            )

            CreatePagerIndicatorIfNeed(
                parameters = parameters,
                totalPages = totalPages,
                pagerState = pagerState,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Renders the pages and picks the start and end content padding from the single-page flag, the
 * current page and the last measured width.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun CreatePager(
    totalPages: Int,
    pagerState: PagerState,
    parameters: Parameters
) {
    // Mirrors pagerState.currentPage so the padding can change when the first page is left.
    var indexPage: Int by remember { mutableStateOf(0) }
    // state that save the page width
    var pageWidth: Int by remember { mutableStateOf(0) }
    val height = parameters.height.dp

    // Keep the item narrower than the screen
    val width = if (parameters.width >= LocalConfiguration.current.screenWidthDp) {
        // Example: with a 360dp screen and a requested width of 400, each item gets 359dp.
        LocalConfiguration.current.screenWidthDp.dp - 1.dp
    } else {
        parameters.width.dp
    }

    val pageFraction = if (parameters.isSinglePage) ONE_PAGE_VIEW_FRACTION else MULTI_PAGE_VIEW_FRACTION
    // pageWidth is in pixels, so the product is divided by the density before it is applied as
    // dp. It stays 0 until the first layout reports a width.
    val peekFactor = pageFraction * pageWidth.toDouble() / LocalDensity.current.density
    // A spacing of exactly 0 falls back to the bz_space_4 dimension rather than meaning no
    // spacing.
    val spacingValue = if (parameters.spacing == 0.0f) dimensionResource(R.dimen.bz_space_4) else parameters.spacing.dp

    // The first page and single-page mode keep plain spacing at the start. Later pages use the
    // peek, e.g. 0.03 × 1080px / density 3 = 10.8dp.
    val startPaddingForCurrentPage = if (parameters.isSinglePage || indexPage == 0) spacingValue else peekFactor.toFloat().dp

    // In multi-page mode the end padding is always the peek, whatever the page.
    val endPaddingForCurrentPage = if (parameters.isSinglePage) spacingValue else if (indexPage == 0) peekFactor.toFloat().dp else peekFactor.toFloat().dp

    // Keyed on pagerState, so it starts once per state. Each emitted page writes indexPage, which
    // recomposes with the new padding.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                indexPage = page
            }
    }

    // Writing pageWidth in onGloballyPositioned triggers another composition. On the first frame
    // the peek padding is 0dp, and it is applied after the width is reported.
    HorizontalPager(
        count = totalPages,
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(parameters.aspectRatio)
            .onGloballyPositioned { coordinates ->
                pageWidth = coordinates.size.width
            }
            .testTag(CAROUSEL_TEST_TAG),
        contentPadding = PaddingValues(start = startPaddingForCurrentPage, end = endPaddingForCurrentPage, bottom = 0.dp, top = 0.dp),
        verticalAlignment = Alignment.Top
    ) { currentIndexPage ->
        Row(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .testTag(CAROUSEL_CONTAINER_TAG),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_4))
        ) {
            // Slices this page's items. For 10 items, perPage 3 and page 3, start is 9 and endItem
            // is 12, clamped to 10, so one item shows.
            val startItem = currentIndexPage * parameters.perPage
            val endItem = currentIndexPage * parameters.perPage + parameters.perPage
            val endIndex = if (endItem >= parameters.contentList.size) parameters.contentList.size else endItem
            parameters.contentList.subList(
                fromIndex = startItem,
                toIndex = endIndex
            ).forEach {
                // Each entry is invoked with the same DpSize, so every item on a page receives the
                // same size.
                it(DpSize(width, height))
            }
        }
    }
}

/**
 * Draws the indicator only when it is enabled and there is more than one page to move between.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun CreatePagerIndicatorIfNeed(
    parameters: Parameters,
    totalPages: Int,
    pagerState: PagerState,
    modifier: Modifier
) {
    if (parameters.hasPageIndicator && totalPages > 1) {
        // In frame, space goes below the indicator to lift it off the pager's bottom edge. Out of
        // frame, it goes above to separate it from the pager.
        val topPadding = if (parameters.isIndicatorInFrame) 0.dp else dimensionResource(R.dimen.bz_space_4)
        val bottomPadding = if (parameters.isIndicatorInFrame) dimensionResource(R.dimen.bz_space_4) else 0.dp

        CustomPagerIndicator(
            modifier = modifier
                .padding(top = topPadding, bottom = bottomPadding)
                .testTag(CAROUSEL_PAGE_INDICATOR_TAG),
            pagerState = pagerState,
            theme = parameters.theme
        )
    }
}

/** UI PREVIEWS */

@Composable
fun PreviewCarousel() {
    // Ten images give 4 pages if perPage is 3, enough to exercise the indicator.
    val imagesDummy = List(10) {
        DSMImage(LocalContext.current)
    }

    // Only content type, images, width and height are given, so all other fields take the
    // Parameters defaults.
    Carousel(
        parameters = Parameters(
            contentType = ContentType.IMAGE,
            images = imagesDummy,
            width = 100f,
            height = 150f
        )
    )
}
