/*
 * Draws one step of a horizontal progress tracker: a box holding the step counter with half-width
 * connector lines beside it, then the centred title and detail. The caller's onPositioning lambda
 * decides which sides get connectors. Sizes and paddings come from parameters.size, and connector
 * colours come from the step's state.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R

import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerParameters
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerState
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerStepPosition
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.Step

/**
 * onPositioning only chooses which dividers appear; the counter, title and detail are drawn in all
 * three positions.
 */
@Composable
fun HorizontalStep(
    step: Step,
    parameters: ProgressTrackerParameters,
    modifier: Modifier = Modifier,
    onPositioning: () -> ProgressTrackerStepPosition,
) {
    val dividerHeight = dimensionResource(id = R.dimen.bz_border_hairline)
    // The start colour tints the connector toward the previous step and the end colour the one
    // toward the next, so a step's own state colours both its incoming and outgoing line halves.
    val startTint = colorResource(id = step.state.connectorColor.start)
    val endTint = colorResource(id = step.state.connectorColor.end)
    val stepTitlePadding = dimensionResource(id = parameters.size.stepTitlePadding)
    val stepDetailPadding = dimensionResource(id = parameters.size.stepDetailTopPadding)

    // Each divider spans half the box width, running from a box edge to the centre under the
    // counter. With equal-width neighbours, one step's right half and the next step's left half
    // meet to form an unbroken line.
    val dividerModifier = Modifier
        .fillMaxWidth(0.5f)
        .height(dividerHeight)

    // IntrinsicSize.Min sizes the column to the smallest height its children need instead of
    // letting it stretch.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Connector lines are drawn on the sides of the counter that face neighbouring steps
            when (onPositioning()) {
                // The counter is emitted after the dividers; Box stacks later children on top, so
                // the counter covers the divider ends at the centre.
                ProgressTrackerStepPosition.FIRST -> {
                    Divider(
                        modifier = dividerModifier
                            .align(Alignment.CenterEnd)
                            .testTag("FIRST_RIGHT_DIVIDER_TAG"),
                        color = endTint
                    )
                    StepCounter(
                        step = step,
                        parameters = parameters,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                // Middle steps draw both halves, the left in startTint and the right in endTint,
                // meeting under the counter.
                ProgressTrackerStepPosition.MIDDLE -> {
                    Divider(
                        modifier = dividerModifier
                            .align(Alignment.CenterStart)
                            .testTag("MIDDLE_LEFT_DIVIDER_TAG"),
                        color = startTint
                    )
                    Divider(
                        modifier = dividerModifier
                            .align(Alignment.CenterEnd)
                            .testTag("MIDDLE_RIGHT_DIVIDER_TAG"),
                        color = endTint
                    )
                    StepCounter(
                        step = step,
                        parameters = parameters,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                ProgressTrackerStepPosition.LAST -> {
                    Divider(
                        modifier = dividerModifier
                            .align(Alignment.CenterStart)
                            .testTag("LAST_LEFT_DIVIDER_TAG"),
                        color = startTint
                    )
                    StepCounter(
                        step = step,
                        parameters = parameters,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
        // Title and detail are centred text below the box, separated by the size-dependent
        // paddings read at the top of the function.
        StepTitle(
            step.title,
            parameters,
            TextAlign.Center,
            modifier = Modifier.padding(top = stepTitlePadding)
        )
        StepDetail(
            step.detail,
            parameters,
            TextAlign.Center,
            modifier = Modifier.padding(top = stepDetailPadding)
        )
    }
}

/**
 * Previews a current step in the middle position with default parameters, so both connector halves
 * are visible.
 */
@Preview
@Composable
fun HorizontalStepPreview() {
    HorizontalStep(
        step = Step(
            "1", "Step", "Detail", ProgressTrackerState.CURRENT
        ),
        parameters = ProgressTrackerParameters(),
        onPositioning = { ProgressTrackerStepPosition.MIDDLE }
    )
}
