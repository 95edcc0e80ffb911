/*
 * Renders one challenge as a clickable, rounded, elevated card for a carousel. It stacks a cropped
 * 16:9 image loaded from the challenge's image URL, a title capped at two lines, a list of status
 * pills and a footer from ChallengeBottom. The caller supplies the challenge, its position and a
 * click callback, and a click reports both back. Expired challenges disable the card and dim all
 * of its content to 48% opacity. The locale reaches both the pill attributes and the footer.
 */
package com.dranero.android.rewards.ui.challenges.compose.challengeSection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dranero.android.rewards.base.extensions.withTestTag
import com.dranero.android.rewards.compose.components.ChallengeFooterComponent.ChallengeBottom
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.R
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import unnamed.buildStatusPills as getStatusPillLayoutAttributes
import java.util.Locale

/**
 * The opt-ins cover the clickable Card overload, which takes onClick and is experimental Material
 * API, and testTagsAsResourceId, which is experimental Compose UI API. The position value shapes
 * nothing on screen and is only passed back through the callback.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ChallengeCardCarousel(
    modifier: Modifier = Modifier,
    challenge: Challenge,
    locale: Locale,
    position: Int,
    onChallengeCardClicked: (Challenge, Int) -> Unit,
    isChallengeAsOfferEnabled: Boolean
) {
    // With enabled false for an EXPIRED challenge, the card ignores taps, so
    // onChallengeCardClicked is never called for expired challenges.
    Card(
        onClick = { onChallengeCardClicked(challenge, position) },
        modifier = modifier
            .semantics {
                // Setting this on the card's semantics lets test tags in this subtree, including
                // the title's tag, show up as resource ids to UI automation tools.
                testTagsAsResourceId = true
            }
            .withTestTag("challenge_card_carousel"),
        enabled = challenge.challengeStatus != ChallengeStatusEnum.EXPIRED,
        shape = RoundedCornerShape(16.dp),
        elevation = 8.dp
    ) {
        // Main content, faded out when the challenge has expired
        Column(
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (challenge.challengeStatus == ChallengeStatusEnum.EXPIRED) 0.48f else 1f)
        ) {
            // Main image
            AsyncImage(
                model = challenge.imgUrl,
                contentDescription = "Challenge Card Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                placeholder = painterResource(R.drawable.challenge_card_placeholder),
                error = painterResource(R.drawable.challenge_card_placeholder),
                contentScale = ContentScale.Crop
            )
            // Challenge title
            Text(
                text = challenge.challengeTitle,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.challenge_card_padding),
                        top = dimensionResource(R.dimen.challenge_card_padding),
                        end = dimensionResource(R.dimen.challenge_card_padding),
                    )
                    .withTestTag("challenge_title_card"),
                color = colorResource(R.color.challenge_card_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.cardTitle
            )
            // Pills
            val pillListLayoutAttrs = challenge.getStatusPillLayoutAttributes(LocalContext.current, locale)
            // The attributes are rebuilt from the current Context and locale each time this body
            // runs, since the call is not remembered. The bottom padding here uses the card
            // padding, and the Box below adds a further fixed 16dp.
            ChallengeStatusPillLayoutList(
                pillListLayoutAttrs,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.challenge_card_padding),
                    top = dimensionResource(R.dimen.challenge_card_pill_top_padding),
                    end = dimensionResource(R.dimen.challenge_card_padding),
                    bottom = dimensionResource(R.dimen.challenge_card_padding),
                )
            )
            // The Box only adds a hard-coded 16dp gap under the footer, unlike the other spacing,
            // which comes from dimension resources.
            Box(
                modifier = Modifier.padding(
                    bottom = 16.dp
                )
            ) {
                // The footer sits inside the dimmed Column, so it fades along with the image,
                // title and pills when the challenge is expired.
                ChallengeBottom(
                    challenge = challenge,
                    locale = locale,
                    isChallengeAsOfferEnabled = isChallengeAsOfferEnabled
                )
            }
        }
    }
}
