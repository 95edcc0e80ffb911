/*
 * Shows a horizontally paged carousel of challenge cards followed by a final footer card, with a
 * page indicator underneath. ChallengesCarousel measures the height of each challenge card as it
 * is placed, keeps it in local state, and uses it to size the last card as a square.
 * getPagerPadding chooses the pager's side padding from the current page so neighbouring cards
 * peek in from the side that has more pages. The same PagerState drives the pager, the padding
 * choice and the indicator.
 */
package com.dranero.android.rewards.ui.challenges.compose.challengeSection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.carousel.Theme
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.CustomPagerIndicator
import com.dranero.android.rewards.base.extensions.withTestTag
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.ui.challenges.compose.ChallengeLastCardCarousel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import unnamed.ChallengeCarouselParameters as ChallengesCarouselParams
import unnamed.Spacing

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChallengesCarousel(
    challengesCarouselParams: ChallengesCarouselParams,
    modifier: Modifier = Modifier,
    itemSpacing: Dp = dimensionResource(Spacing.carouselSpacing),
    cardOffset: Dp = dimensionResource(Spacing.carouselSpacing),
    contentPadding: Dp = dimensionResource(Spacing.carouselSpacing),
    pagerState: PagerState = rememberPagerState()
) {
    val localDensity = LocalDensity.current
    // Starts at 0.dp, so the last card is laid out at zero size until a challenge card has been
    // positioned; each later placement overwrites the value.
    var cardHeight by remember { mutableStateOf(0.dp) }
    val totalCount = 1
    // The last index of the pager's pages; for example, a page count of 4 gives lastPage 3.
    val lastPage = pagerState.pageCount - totalCount
    // Recomputed on each recomposition, so the padding follows pagerState.currentPage as the user
    // swipes.
    val pagerPadding = getPagerPadding(pagerState, contentPadding, cardOffset, itemSpacing, 0, lastPage)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        HorizontalPager(
            count = challengesCarouselParams.pageCount,
            modifier = Modifier.fillMaxWidth().withTestTag("challenges_carousel"),
            state = pagerState,
            contentPadding = pagerPadding,
            itemSpacing = itemSpacing,
            verticalAlignment = Alignment.CenterVertically,
        ) { index ->
            when {
                // Checked first, so an index that is both a challenge index and lastPage shows the
                // challenge card; with 3 challenges and 4 pages, indices 0 to 2 are challenge
                // cards.
                index >= 0 && index < challengesCarouselParams.challenge.size -> {
                    ChallengeCardCarousel(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                                cardHeight = with(localDensity) {
                                    // Pixel height is converted to dp with the current density so
                                    // it can be passed to Modifier.size.
                                    coordinates.size.height.toDp()
                                }
                            }
                            .withTestTag("challenges_carousel_card"),
                        challenge = challengesCarouselParams.challenge[index],
                        locale = challengesCarouselParams.locale,
                        position = index,
                        onChallengeCardClicked = { challengeClicked: Challenge, position: Int ->
                            challengesCarouselParams.onItemClicked(challengeClicked, position)
                        },
                        isChallengeAsOfferEnabled = challengesCarouselParams.isChallengeAsOfferEnabled
                    )
                }
                // Indices past the challenge list that are not lastPage fall through to the empty
                // branch and render nothing.
                index == lastPage -> {
                    ChallengeLastCardCarousel(
                        lastCardSubtitle = challengesCarouselParams.lastCardSubtitle,
                        isChallengeAsOfferEnabled = challengesCarouselParams.isChallengeAsOfferEnabled,
                        modifier = Modifier
                            .size(cardHeight)
                            .withTestTag("challenges_carousel_last_card"),
                        onClick = challengesCarouselParams.onFooterCardClicked
                    )
                }

                else -> {}
            }
        }
        // Keeps the indicator a fixed spacing below the pager.
        Spacer(modifier = Modifier.size(dimensionResource(Spacing.carouselSpacing)))
        PagerIndicator(pagerState)
    }
}

@Composable
fun PagerIndicator(pagerState: PagerState) {
    // A single page gets no indicator.
    if (pagerState.pageCount > 1) {
        CustomPagerIndicator(
            modifier = Modifier.withTestTag("challenges_page_indicator"),
            pagerState = pagerState,
            theme = Theme.LIGHT
        )
    }
}

/**
 * Returns PaddingValues for the pager based on which page is current.
 */
@ExperimentalPagerApi
fun getPagerPadding(
    pagerState: PagerState,
    contentPadding: Dp,
    cardOffset: Dp,
    itemSpacing: Dp,
    firstPage: Int,
    lastPage: Int
): PaddingValues {
    // The branches are checked in order, so when firstPage equals lastPage (a single page) the
    // first-page padding is used.
    return when (pagerState.currentPage) {
        // With all three inputs at 16dp, the first page gets start 16 and end 48, leaving extra
        // space on the right where the next card shows.
        firstPage -> PaddingValues(start = contentPadding, end = contentPadding + cardOffset + itemSpacing)
        // The mirror case, start 48 and end 16 with the same 16dp inputs, so the previous card
        // shows on the left; middle pages get 32 on each side.
        lastPage -> PaddingValues(start = contentPadding + cardOffset + itemSpacing, end = contentPadding)
        else -> PaddingValues(start = contentPadding + itemSpacing, end = contentPadding + itemSpacing)
    }
}
