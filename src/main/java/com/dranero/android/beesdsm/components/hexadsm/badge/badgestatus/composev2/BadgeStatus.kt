/*
 * Draws a status badge as a small rounded row with a colored indicator dot followed by optional
 * text. BadgeStatus picks a renderer from the variant. Both renderers feed colors resolved from
 * the status type into one shared row layout. Primary badges paint the type's background color,
 * while secondary badges keep the row transparent. Previews show each variant with default
 * parameters.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.annotations.ExperimentalDSMComponent
import com.dranero.android.beesdsm.annotations.ExperimentalDSMType

@ExperimentalDSMComponent
@Composable
fun BadgeStatus(
    parameters: Parameters,
    modifier: Modifier = Modifier
) {
    // The variant is never null here because Parameters substitutes PRIMARY for a missing one.
    when (parameters.variant) {
        Variant.PRIMARY -> PrimaryBadgeStatus(parameters, modifier)
        Variant.SECONDARY -> SecondaryBadgeStatus(parameters, modifier)
        else -> {}
    }
}

@Composable
private fun BaseBadgeStatus(
    backgroundColor: Color,
    iconColor: Color,
    textColor: Color,
    text: String?,
    modifier: Modifier = Modifier
) {
    // The background is added after wrapContentSize, so the rounded fill covers only the icon,
    // text and spacing, not the full width offered by the parent.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(
                id = R.dimen.bz_space_2
            ), alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .wrapContentSize()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.bz_radius_1))
            )
    ) {
        // The null content description marks the dot as decorative, so accessibility services read
        // only the text.
        Icon(
            painter = painterResource(id = R.drawable.ic_status_indicator),
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size_space_basis))
        )
        // Null text becomes an empty string, so a badge without text still shows the dot and its
        // background.
        Text(
            text = text ?: "",
            color = textColor,
            style = statusTextStyle,
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.size_space_basis))
        )
    }
}

@Composable
private fun PrimaryBadgeStatus(
    parameters: Parameters,
    modifier: Modifier = Modifier
) {
    // All three colors come from the status type, so changing the Type entry restyles the whole
    // primary badge.
    BaseBadgeStatus(
        backgroundColor = colorResource(parameters.type.backgroundColor),
        iconColor = colorResource(parameters.type.iconColor),
        textColor = colorResource(parameters.type.textColor),
        text = parameters.text,
        modifier = modifier,
    )
}

@OptIn(ExperimentalDSMType::class)
@Preview(showBackground = true)
@Composable
private fun PrimaryBadgeStatusPreview() {
    // No type is passed, so this preview shows the NEUTRAL colors.
    BadgeStatus(parameters = Parameters(Variant.PRIMARY, text = "Hello"))
}

@Composable
private fun SecondaryBadgeStatus(
    parameters: Parameters,
    modifier: Modifier = Modifier
) {
    // Only the icon and text colors come from the type here; the type's background color is
    // ignored.
    BaseBadgeStatus(
        backgroundColor = Color.Transparent,
        iconColor = colorResource(parameters.type.iconColor),
        textColor = colorResource(parameters.type.textColor),
        text = parameters.text,
        modifier = modifier,
    )
}

@OptIn(ExperimentalDSMType::class)
@Preview(showBackground = true)
@Composable
private fun SecondaryBadgeStatusPreview() {
    BadgeStatus(parameters = Parameters(Variant.SECONDARY, text = "Hello"))
}
