/*
 * Draws a full-width, fixed-height bar with rounded corners that shows a description on the left
 * and a quantity string on the right, both centered vertically. Its background and text colors
 * come from QuantityTrackerProps, which turns the tracker state into color resource ids that this
 * file resolves into actual colors. Test tags mark the bar and both texts so UI tests can find
 * them. A preview shows an in-progress tracker.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as DimenIds
import com.dranero.android.beesdsm.beescustomerdsm.R.string as StringIds

/**
 * Tag values that UI tests use to find the bar, the description and the quantity text; each value
 * equals its constant's name.
 */
const val QUANTITY_TRACKER_COMPONENT_BOX =
    "QUANTITY_TRACKER_COMPONENT_BOX"
const val QUANTITY_TRACKER_COMPONENT_DESCRIPTION =
    "QUANTITY_TRACKER_COMPONENT_DESCRIPTION"
const val QUANTITY_TRACKER_COMPONENT_QUANTITY =
    "QUANTITY_TRACKER_COMPONENT_QUANTITY"

@Composable
fun QuantityTracker(
    modifier: Modifier = Modifier,
    properties: QuantityTrackerProps,
) {
    // The caller's modifier comes first in the chain. The shaped background paints the rounded
    // fill, and the clip that follows cuts the children to the same corner radius.
    Box(
        modifier = modifier
            .testTag(tag = QUANTITY_TRACKER_COMPONENT_BOX)
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.trackerHeight))
            .background(
                color = colorResource(id = properties.getBgColor()),
                shape = RoundedCornerShape(dimensionResource(DimenIds.cornerRadius))
            )
            .clip(RoundedCornerShape(dimensionResource(DimenIds.cornerRadius)))
    ) {
        // descriptionText is a string resource id that is resolved here. Both texts are placed by
        // alignment inside the Box rather than in a Row, so neither reserves space for the other.
        Text(
            text = stringResource(id = properties.descriptionText),
            modifier = Modifier
                .testTag(tag = QUANTITY_TRACKER_COMPONENT_DESCRIPTION)
                .padding(start = dimensionResource(id = DimenIds.horizontalPadding))
                .align(alignment = Alignment.CenterStart),
            color = colorResource(id = properties.getTextColor()),
            fontSize = textSizeResource(resource = DimenIds.textSize),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight.Medium
        )
        // quantityText is shown exactly as given, with no formatting, for example "0 / 1". It has
        // Normal weight, while the description is Medium.
        Text(
            text = properties.quantityText,
            modifier = Modifier
                .testTag(tag = QUANTITY_TRACKER_COMPONENT_QUANTITY)
                .padding(end = dimensionResource(id = DimenIds.horizontalPadding))
                .align(alignment = Alignment.CenterEnd),
            color = colorResource(id = properties.getTextColor()),
            fontSize = textSizeResource(resource = DimenIds.textSize),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
@Preview
fun QuantityTrackerPreview() {
    // Sample props: an in-progress state, a string resource for the description and a literal
    // quantity.
    val props = QuantityTrackerProps(descriptionText = StringIds.trackerDescription, quantityText =  "0 / 1", quantityTrackerState = QuantityTrackerState.IN_PROGRESS)
    QuantityTracker(properties = props)
}
