/*
 * Renders a vertical BarChart with two items and tooltips enabled. It checks that a bar's label
 * text shows, while a tooltip stays hidden until its bar is tapped.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Item
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Orientation
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Parameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.BarChart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarChartTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a vertical bar chart labels its bars and shows a tapped bar's tooltip`() {
        compose.setContent {
            // Each Item's label text is expected on screen, as the Jan check shows. Its
            // tooltipData key and value are expected to appear only after its bar is tapped.
            BarChart(
                orientation = Orientation.VERTICAL,
                parameters = Parameters(
                    items = listOf(
                        Item(20.0, "Jan", "20", tooltipData = mapOf("January" to "20 cases")),
                        Item(50.0, "Feb", "50", tooltipData = mapOf("February" to "50 cases")),
                    ),
                    yLabels = listOf("50", "25", "0"),
                    tooltipEnabled = true,
                    valuesEnabled = true,
                ),
            )
        }

        compose.onNodeWithText("Jan").assertExists()
        compose.onNodeWithText("February").assertDoesNotExist()
        // Bars are tagged bar in item order, so index 1 is February's. Before this tap, the
        // February tooltip must not exist.
        compose.onAllNodesWithTag("bar")[1].assertIsEnabled().performClick()
        compose.onNodeWithText("February").assertExists()
        compose.onNodeWithText("50 cases").assertExists()
    }
}
