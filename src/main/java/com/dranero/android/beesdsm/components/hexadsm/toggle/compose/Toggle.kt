/*
 * Draws a labeled switch: a rounded track with a circular thumb drawn on a Canvas, then a text
 * label and, in the error state only, an alert icon with a message. Toggle reads everything from
 * ToggleParameters and passes the state and checked flag down to ToggleComponent. ToggleComponent
 * reports a tap through onCheckedChange with the inverted value. No checked state is kept here, so
 * the thumb moves only after the caller supplies the new value in toggleParameters.
 */
package com.dranero.android.beesdsm.components.hexadsm.toggle.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GeometrySize
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleParameters
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleState
import com.dranero.android.beesdsm.extensions.compose.idForTests
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Puts the switch first, then a column holding the label and, only in the error state, the error
 * row beneath it.
 */
@Composable
fun Toggle(
    modifier: Modifier = Modifier,
    toggleParameters: ToggleParameters,
    onCheckedChange: (Boolean) -> Unit
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    ToggleComponent(
        state = toggleParameters.toggleState,
        checked = toggleParameters.checked,
        onCheckedChange = onCheckedChange
    )
    Column {
        ToggleTextLabel(labelText = toggleParameters.labelText)
        // Every state other than ERROR shows nothing under the label, even when errorMessage is
        // set.
        when (toggleParameters.toggleState) {
            ToggleState.ERROR -> ToggleErrorLabel(errorMessage = toggleParameters.errorMessage)
            else -> {}
        }
    }
}

@Composable
private fun ToggleTextLabel(
    labelText: String?
) {
    // A null, empty or whitespace-only label emits no Text at all, so its padding and test tag are
    // absent too.
    if (!labelText.isNullOrBlank()) {
        Text(
            text = labelText,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.bz_space_4)
                )
                .testTag(TOGGLE_LABEL_TEXT_TAG),
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_6),
            fontFamily = workSansFontFamily,
            fontWeight = workSanNormal.weight,
            fontSize = textSizeResource(R.dimen.bz_font_line_height_3),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
private fun ToggleErrorLabel(
    errorMessage: String?
) {
    // A blank message hides the icon as well, so ERROR with no message shows only the label.
    if (!errorMessage.isNullOrBlank()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                size = Size.TINY,
                name = Name.ALERT_OCTAGON_ICON,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.bz_space_4)
                    )
                    .testTag(TOGGLE_ERROR_ICON_TAG),
                color = ContextCompat.getColor(LocalContext.current, R.color.bz_color_brand_accent_exciting_text),
            )
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.bz_space_1)
                    )
                    .testTag(TOGGLE_ERROR_MESSAGE_TAG),
                color = colorResource(R.color.bz_color_brand_accent_exciting_text),
                fontFamily = workSansFontFamily,
                fontWeight = workSanNormal.weight,
                fontSize = textSizeResource(R.dimen.bz_font_size_1),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun ToggleComponent(
    state: ToggleState,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val width = dimensionResource(R.dimen.size_raw_37_px)
    val height = dimensionResource(R.dimen.size_raw_22_px)
    val margin = dimensionResource(R.dimen.size_raw_2_px)
    val barMargin = dimensionResource(R.dimen.size_raw_4_px)
    // Half the height makes each end of the track a full semicircle.
    val cornerRadius = height / 2
    // This value is used as the thumb's radius, so the thumb's diameter is height minus twice the
    // margin, leaving one margin of track above and below it. Suppose height is 22 and margin is
    // 2: the corner radius is 11 and the thumb radius is 9.
    val thumbSize = (cornerRadius - margin)
    val trackOnColor = colorResource(state.checkedTrackColor)
    val trackOffColor = colorResource(state.uncheckedTrackColor)
    val thumbColor = colorResource(R.color.bz_color_neutral_0)
    // The target is the x of the thumb's center in pixels, because Canvas offsets are in pixels.
    // Checked gives width minus radius minus margin, and unchecked gives radius plus margin, so
    // the thumb's edge sits one margin from either end. With width 37, radius 9 and margin 2, the
    // targets are 26 and 11. A change of checked animates the center between these two values.
    val thumbPosition = animateFloatAsState(
        targetValue = if (checked) LocalDensity.current.run {
            (width - thumbSize - margin).toPx()
        } else LocalDensity.current.run { (thumbSize + margin).toPx() }
    )

    Canvas(modifier = Modifier
        .padding(vertical = barMargin)
        .size(width = width, height = height)
        .testTag(TOGGLE_COMPONENT_TAG)
        .idForTests()
        .pointerInput(state, checked, onCheckedChange) {
            detectTapGestures {
                // Taps report the new checked value; disabled toggles ignore them.
                if (state != ToggleState.DISABLED) {
                    onCheckedChange(!checked)
                }
            }
        }) {
        // The track is drawn before the thumb so that the circle paints on top of it.
        drawRoundRect(
            color = if (checked) trackOnColor else trackOffColor,
            size = GeometrySize(width.toPx(), height.toPx()),
            cornerRadius = CornerRadius(
                x = cornerRadius.toPx(),
                y = cornerRadius.toPx()
            )
        )
        // Using the canvas's vertical center keeps the thumb centered on the track; the barMargin
        // padding lies outside the drawing area.
        drawCircle(
            color = thumbColor,
            radius = thumbSize.toPx(),
            center = Offset(
                x = thumbPosition.value,
                y = center.y
            )
        )
    }
}

/**
 * Shows the ERROR state with both a label and a message, so every part of the layout appears.
 */
@Preview
@Composable
fun TogglePreview() {
    Toggle(
        toggleParameters = ToggleParameters(
            checked = false,
            toggleState = ToggleState.ERROR,
            labelText = "Label text",
            errorMessage = "Error message"
        ),
        onCheckedChange = {}
    )
}

/**
 * These tags are public so UI tests can find each drawn part of the toggle by tag.
 */
const val TOGGLE_COMPONENT_TAG = "toggle_component"
const val TOGGLE_LABEL_TEXT_TAG = "toggle_label_text"
const val TOGGLE_ERROR_ICON_TAG = "toggle_error_icon"
const val TOGGLE_ERROR_MESSAGE_TAG = "toggle_error_message"
