/*
 * Renders OutlinedText in the Compose preview with a sample label, a black border, and sizes,
 * colours and font taken from app resources and the theme.
 */
package com.dranero.android.beesdsm.components.hexadsm.outlinedtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal

/**
 * showBackground draws a background behind the card in the preview; colorResource and
 * dimensionResource are composable calls, so the props must be built inside this function.
 */
@Preview(showBackground = true)
@Composable
fun OutlinedTextPreview() {
    OutlinedText(
        props = OutlinedTextProps(
            text = "Max Added",
            textColor = colorResource(id = R.color.color_text_featured_offers_light),
            textSize = textSizeResource(resource = R.dimen.bz_font_size_2),
            textFont = workSanNormal,
            shape = dimensionResource(id = R.dimen.bz_space_2),
            borderSize = dimensionResource(id = R.dimen.bz_space_025),
            borderColor = Color.Black,
            backgroundColor = colorResource(id = R.color.bz_color_neutral_0),
        )
    )
}
