/*
 * Chooses the redeem layout from the section state: a tile for Card, a carousel for Carousel, and
 * nothing for the empty state or any other subtype.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.RedeemSection

@Composable
internal fun RedeemSection(
    modifier: Modifier = Modifier,
    state: RedeemSection = RedeemSection.EmptyRedeemSection
) {
    when (state) {
        is RedeemSection.Card -> RedeemSectionTile(modifier, state)
        is RedeemSection.Carousel -> RedeemCarouselSection(modifier, state)
        is RedeemSection.EmptyRedeemSection -> {}
        else -> {}
    }
}
