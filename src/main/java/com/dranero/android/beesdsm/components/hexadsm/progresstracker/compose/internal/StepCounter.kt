/*
 * Draws the round marker for one progress-tracker step: a circle sized from the parameters, with
 * its border and fill colors taken from the step's state, holding either a check icon or the
 * step's label. Completed steps show the icon, and every other state shows the label in a semibold
 * Barlow face whose size and line height also come from the parameters. The three preview
 * functions render one step in the current, completed and uncompleted states with default
 * parameters. Test tags on the circle, the icon and the text let UI tests find each part.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerParameters
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerState
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.Step
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily

@Composable
fun StepCounter(step: Step, parameters: ProgressTrackerParameters, modifier: Modifier = Modifier) {
    // Drops the extra font padding so the step number is centered inside the circle
    val textStyle = LocalTextStyle.current.merge(
        TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
    // The border comes before the background in the modifier chain, so it is drawn over the fill
    // rather than hidden by it.
    Box(
        modifier = modifier
            .size(parameters.size.circleSize)
            .border(
                dimensionResource(R.dimen.bz_border_hairline),
                colorResource(step.state.borderColor),
                CircleShape
            )
            .background(colorResource(step.state.backgroundColor), CircleShape)
            .testTag("StepCounterShapeTag")
    ) {
        val state = step.state
        // Only COMPLETED gets the icon; CURRENT, UNCOMPLETED and any other state fall to the else
        // branch and show the step's text.
        when (state) {
            ProgressTrackerState.COMPLETED -> {
                // The check is tinted with the neutral-0 color, passed as an ARGB Int from
                // toArgb() rather than as a Compose Color.
                Icon(
                    Size.MEDIUM,
                    Name.CHECK,
                    Modifier.align(Alignment.Center).testTag("StepCounterIconTag"),
                    colorResource(R.color.bz_color_neutral_0).toArgb()
                )
            }
            else -> {
                // Font size and line height come from the same size parameters as the circle, so
                // the label scales with its marker.
                val fontSize = textSizeResource(parameters.size.stepCounterFontSize)
                val fontFamily = barlowFontFamily
                val fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_semibold))
                val lineHeight = textSizeResource(parameters.size.stepCounterLineHeight)
                // The text color also follows the state, like the border and fill.
                val color = colorResource(step.state.textColor)
                // Alignment.Center places the text box in the circle and TextAlign.Center centers
                // its lines; the explicit font arguments take precedence over the matching fields
                // of textStyle, which adds only the padding setting.
                Text(
                    text = step.step,
                    modifier = Modifier.align(Alignment.Center).testTag("StepCounterTextTag"),
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = lineHeight,
                    style = textStyle
                )
            }
        }
    }
}

@Composable
fun StepCounterCurrentPreview() {
    // Each preview builds a step with the label "1" and default parameters, differing only in
    // state.
    StepCounter(
        Step("1", "Step", "Detail", ProgressTrackerState.CURRENT),
        ProgressTrackerParameters()
    )
}

@Composable
fun StepCounterCompletedPreview() {
    StepCounter(
        Step("1", "Step", "Detail", ProgressTrackerState.COMPLETED),
        ProgressTrackerParameters()
    )
}

@Composable
fun StepCounterUncompletedPreview() {
    StepCounter(
        Step("1", "Step", "Detail", ProgressTrackerState.UNCOMPLETED),
        ProgressTrackerParameters()
    )
}
