/*
 * Shows a horizontally paged carousel of caller-supplied composable cards, with an optional row of
 * dot indicators laid over its bottom center. GenericCarousel creates one PagerState sized from
 * the card list and passes it to both HorizontalPager and DotsIndicators, so the highlighted dot
 * follows the pager's current page. Padding, page spacing, whether dots appear and how each dot is
 * drawn all come from CarouselParameters. DefaultIndicatorDot draws a single filled circle, and
 * the preview builds sample gray cards. Test tags mark the pager, the indicator row, each dot and
 * each spacer.
 */
package com.dranero.android.beesdsm.components.hexadsm.carousel.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

const val GENERIC_CAROUSEL_PAGE_INDICATOR_ITEM_TAG = "carouselPagerIndicatorItem"

/**
 * Each spacer uses this tag plus an underscore and its dot index, such as
 * "carouselPagerIndicatorSpacer_2".
 */
const val CAROUSEL_PAGE_INDICATOR_SPACER_TAG = "carouselPagerIndicatorSpacer"

const val GENERIC_CAROUSEL_PAGE_INDICATOR_TAG = "carouselPagerIndicator"

const val GENERIC_CAROUSEL_TEST_TAG = "carousel"

const val GENERIC_CAROUSEL_ITEM_TEST_TAG = "carouselItem"

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GenericCarousel(
    modifier: Modifier = Modifier,
    cardList: List<@Composable () -> Unit>,
    carouselParameters: CarouselParameters = CarouselParameters(),
) {
    // The page count is given as a lambda, so the pager reads the list size when it needs it; an
    // empty list gives zero pages and no cards.
    val pagerState = rememberPagerState(pageCount = { cardList.size })
    Box(
        modifier = modifier,
    ) {
        HorizontalPager(
            modifier = Modifier.testTag(GENERIC_CAROUSEL_TEST_TAG),
            state = pagerState,
            contentPadding = carouselParameters.carouselPadding,
            pageSpacing = carouselParameters.itemsPadding,
        ) {
            // The pager only asks for indices below the page count, so this lookup stays within
            // the list that count was read from.
            cardList[it]()
        }

        // The dots are placed after the pager inside the same Box, so they are drawn on top of the
        // cards.
        if (carouselParameters.showDotsIndicator) {
            DotsIndicators(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = carouselParameters.dotsIndicatorBottomPadding)
                        .testTag(GENERIC_CAROUSEL_PAGE_INDICATOR_TAG),
                pagerState = pagerState,
                pageCount = cardList.size,
                carouselParameters = carouselParameters,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DotsIndicators(
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState(pageCount = { 0 }),
    pageCount: Int = 3,
    carouselParameters: CarouselParameters = CarouselParameters(),
) {
    LazyRow(
        modifier =
            modifier
                .wrapContentWidth()
                .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each index is compared with currentPage, so only the dot for the current page is drawn
        // active and every other dot is drawn inactive.
        items(pageCount) {
            when (it) {
                pagerState.currentPage -> {
                    carouselParameters.dotIndicatorActive()
                }

                else -> {
                    carouselParameters.dotIndicatorInactive()
                }
            }
            // Spacers go only between dots: with five pages, indices 0 to 3 get a spacer and the
            // last dot has none. Horizontal padding is added on both sides, so each gap is twice
            // dotsIndicatorSpace wide.
            if (it < pageCount - 1) {
                Spacer(
                    modifier =
                        Modifier
                            .padding(
                                horizontal = carouselParameters.dotsIndicatorSpace,
                            )
                            .testTag("$CAROUSEL_PAGE_INDICATOR_SPACER_TAG${"_$it"}"),
                )
            }
        }
    }
}

/**
 * The size is set before clipping so the circle matches the dot size, 8dp by default. Clipping
 * comes before the background, so only the round area is filled with the color resource.
 */
@Composable
fun DefaultIndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp = 8.dp,
    @ColorRes colorRes: Int = R.color.bz_color_semantic_info_basis,
) = Box(
    modifier =
        (modifier
            .size(size))
            .clip(
                CircleShape,
            )
            .then(
                Modifier
                    .background(
                        color = colorResource(colorRes),
                    ),
            )
            .testTag(GENERIC_CAROUSEL_PAGE_INDICATOR_ITEM_TAG),
)

@Preview(showBackground = true)
@Composable
fun GenericCarouselPreview() {
    // Carousel Parameters
    val params =
        CarouselParameters()

    // Five identical sample cards are shown with the default parameters.
    GenericCarousel(cardList = List(5) { getCardListItem() }, carouselParameters = params)
}

/**
 * The function returns a lambda instead of composing right away, so each list entry can be called
 * later by the pager for its own page.
 */
fun getCardListItem(): @Composable () -> Unit = {
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .background(color = Color.Gray),
        contentAlignment = Alignment.Center,
    ) {
        // SpaceEvenly spreads the image and the text evenly down the full height of the card.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            Image(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                painter =
                painterResource(
                    id = R.drawable.ic_blockchain_indicator,
                ),
                contentDescription = "Test Image",
            )
            Text(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                text = "Hello",
            )
        }
    }
}
