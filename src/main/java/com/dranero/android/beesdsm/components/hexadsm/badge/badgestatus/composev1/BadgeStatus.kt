/*
 * Draws the badge directly in Compose as a rounded Surface filled with the Color's resource and
 * holding padded label text. The Surface's contentColor, the primary label colour, becomes the
 * Text colour. Font size and line height come from dimension resources, while statusTextStyle
 * supplies only the font.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

/**
 * widthIn sets a 40dp minimum, and wrapContentSize lets the badge grow to fit its text.
 */
@Composable
fun BadgeStatus(parameters: Parameters, modifier: Modifier = Modifier) = Surface(
    modifier = modifier.widthIn(min = 40.dp).wrapContentSize(),
    shape = RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_4)),
    color = colorResource(parameters.color.color),
    contentColor = colorResource(R.color.bz_color_interface_label_primary),
) {
    // A null text shows an empty label, yet the badge still draws at its minimum width.
    Text(
        text = parameters.text ?: "",
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.bz_space_2),
            vertical = dimensionResource(id = R.dimen.bz_space_1)
        ),
        fontSize = textSizeResource(R.dimen.bz_font_size_3),
        lineHeight = textSizeResource(R.dimen.bz_font_line_height_3),
        style = statusTextStyle,
    )
}

@Preview
@Composable
private fun BadgeStatusPreview() {
    // A blue badge labelled Hello, shown only in the IDE preview.
    BadgeStatus(Parameters(Color.BLUE, "Hello"))
}
