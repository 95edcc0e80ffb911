/*
 * Renders the secondary detail line under a progress-tracker step in a normal-weight Work Sans
 * face with the primary label color. Font size and line height come from the tracker's size
 * parameters, and the caller supplies the alignment and modifier. Font padding is turned off so
 * the spacing follows the font metrics and line height alone.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.internal

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerParameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

@Composable
fun StepDetail(
    detail: String,
    parameters: ProgressTrackerParameters,
    textAlign: TextAlign,
    modifier: Modifier = Modifier
) {
    val fontSize = textSizeResource(parameters.size.stepDetailsFontSize)
    val fontFamily = workSansFontFamily
    val fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_normal))
    // Merging onto the ambient style keeps any inherited settings and adds only includeFontPadding
    // = false.
    val textStyle = LocalTextStyle.current.merge(
        TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
    val lineHeight = textSizeResource(parameters.size.stepDetailsLineHeight)
    // The detail text is shown as given, with no trimming or truncation.
    Text(
        text = detail,
        modifier = modifier,
        color = colorResource(R.color.bz_color_interface_label_primary),
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        style = textStyle
    )
}

@Composable
fun StepDetailPreview() {
    // Preview with default parameters and start alignment.
    StepDetail("Step", ProgressTrackerParameters(), TextAlign.Start)
}
