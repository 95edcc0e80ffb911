/*
 * Renders a step-progress indicator by choosing a layout from the parameters' orientation and
 * handing the same parameters and modifier to a vertical or a horizontal renderer. The two preview
 * functions build a small three-step tracker with one step in each state, so both layouts can be
 * checked in the IDE preview.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerOrientation
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerParameters
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerSize
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerState
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.Step
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.internal.HorizontalProgressTracker
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.internal.VerticalProgressTracker

@Composable
fun ProgressTracker(
    parameters: ProgressTrackerParameters,
    modifier: Modifier = Modifier
) {
    // Only orientation is read here. Size and stepList travel inside the whole parameters object
    // to the chosen renderer. The caller's modifier is passed through unchanged, so its sizing and
    // padding apply to whichever layout is picked.
    when (parameters.orientation) {
        ProgressTrackerOrientation.VERTICAL -> {
            VerticalProgressTracker(
                parameters = parameters,
                modifier = modifier
            )
        }
        ProgressTrackerOrientation.HORIZONTAL -> {
            HorizontalProgressTracker(
                parameters = parameters,
                modifier = modifier
            )
        }
    }
}

/**
 * The steps run COMPLETED, CURRENT, UNCOMPLETED in that order, so one preview shows the styling of
 * all three states along the vertical layout.
 */
@Preview(showBackground = true)
@Composable
fun ProgressTrackerVerticalPreview() {
    ProgressTracker(
        parameters = ProgressTrackerParameters(
            size = ProgressTrackerSize.SMALL,
            orientation = ProgressTrackerOrientation.VERTICAL,
            stepList = listOf(
                Step(
                    step = "1",
                    title = "Step",
                    detail = "Detail",
                    state = ProgressTrackerState.COMPLETED
                ),
                Step(
                    step = "2",
                    title = "Step",
                    detail = "Detail",
                    state = ProgressTrackerState.CURRENT
                ),
                Step(
                    step = "3",
                    title = "Step",
                    detail = "Detail",
                    state = ProgressTrackerState.UNCOMPLETED
                )
            )
        )
    )
}

/**
 * This uses the same step data and size as the vertical preview, with only the orientation
 * changed, so the two previews can be compared directly.
 */
@Preview(showBackground = true)
@Composable
fun ProgressTrackerHorizontalPreview() {
    ProgressTracker(
        parameters = ProgressTrackerParameters(
            size = ProgressTrackerSize.SMALL,
            orientation = ProgressTrackerOrientation.HORIZONTAL,
            stepList = listOf(
                Step(
                    step = "1",
                    title = "Step",
                    detail = "Detail",
                    state = ProgressTrackerState.COMPLETED
                ),
                Step(
                    step = "2",
                    title = "Step",
                    detail = "Detail",
                    state = ProgressTrackerState.CURRENT
                ),
                Step(
                    step = "3",
                    title = "Step",
                    detail = "Detail",
                    state = ProgressTrackerState.UNCOMPLETED
                )
            )
        )
    )
}
