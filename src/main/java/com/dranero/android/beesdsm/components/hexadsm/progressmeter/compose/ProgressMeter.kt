/*
 * Renders a ProgressMeterParameters as a column: an optional label, a rounded track filled to the
 * parameters' fraction, and at most one message row under the track. Null size, alignment, colour
 * and icon fields fall back here to SMALL, LEFT, the success colour and fixed glyphs, so callers
 * may leave them unset. The private Message helper tints its glyph and its text with one colour
 * resource, copying the shared text style so that only the colour changes.
 */
package com.dranero.android.beesdsm.components.hexadsm.progressmeter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.progressmeter.attrs.ProgressMeterLabelAlignment
import com.dranero.android.beesdsm.components.hexadsm.progressmeter.attrs.ProgressMeterParameters
import com.dranero.android.beesdsm.components.hexadsm.progressmeter.attrs.ProgressMeterSize
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** Draws a progress meter: label, track, and the error or success message under it. */
@Composable
fun ProgressMeter(parameters: ProgressMeterParameters, modifier: Modifier = Modifier) {
    // One base style is built per composition and shared by the label and the messages; each of
    // them copies it and changes only the alignment or the colour.
    val textStyle = TextStyle(
        fontFamily = workSansFontFamily,
        fontSize = textSizeResource(R.dimen.bz_font_size_2),
        color = colorResource(R.color.bz_color_interface_label_primary),
    )
    // spacedBy puts the same gap between label, track and message and adds none for a child that
    // is not emitted, so a meter without a label starts at its track.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_1))) {
        parameters.label?.let { label ->
            Text(
                text = label,
                style = textStyle.copy(
                    textAlign = when (parameters.labelAlignment ?: ProgressMeterLabelAlignment.LEFT) {
                        // LEFT and RIGHT map to Start and End, so in a right-to-left layout the
                        // label follows the reading direction rather than a fixed side of the
                        // screen.
                        ProgressMeterLabelAlignment.LEFT -> TextAlign.Start
                        ProgressMeterLabelAlignment.CENTER -> TextAlign.Center
                        ProgressMeterLabelAlignment.RIGHT -> TextAlign.End
                    }
                ),
                modifier = Modifier.fillMaxWidth().testTag("progressMeterLabel"),
            )
        }
        // The indicator gets the already clamped fraction: progress 3 of maxProgress 2 gives 1.5,
        // clamped to 1, and a maxProgress of 0 gives 0 instead of dividing by zero. The clip after
        // the height rounds the track's ends.
        LinearProgressIndicator(
            progress = parameters.fraction,
            color = colorResource(parameters.progressColor ?: R.color.bz_color_semantic_success_basis),
            backgroundColor = colorResource(R.color.bz_color_neutral_20),
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource((parameters.size ?: ProgressMeterSize.SMALL).height))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.bz_radius_full)))
                .testTag("progressMeterTrack"),
        )
        val error = parameters.errorMessage
        // The success text is kept only when isComplete holds, so a success message set on a
        // half-full meter stays hidden.
        val success = parameters.successMessage?.takeIf { parameters.isComplete }
        when {
            // The error comes first: with both messages set and the meter full, only the error row
            // is shown.
            error != null -> Message(error, parameters.errorIcon ?: Name.ALERT_OCTAGON_ICON, R.color.bz_color_semantic_error_text, textStyle)
            success != null -> Message(success, parameters.successIcon ?: Name.CHECK, R.color.bz_color_semantic_success_text, textStyle)
        }
    }
}

/**
 * Draws a glyph and a text side by side, vertically centred, both in the colour that colorRes
 * resolves to.
 */
@Composable
private fun Message(text: String, icon: Name, colorRes: Int, style: TextStyle) {
    val color = colorResource(colorRes)
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_1))) {
        // The icon takes a packed ARGB int, so the resolved Compose colour is converted first.
        Icon(size = Size.SMALL, name = icon, color = color.toArgb())
        Text(text = text, style = style.copy(color = color), modifier = Modifier.testTag("progressMeterMessage"))
    }
}
