/*
 * Draws a dark layer with no content of its own; its size and place come wholly from the caller's
 * modifier.
 */
package com.dranero.android.beesdsm.components.hexadsm.dimmer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R

/** A dark veil over what lies beneath it. */
@Composable
fun Dimmer(modifier: Modifier = Modifier) {
    // The raw value of the opacity dimension is used as the alpha of the neutral colour, so that
    // resource holds a fraction, not a length.
    Box(
        modifier = modifier.background(
            colorResource(id = R.color.bz_color_neutral_100).copy(alpha = dimensionResource(id = R.dimen.bz_opacity_medium).value)
        )
    )
}
