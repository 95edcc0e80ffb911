/*
 * Draws the final card of the redeem carousel: an elevated card with a centered column holding a
 * placeholder image, a heading and a small text link. The caller supplies a single onClick that
 * runs when the column or the link is tapped, so this composable holds no state and decides
 * nothing itself. Spacing between the pieces comes from the shared Spacing dimension resources.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size as TextLinkSize
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters as TextLinkParameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters as HeadingParameters
import com.dranero.android.rewards.base.extensions.testTag
import unnamed.R
import unnamed.Spacing

/**
 * The modifier is applied to the outer card only, so the caller decides the card's size; onClick
 * has no default and must be given.
 */
@Composable
internal fun RedeemLastCardCarousel(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Zero content padding lets the clickable column reach the card's edges, so a tap anywhere on
    // the card lands on the column's click handler.
    GenericCard(
        modifier = modifier,
        parameters = ParametersCompose(
            cornerRadius = CornerRadius.RADIUS_4,
            border = Border.NONE,
            elevation = Elevation.ELEVATION_2
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // fillMaxSize together with Arrangement.Center centers the content vertically inside
        // whatever bounded size the caller's modifier gives the card.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxSize()
                .testTag("rewards_redeem_last_card_carousel_column"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image component takes the drawable resource id as a string source
            DSMImage(
                modifier = Modifier
                    .size(80.dp)
                    .testTag("rewards_redeem_last_card_carousel_image"),
                parameters = Parameters(
                    R.drawable.ic_pointillism_placeholder.toString(),
                    fill = Fill.FIT
                )
            )

            // contentSpacing separates the image from the text below, while the gap between
            // heading and link uses textSpacing instead.
            Spacer(
                modifier = Modifier.height(dimensionResource(id = Spacing.contentSpacing))
            )

            // Uses the same string resource that RedeemCarouselSection sends as the tracking label
            // for the last card, so the tracked label and this title stay identical.
            DSMHeading(
                modifier = Modifier.testTag("rewards_redeem_last_card_carousel_title"),
                parameters = HeadingParameters(
                    text = stringResource(id = R.string.rewards_redeem_cta_humanize_word),
                    size = Size.H5,
                    isLoading = false
                )
            )

            Spacer(
                modifier = Modifier.height(dimensionResource(id = Spacing.textSpacing))
            )

            // The link's handler is the same onClick as the column, so tapping the link or the
            // card body leads to the same action in the caller.
            TextLink(
                modifier = Modifier.testTag("rewards_redeem_last_card_carousel_link"),
                parameters = TextLinkParameters(
                    size = TextLinkSize.SMALL,
                    text = stringResource(id = R.string.rewards_redeem_last_card_link_label),
                    onTextLinkClicked = onClick
                )
            )
        }
    }
}
