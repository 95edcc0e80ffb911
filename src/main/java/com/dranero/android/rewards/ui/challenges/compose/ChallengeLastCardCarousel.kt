/*
 * Renders the last card of a challenges carousel: a full-width image with a title, a subtitle and
 * a small primary button stacked on top of it. The caller supplies the subtitle text, a flag that
 * picks which title string resource is shown, and one click callback. That callback is wired to
 * both the card and the button, so a tap on either runs the same action. Test tags on the card,
 * both headings and the button are exposed as resource ids for UI automation.
 */
package com.dranero.android.rewards.ui.challenges.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size as ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters
import com.dranero.android.rewards.base.extensions.withTestTag
import com.dranero.android.rewards.R


/**
 * The experimental opt-ins cover the clickable Card overload and testTagsAsResourceId, both used
 * below.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun ChallengeLastCardCarousel(
    lastCardSubtitle: String,
    isChallengeAsOfferEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is extended rather than replaced, so any size or padding passed in
    // still applies to the card, with the semantics and test tag added after it.
    val cardModifier = modifier.semantics {
        // Exposes the test tags as resource ids for UI automation
        testTagsAsResourceId = true
    }.withTestTag(
        "redeem_card_carousel_dsm_card",
    )
    // The card's click lambda and the button both call the same onClick. The 16dp corners and 8dp
    // elevation are fixed here and cannot be changed by callers.
    Card(
        onClick = { onClick() },
        modifier = cardModifier,
        shape = RoundedCornerShape(Dp(value = 16f)),
        elevation = Dp(value = 8f),
        content = {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The image is declared first, so the Box draws the text column over it; Crop
                // fills the width while keeping the aspect ratio and clips whatever overflows.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.challenge_last_card),
                    contentDescription = "Challenge Last Card Image",
                    contentScale = ContentScale.Crop
                )
                // The content sits 16dp from each side and 24dp above the bottom edge. The inner
                // column's weight(1f) gives the headings the height left after the button, which
                // places the button below them.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = Dp(value = 16f))
                        .padding(bottom = Dp(value = 24f)),
                    content = {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // When isChallengeAsOfferEnabled is true, the offer title resource is
                            // shown; when it is false, lastCardChallengeTitle is shown. The 24dp
                            // top padding spaces the title from the card's top edge.
                            DSMHeading(
                                modifier = Modifier
                                    .withTestTag(
                                        "redeem_carousel_section_heading",
                                    )
                                    .padding(top = Dp(value = 24f)),
                                parameters = Parameters(
                                    text = if (isChallengeAsOfferEnabled) stringResource(R.string.lastCardOfferTitle)
                                    else stringResource(R.string.lastCardChallengeTitle),
                                    size = Size.H3
                                )
                            )

                            // The caller's subtitle is shown verbatim at the smaller H4 size, 8dp
                            // under the title.
                            DSMHeading(
                                modifier = Modifier
                                    .withTestTag(
                                        "redeem_carousel_section_heading",
                                    )
                                    .padding(top = Dp(value = 8f)),
                                parameters = Parameters(
                                    text = lastCardSubtitle,
                                    size = Size.H4
                                )
                            )
                        }

                        Button(
                            parameters = ButtonParameters(
                                text = stringResource(R.string.lastCardButtonLabel),
                                size = ButtonSize.SMALL,
                                variant = ButtonVariant.PRIMARY,
                                state = State.DEFAULT,
                                width = ButtonWidth.CONTAINED
                            ),
                            onClick = onClick,
                            modifier = Modifier.withTestTag(
                                "rewards_button",
                            )
                        )
                    }
                )
            }
        }
    )
}
