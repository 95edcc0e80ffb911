/*
 * Renders the same three-step progress tracker horizontally and vertically, then checks what each
 * step shows and how steps are linked. The shared list holds one completed, one current and one
 * uncompleted step. Horizontally, the completed step's number is expected to be replaced, and
 * divider tags mark only the first step's right side and the last step's left side. Vertically,
 * three steps must be joined by exactly two dividers.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.ProgressTracker
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerOrientation
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerParameters
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.ProgressTrackerState
import com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs.Step
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressTrackerTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Shared by both tests. The first string is the one asserted as a step number and the second
     * as the visible title. States run completed, current, uncompleted in list order.
     */
    private val steps = listOf(
        Step("1", "Ordered", "Mon", ProgressTrackerState.COMPLETED),
        Step("2", "On its way", "Tue", ProgressTrackerState.CURRENT),
        Step("3", "Delivered", "Wed", ProgressTrackerState.UNCOMPLETED),
    )

    @Test
    fun `a horizontal tracker checks done steps, numbers the others and connects them end to end`() {
        // Default parameters are used apart from the step list; the second test shows that the
        // vertical layout needs an explicit orientation.
        compose.setContent { ProgressTracker(ProgressTrackerParameters(stepList = steps)) }

        compose.onNodeWithText("On its way").assertExists()
        // An expected count of 1 matches the single COMPLETED step in the list. A second completed
        // step would raise it.
        compose.onAllNodesWithTag("StepCounterIconTag", useUnmergedTree = true).assertCountEquals(1)
        // "1" belongs to the completed step, so its number must be gone. "3" belongs to the
        // uncompleted step and must still show.
        compose.onNodeWithText("1").assertDoesNotExist()
        compose.onNodeWithText("3").assertExists()
        // The outer ends get no divider. The first step has only a right-side one and the last
        // step only a left-side one.
        compose.onNodeWithTag("FIRST_RIGHT_DIVIDER_TAG", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("LAST_LEFT_DIVIDER_TAG", useUnmergedTree = true).assertExists()
    }

    @Test
    fun `a vertical tracker connects each step to the next but not the last`() {
        compose.setContent {
            ProgressTracker(ProgressTrackerParameters(orientation = ProgressTrackerOrientation.VERTICAL, stepList = steps))
        }

        compose.onNodeWithText("Delivered").assertExists()
        // Three steps need two connectors, one per neighbouring pair. A count of 3 would mean the
        // last step also drew one.
        compose.onAllNodesWithTag("VERTICAL_DIVIDER_TAG", useUnmergedTree = true).assertCountEquals(2)
    }
}
