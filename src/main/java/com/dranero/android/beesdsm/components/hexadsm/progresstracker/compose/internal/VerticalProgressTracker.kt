/*
 * Stacks each step of the parameters' step list as a row: a left column with the step counter and
 * a hairline connector under it, and a right column with the step's title and detail. The row
 * measures at its intrinsic minimum height, which lets the connector's fillMaxHeight stretch to
 * the height of the text column, so the line runs down to where the next step's counter begins.
 * Counter, title and detail are drawn by helpers that read their sizes from parameters.size.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerParameters

/**
 * Lays out the steps one under the other: each counter with the connector down to the next step,
 * its title and detail beside it.
 */
@Composable
fun VerticalProgressTracker(
    parameters: ProgressTrackerParameters,
    modifier: Modifier = Modifier,
) {
    // The connector is as thin as the hairline border token.
    val connectorWidth = dimensionResource(id = R.dimen.bz_border_hairline)
    val textStart = dimensionResource(id = R.dimen.bz_space_4)
    Column(
        modifier = modifier.background(colorResource(id = R.color.bz_color_interface_surface_clear)),
    ) {
        // The index is used only to find the last step.
        parameters.stepList.forEachIndexed { index, step ->
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    StepCounter(step = step, parameters = parameters)
                    // The last step has no step below it to connect to.
                    if (index != parameters.stepList.lastIndex) {
                        // The connector under a step takes that step's end colour, so below a
                        // CURRENT step it is already the light neutral, while below a COMPLETED
                        // step it stays dark.
                        Divider(
                            modifier = Modifier
                                .width(connectorWidth)
                                .fillMaxHeight()
                                .testTag("VERTICAL_DIVIDER_TAG"),
                            color = colorResource(id = step.state.connectorColor.end),
                        )
                    }
                }
                // The bottom padding, the title padding token, is the gap between steps; it also
                // makes the row taller and so lengthens the connector.
                Column(
                    modifier = Modifier.padding(
                        start = textStart,
                        bottom = dimensionResource(id = parameters.size.stepTitlePadding),
                    )
                ) {
                    StepTitle(step.title, parameters, TextAlign.Start)
                    // The detail sits under the title, pushed down by the size's detail top
                    // padding, and both align to the start.
                    StepDetail(
                        step.detail,
                        parameters,
                        TextAlign.Start,
                        modifier = Modifier.padding(top = dimensionResource(id = parameters.size.stepDetailTopPadding)),
                    )
                }
            }
        }
    }
}
