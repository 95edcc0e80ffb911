/*
 * Gives a Compose segmented control four labels with RIGHT selection and records tapped indices.
 * Only three segments are expected to render, so "Year" never appears. RIGHT starts on the third
 * label, "Month". Tapping "Week" reports index 1 and moves the selection there without any state
 * passed back in, so the control tracks its own selection.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.SegmentedControlSelection
import com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.compose.SegmentedControl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentedControlTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a segmented control shows at most three segments, starts on the last and reports a tapped one`() {
        val tapped = mutableListOf<Int>()
        compose.setContent {
            SegmentedControl(
                list = listOf("Day", "Week", "Month", "Year"),
                selection = SegmentedControlSelection.RIGHT,
                onItemClick = { tapped += it },
            )
        }

        // Labels past the third are dropped rather than shown or scrolled to.
        compose.onNodeWithText("Year").assertDoesNotExist()
        // RIGHT maps to the last visible segment, index 2, not to the last list entry "Year".
        compose.onNodeWithText("Month").assertIsSelected()
        compose.onNodeWithText("Week").assertIsEnabled().performClick()

        // Indices are zero-based: Day 0, Week 1, Month 2.
        assertEquals(listOf(1), tapped)
        // The selection moves on tap even though selection is still RIGHT in the composed
        // parameters.
        compose.onNodeWithText("Week").assertIsSelected()
    }
}
