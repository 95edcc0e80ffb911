/*
 * Shows a horizontal pager of combo cards followed by one trailing card, with a page indicator
 * beneath it. One PagerState drives the pager, the edge-dependent content padding and the
 * indicator, so a swipe recomposes all three together. Every page except the last reads
 * list[page], so the list needs at least carouselSize - 1 entries, and the last page always
 * renders RedeemLastCardCarousel.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.carousel.Theme
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.CustomPagerIndicator
import com.dranero.android.rewards.base.extensions.testTag
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import unnamed.RedeemCarouselParameters
import androidx.compose.foundation.layout.Spacer
import unnamed.Spacing
import androidx.compose.ui.res.dimensionResource
import unnamed.itemCount

/**
 * The pager state is remembered here unless the caller passes in its own, which lets a parent
 * observe or scroll the pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun RedeemCarousel(
    modifier: Modifier = Modifier,
    redeemCarouselParameters: RedeemCarouselParameters,
    pagerState: PagerState = rememberPagerState(),
    itemSpacing: Dp = dimensionResource(id = Spacing.regular),
    cardOffset: Dp = dimensionResource(id = Spacing.regular),
    contentPadding: Dp = dimensionResource(id = Spacing.regular)
) {
    // This is the index of the last page, which holds the trailing card; with five pages it is 4.
    val realItemCount = pagerState.pageCount - 1
    // The first and last pages leave room on one side only to peek at the neighbouring card.
    val contentPaddingValues = when (pagerState.currentPage) {
        // If contentPadding, cardOffset and itemSpacing were each 16dp, the first page gets 16dp
        // at the start and 48dp at the end, the last page gets the mirror image, and a middle page
        // gets 32dp on both sides. With a single page, currentPage 0 also equals realItemCount,
        // and this branch wins because it is checked first.
        0 -> PaddingValues(
            start = contentPadding,
            end = contentPadding + cardOffset + itemSpacing
        )
        realItemCount -> PaddingValues(
            start = contentPadding + cardOffset + itemSpacing,
            end = contentPadding
        )
        else -> PaddingValues(
            start = contentPadding + itemSpacing,
            end = contentPadding + itemSpacing
        )
    }

    // carouselSize is the count handed to the pager, so pagerState.pageCount, and with it
    // realItemCount above, follows this value.
    val carouselSize = itemCount(redeemCarouselParameters.list)

    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            count = carouselSize,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("redeem_carousel_pager"),
            state = pagerState,
            itemSpacing = itemSpacing,
            contentPadding = contentPaddingValues,
            verticalAlignment = Alignment.Top
        ) { page: Int ->
            when (page) {
                // The final page is the trailing card with a fixed height of 208dp, and its click
                // goes to onClickLastCard rather than onEvent.
                carouselSize - 1 -> {
                    RedeemLastCardCarousel(
                        modifier = Modifier
                            .height(Dp(208f))
                            .testTag("redeem_carousel_last_card"),
                        onClick = redeemCarouselParameters.onClickLastCard
                    )
                }

                else -> {
                    // pageIndex is the pager's current page, not this card's own page, so every
                    // composed card receives the same index, including a neighbour that is only
                    // peeking in.
                    RedeemCardCarousel(
                        modifier = Modifier
                            .testTag("redeem_carousel_item_card"),
                        combosVO = redeemCarouselParameters.list[page],
                        lineLimit = redeemCarouselParameters.lineLimit,
                        isRedeemMultiplePackagesEnabled = redeemCarouselParameters.isRedeemMultiplePackagesEnabled,
                        pageIndex = pagerState.currentPage,
                        changeVariantFromCombosVOUseCase = redeemCarouselParameters.changeVariantFromCombosVOUseCase,
                        onEvent = redeemCarouselParameters.onEvent
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = Spacing.regular)))
        // The indicator shares pagerState with the pager, so its highlighted position follows each
        // swipe.
        CustomPagerIndicator(
            modifier = Modifier.testTag("redeem_carousel_pager_indicator"),
            pagerState = pagerState,
            theme = Theme.LIGHT
        )
    }
}
