/*
 * Draws a promotional badge as a rounded, tinted box holding one text element styled from
 * design-system resources. The caller's modifier is extended with clipping, background, padding
 * and test tags. The props supply the text, its alignment and the line limit.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgeopportunity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BadgeOpportunity(
    modifier: Modifier = Modifier,
    props: BadgeOpportunityProps,
) {
    // Modifier order matters here. Clipping before the background keeps the fill inside the
    // rounded corners. Padding after the background puts the inset inside the coloured area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_1)))
            .background(color = colorResource(id = R.color.bz_color_alternative_healing_10))
            .padding(
                horizontal = dimensionResource(R.dimen.bz_space_2),
                vertical = dimensionResource(R.dimen.bz_space_1)
            ).testTag("Badge_Opportunity").semantics {
                // Exposes the test tags as resource ids, so tests that look up views by id can
                // find the badge and its text.
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.TopStart
    ){
        // Text longer than props.maxLines lines is cut off, because no overflow mode is set and
        // Compose clips by default.
        Text (
            text = props.text,
            modifier = Modifier.testTag("Badge_Opportunity_Text"),
            color = colorResource(id = R.color.color_text_featured_offers_light),
            fontSize = textSizeResource(R.dimen.bz_font_size_2),
            fontFamily = FontFamily(Font(R.font.work_sans_medium)),
            textAlign = props.textAlignment,
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_3),
            maxLines = props.maxLines,
        )
    }
}
