/*
 * Renders challenge status pills, each a rounded coloured label with an optional icon and text,
 * and lays a list of them out in a wrapping flow. ChallengeStatusPillLayoutList walks the
 * attributes list in order and passes each item to ChallengePillLayout with 4dp padding. Each pill
 * takes its colours, icon and text from its attributes. Test tags on the list, pill, image and
 * text let UI tests find each part.
 */
package com.dranero.android.rewards.ui.challenges.compose.challengeSection

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.ChallengeStatusPillLayoutAttributes
import com.google.accompanist.flowlayout.FlowRow

import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles

// The pill is built on the passed modifier.
@Composable
fun ChallengePillLayout(attributes: ChallengeStatusPillLayoutAttributes, modifier: Modifier = Modifier) {
    // The caller's modifier comes before background, so the list's 4dp padding stays outside the
    // coloured shape as a clear gap, while the 4dp/3dp padding after background sits inside it.
    Box(
        modifier = modifier
            .background(
                color = colorResource(id = attributes.backgroundColor),
                shape = RoundedCornerShape(13.dp)
            )
            .padding(start = 4.dp, top = 3.dp, end = 4.dp, bottom = 3.dp)
            .testTag("challenge_pill_layout"),
        contentAlignment = Alignment.TopStart
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // When icon is null, no Image is drawn and the text starts right after the pill's
            // inner padding.
            attributes.icon?.let {
                // Because size comes before padding, the 3dp end padding is taken from inside the
                // 19dp box. The icon gets 16dp of width, and the 3dp plus the text's 3dp start
                // padding give 6dp between icon and text.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(19.dp)
                        .padding(end = 3.dp)
                        .testTag("challenge_pill_image")
                )
            }

            // Long text wraps to at most four lines, then ends in an ellipsis.
            Text(
                text = attributes.text,
                modifier = Modifier
                    .padding(start = 3.dp, end = 3.dp)
                    .testTag("challenge_pill_text"),
                color = colorResource(id = attributes.textColor),
                style = TextStyles.pillText(),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )
        }
    }
}

@Composable
fun ChallengeStatusPillLayoutList(attributesList: List<ChallengeStatusPillLayoutAttributes>, modifier: Modifier = Modifier) {
    // Each pill's 4dp outer padding adds to the 8dp spacing, so neighbouring backgrounds sit 16dp
    // apart on both axes.
    FlowRow(
        modifier = modifier.testTag("challenge_pill_layout_list"),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        attributesList.forEach {
            ChallengePillLayout(it, Modifier.padding(4.dp))
        }
    }
}
