/*
 * Renders DonutChart under Robolectric and taps it at a point computed from its bounds to check
 * the legend, the centre labels and the tooltip of the section that was hit. Sections sweep
 * clockwise from the right in list order, with angles proportional to their values, and a tap
 * straight below the centre lands at 90°. The second test keeps the sections in Compose state, so
 * a shorter list replaces the chart's data mid-test and the selection is checked against the new
 * list.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.DonutChartParameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.DonutChartSection
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.compose.DONUT_CHART_TEST_TAG
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.compose.DonutChart
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.compose.TOOLTIP_TEST_TAG
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonutChartTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a donut chart shows its legend and total, and a tap on a section shows its tooltip`() {
        compose.setContent {
            DonutChart(
                parameters = DonutChartParameters(
                    sections = listOf(
                        DonutChartSection(value = 3f, color = Color.Blue, valueLabel = "Beer"),
                        DonutChartSection(value = 1f, color = Color.Red, valueLabel = "Water")
                    ),
                    totalLabel = "4",
                    centerLabel = "Orders"
                )
            )
        }

        compose.onNodeWithText("Beer").assertExists()
        compose.onNodeWithText("Water").assertExists()
        compose.onNodeWithText("Orders").assertExists()
        // No tooltip is shown until a section is tapped.
        compose.onNodeWithTag(TOOLTIP_TEST_TAG).assertDoesNotExist()

        // The first section (3 of 4) runs clockwise from the right: the bottom edge's middle is in it.
        compose.onNodeWithTag(DONUT_CHART_TEST_TAG).performTouchInput {
            // Half the width and 4 px above the bottom edge is straight below the centre and still
            // inside the node. Three of four spans 0° to 270°, so 90° falls in the first section.
            click(Offset(width / 2f, height - 4f))
        }

        compose.onNodeWithTag(TOOLTIP_TEST_TAG).assertExists()
        // The text "3" is the tapped section's value, out of the total of 4.
        compose.onNodeWithText("3").assertExists()
    }

    @Test
    fun `after the sections shrink, a tap selects a section of the new list`() {
        // This is snapshot state read inside setContent, so assigning it later recomposes the
        // chart with the new list.
        var sections by mutableStateOf(
            listOf(
                DonutChartSection(value = 0.5f, color = Color.Blue, valueLabel = "Beer"),
                DonutChartSection(value = 0.5f, color = Color.Red, valueLabel = "Water"),
                DonutChartSection(value = 7f, color = Color.Green, valueLabel = "Soda")
            )
        )
        compose.setContent {
            DonutChart(parameters = DonutChartParameters(sections = sections, totalLabel = "8", centerLabel = "Orders"))
        }
        // The third section (7 of 8) takes in the bottom edge's middle.
        compose.onNodeWithTag(DONUT_CHART_TEST_TAG).performTouchInput { click(Offset(width / 2f, height - 4f)) }
        // The sections of 0.5 and 0.5 out of 8 sweep 22.5° each, so the third section runs from
        // 45° to 360° and contains the 90° tap.
        compose.onNodeWithText("7").assertExists()

        sections = listOf(DonutChartSection(value = 5f, color = Color.Blue, valueLabel = "Beer"))
        compose.waitForIdle()
        // The old selection was index 2, which the one-item list no longer has, and the tooltip
        // must be gone after the change.
        compose.onNodeWithTag(TOOLTIP_TEST_TAG).assertDoesNotExist()
        compose.onNodeWithTag(DONUT_CHART_TEST_TAG).performTouchInput { click(Offset(width / 2f, height - 4f)) }
        // A lone section of 5 covers the whole circle, so the same tap selects it and its value
        // shows.
        compose.onNodeWithText("5").assertExists()
    }
}
