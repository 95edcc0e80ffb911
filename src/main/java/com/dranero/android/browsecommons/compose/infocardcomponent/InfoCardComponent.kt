/*
 * Draws a bordered, rounded row that pairs an icon with one line of featured text, centred
 * vertically. The icon comes from the props' icon parameters and the text from the props' label.
 * The border width, colour and corner radius are resource ids read from the style and resolved
 * during composition. The caller's modifier comes first in the chain, so any size or padding it
 * sets sits outside the border.
 */
package com.dranero.android.browsecommons.compose.infocardcomponent

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.browsecommons.compose.extensions.idForTests as withTestModifier

import androidx.compose.ui.Alignment
import unnamed.InfoCardProps
import unnamed.InfoCardStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import unnamed.WorkSansTextStyles as WorkSans
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import unnamed.value

@Composable
fun InfoCardComponent(
    modifier: Modifier = Modifier,
    props: InfoCardProps,
    style: InfoCardStyle = InfoCardStyle(),
) {
    // The border, the test tag and the test-id modifier are chained onto the caller's modifier in
    // that order, and RoundedCornerShape gives all four corners the same radius.
    Row(
        modifier = modifier
            .border(
                width = dimensionResource(id = style.border.width),
                color = colorResource(id = style.border.borderColor),
                shape = RoundedCornerShape(
                    dimensionResource(style.border.radius)
                )
            )
            .testTag("info_card_component")
            .withTestModifier(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon gets bz_space_2 padding on every side, which also spaces it from the text that
        // follows it.
        DSMIcon(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.bz_space_2))
                .testTag("info_card_text")
                .withTestModifier(),
            parameters = props.iconParameters
        )

        // Only vertical padding is set here, so the text starts right after the icon's padding.
        // Its colour and typography are fixed in code and not taken from the style.
        Text(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.size_space_basis)
                )
                .testTag("info_card_image")
                .withTestModifier(),
            text = props.text.value,
            color = colorResource(id = R.color.color_text_featured_offers_light),
            style = WorkSans.bodyMedium
        )
    }

}
