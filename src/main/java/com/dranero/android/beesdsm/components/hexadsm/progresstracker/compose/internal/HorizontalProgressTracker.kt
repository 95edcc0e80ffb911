/*
 * Lays out the steps of a progress tracker side by side on a surface-coloured background. Each
 * step is handed to HorizontalStep with an equal share of the width. A lambda tells each step
 * whether it sits first, in the middle or last, which sets the connector halves it draws.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R

import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerParameters
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerState
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerStepPosition
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.Step

/**
 * An empty stepList renders only the background row, with no steps inside it.
 */
@Composable
fun HorizontalProgressTracker(
    parameters: ProgressTrackerParameters,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.background(colorResource(id = R.color.bz_color_interface_surface_clear)),
    ) {
        // Modifier.weight(1f) on every step splits the row width equally; with three steps, each
        // takes a third.
        parameters
            .stepList
            .forEachIndexed { index, step ->
                HorizontalStep(
                    step = step,
                    parameters = parameters,
                    modifier = Modifier.weight(1f),
                ) {
                    // The branches are checked in order, so a single-step list (index 0 equals
                    // lastIndex) is treated as FIRST and gets only a right-hand connector.
                    when (index) {
                        0 -> ProgressTrackerStepPosition.FIRST
                        parameters.stepList.lastIndex -> ProgressTrackerStepPosition.LAST
                        else -> ProgressTrackerStepPosition.MIDDLE
                    }
                }
            }
    }
}

/**
 * Previews one step in each of the completed, current and uncompleted states.
 */
@Preview
@Composable
fun HorizontalProgressTrackerPreview() {
    HorizontalProgressTracker(
        ProgressTrackerParameters(
            stepList = listOf(
                Step("1", "Step 1", "Detail", ProgressTrackerState.COMPLETED),
                Step("2", "Step 2", "Detail", ProgressTrackerState.CURRENT),
                Step("3", "Step 3", "Detail", ProgressTrackerState.UNCOMPLETED),
            )
        )
    )

}
