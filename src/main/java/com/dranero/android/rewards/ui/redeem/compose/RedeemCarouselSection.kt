/*
 * Shows a carousel section of redeem items: a tappable heading, a horizontal carousel and a
 * show-all button stacked in a centered column. Every value and callback comes from the
 * RedeemSection.Carousel state, so this composable holds no logic of its own beyond wiring. A
 * pager state created here is shared with RedeemCarousel and watched so page changes are reported
 * back to the state. The heading, the carousel's last card and the button all do the same two
 * things in the same order: log a tracking event with their visible label, then call
 * openRedemptionList.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size as ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters
import com.dranero.android.rewards.base.extensions.testTag
import com.google.accompanist.pager.rememberPagerState
import unnamed.R
import unnamed.RedeemCarouselParameters
import unnamed.RedeemSection
import unnamed.Spacing

@Composable
internal fun RedeemCarouselSection(
    modifier: Modifier = Modifier,
    state: RedeemSection.Carousel
) {
    // Remembered so the heading's clickable keeps one interaction source across recompositions;
    // passing it with a null indication means the heading shows no ripple or press highlight when
    // tapped.
    val tracking = remember { MutableInteractionSource() }
    // Created here rather than inside RedeemCarousel so this section can observe which page is
    // showing.
    val pagerState = rememberPagerState()

    // Keyed only on pagerState, so the collector is not restarted when a new state object arrives
    // and keeps calling onPageChanged on the state captured when the effect began.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when currentPage differs from its previous value, so swiping
        // from page 0 to 1 reports 1 once rather than on every recomposition.
        snapshotFlow { pagerState.currentPage }
            .collect { state.onPageChanged(it) }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = Spacing.contentSpacing)),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.testTag("redeem_carousel_section_column")
    ) {
        // Strings are resolved here because stringResource is composable and cannot be called
        // inside the onClick lambdas; the same text is then used for both display and the tracking
        // label.
        val headingText = stringResource(id = R.string.rewards_redeem_carousel_component_section_label)
        val showAllButtonText = stringResource(id = R.string.rewards_redeem_carousel_component_last_card_label)
        // The same resource RedeemLastCardCarousel uses for its title, so the last-card tracking
        // label matches what the user sees on that card.
        val lastCardTitle = stringResource(id = R.string.rewards_redeem_cta_humanize_word)
        DSMHeading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = Spacing.contentSpacing))
                .clickable(
                    interactionSource = tracking,
                    indication = null,
                    onClick = {
                        state.trackingEvent.carouselButtonClicked(headingText)
                        state.openRedemptionList()
                    }
                )
                .testTag("redeem_carousel_section_heading"),
            parameters = Parameters(
                text = headingText,
                size = Size.H3,
                isLoading = false,
            ),
        )

        // Receives the shared pagerState so page changes made by swiping reach the LaunchedEffect
        // above.
        RedeemCarousel(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("redeem_carousel_section_carousel"),
            pagerState = pagerState,
            redeemCarouselParameters = RedeemCarouselParameters(
                list = state.list,
                lineLimit = state.lineLimit,
                changeVariantFromCombosVOUseCase = state.changeVariantFromCombosVOUseCase,
                isRedeemMultiplePackagesEnabled = state.isRedeemMultiplePackagesEnabled,
                onEvent = state.onEvent,
                onClickLastCard = {
                    state.trackingEvent.carouselButtonClicked(lastCardTitle)
                    state.openRedemptionList()
                }
            )
        )

        Button(
            modifier = Modifier.testTag("redeem_carousel_section_show_all_button"),
            parameters = ButtonParameters(
                size = ButtonSize.MEDIUM,
                text = showAllButtonText,
                variant = ButtonVariant.SECONDARY,
            ),
            onClick = {
                state.trackingEvent.carouselButtonClicked(showAllButtonText)
                state.openRedemptionList()
            }
        )
    }
}
