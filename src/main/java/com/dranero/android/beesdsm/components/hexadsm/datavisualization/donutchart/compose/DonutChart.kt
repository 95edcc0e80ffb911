/*
 * Draws a donut chart with an optional legend, an optional center label and a tooltip for the
 * selected section. DonutChart copies parameters.sections into a snapshot state list and animates
 * a progress value from 0 to 1 whenever the sections change. It passes both to Chart, which draws
 * the ring through DrawDonutChart and reports taps back through onClickSection. That callback
 * flips isSelected on list entries and stores the selected index, which decides whether the
 * Tooltip shows. The legend and the chart are composed as two lambdas whose order in a Row or
 * Column follows the legend position.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.DonutChartParameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.DonutChartSection
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.LegendPosition
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.tooltipData
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.tooltip.compose.Tooltip
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily


const val CONTAINER_DONUT_TEST_TAG = "containerDonutChart"

const val LEGEND_TEST_TAG = "legend"

const val LEGEND_ROW_TEST_TAG = "legendRow"

const val LEGEND_COLUMN_TEST_TAG = "legendColumn"

const val TOOLTIP_TEST_TAG = "tooltip"

const val LABEL_CENTER_TEST_TAG = "labelCenter"

private const val TOOLTIP_MIN_HEIGHT = 60

private val DONUT_PADDING_TOP = 8.dp

private const val DONUT_TRANSITION_MILLISEC = 600

private const val NO_SELECTED_INDEX = -1

/**
 * Hexa donutChart component
 *
 * @param modifier modifier
 * @param parameters Represents the parameters for a donut chart, donutChartParams
 */
@Composable
fun DonutChart(
    modifier: Modifier = Modifier,
    parameters: DonutChartParameters
) {

    // Keyed on sections, so a new section list gets a fresh Animatable starting at 0 and the
    // draw-in animation plays again instead of staying at 1.
    val transitionProgress = remember(parameters.sections) { Animatable(0f) }

    val animation = TweenSpec<Float>(
        durationMillis = DONUT_TRANSITION_MILLISEC,
        delay = 0
    )

    // Seeded once from parameters; this remember has no key and nothing here writes the state
    // again, so it keeps its first value for the life of this composition.
    var centerLabelVisibilityState by remember { mutableStateOf(parameters.centerLabelVisibility) }

    var legendVisibilityState by remember { mutableStateOf(parameters.legendVisibility) }

    // NO_SELECTED_INDEX (-1) means no section is selected, which hides the tooltip. New sections
    // start with none selected.
    var sectionClickedIndexState by remember(parameters.sections) { mutableStateOf(NO_SELECTED_INDEX) }

    // A snapshot copy lets single entries be replaced with a new isSelected and recomposes the
    // legend and chart; a new sections value rebuilds it, dropping any earlier selection.
    val sectionsList = remember(parameters.sections) { parameters.sections.toMutableStateList() }

    // Runs on first composition and again for each new sections value; paired with the keyed
    // Animatable, progress moves from 0 to 1 over DONUT_TRANSITION_MILLISEC.
    LaunchedEffect(parameters.sections) { transitionProgress.animateTo(1f, animation) }

    // Marks the tapped entry selected, clears the entry at the old index, then stores the new
    // index. Example: with 2 selected, a tap on 4 sets entry 4 to true, entry 2 to false and the
    // state to 4. Passing NO_SELECTED_INDEX only clears the old entry and hides the tooltip.
    val onClickSection: (Int) -> Unit = { index ->
        if (index != NO_SELECTED_INDEX) {
            sectionsList[index] = sectionsList[index].copy(isSelected = true)
        }
        if(sectionClickedIndexState != NO_SELECTED_INDEX) {
            sectionsList[sectionClickedIndexState] =
                sectionsList[sectionClickedIndexState].copy(isSelected = false)
        }
        sectionClickedIndexState = index
    }

    // Wrapped as a composable lambda so it can be placed before or after the chart without
    // duplicating the call.
    val legendChart: @Composable () -> Unit = {
        BuildLegend(
            visibilityLegend = legendVisibilityState,
            sectionsStateList = sectionsList,
            parameters = parameters
        )
    }

    val donutChart: @Composable () -> Unit = {
        Chart(
            sections = sectionsList,
            transitionProgress = transitionProgress,
            visibilityCenterLabel = centerLabelVisibilityState,
            parameters = parameters,
            onClickItem = onClickSection
        )
    }

    // Legend first, then chart: LEFT and TOP use this order, while RIGHT and BOTTOM reverse it so
    // the chart comes first.
    val legendChartDonutChart: List<@Composable () -> Unit> =
        listOf(legendChart, donutChart)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {

        // The Tooltip is composed before the layout in the same Box, so zIndex(1f) is what draws
        // it above the legend and chart.
        if (parameters.tooltipEnabled && sectionClickedIndexState != NO_SELECTED_INDEX) {
            val section = sectionsList[sectionClickedIndexState]
            Tooltip(
                modifier = Modifier
                    .zIndex(1f)
                    .testTag(TOOLTIP_TEST_TAG),
                color = section.color,
                values = section.tooltipData(),
                minHeight = TOOLTIP_MIN_HEIGHT
            )
        }

        // Any position not matched below composes neither legend nor chart, leaving only the
        // tooltip when one is shown.
        when (parameters.legendPosition) {
            LegendPosition.LEFT ->
                BuildRow {
                    legendChartDonutChart.forEach { it.invoke() }
                }

            LegendPosition.RIGHT ->
                BuildRow {
                    legendChartDonutChart.reversed().forEach { it.invoke() }
                }

            LegendPosition.TOP ->
                BuildColumn {
                    legendChartDonutChart.forEach { it.invoke() }
                }

            LegendPosition.BOTTOM ->
                BuildColumn {
                    legendChartDonutChart.reversed().forEach { it.invoke() }
                }
            else -> {
                // Do nothing
            }
        }
    }
}

/**
 * Shared horizontal container for LEFT and RIGHT; children are centered on both axes.
 */
@Composable
private fun BuildRow(content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = DONUT_PADDING_TOP)
            .testTag(LEGEND_ROW_TEST_TAG),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        content()
    }
}

/**
 * Vertical counterpart of BuildRow for TOP and BOTTOM, told apart in tests by its own tag.
 */
@Composable
private fun BuildColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .padding(top = DONUT_PADDING_TOP)
            .testTag(LEGEND_COLUMN_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        content()
    }
}

@Composable
private fun BuildLegend(
    visibilityLegend: Boolean,
    sectionsStateList: SnapshotStateList<DonutChartSection>,
    parameters: DonutChartParameters
) {

    // When hidden, the legend is not composed at all, so the row or column holds only the chart.
    if (visibilityLegend) {
        Legend(
            modifier = Modifier.testTag(LEGEND_TEST_TAG),
            position = parameters.legendPosition,
            items = sectionsStateList
        )
    }
}

/**
 * Stacks the drawn ring and the optional center label in a square Box of parameters.donutSize in
 * dp, with the label centered over the ring.
 */
@Composable
private fun Chart(
    sections: List<DonutChartSection>,
    transitionProgress: Animatable<Float, AnimationVector1D>,
    visibilityCenterLabel: Boolean,
    parameters: DonutChartParameters,
    onClickItem: (Int) -> Unit
) {
    Box(
        modifier = Modifier
            .size(parameters.donutSize.dp)
            .testTag(CONTAINER_DONUT_TEST_TAG),
        contentAlignment = Alignment.Center
    ) {
        // Reading transitionProgress.value during composition makes Chart recompose on every
        // animation frame, so the ring is redrawn with each new progress value.
        DrawDonutChart(
            sections = sections,
            parameters = parameters,
            progress = transitionProgress.value,
            onClickItem = { onClickItem(it) }
        )
        if (visibilityCenterLabel) {
            LabelCenter(
                numberCenter = parameters.totalLabel,
                labelCenter = parameters.centerLabel
            )
        }
    }
}

@Composable
private fun LabelCenter(
    numberCenter: String?,
    labelCenter: String?
) {
    Column(
        modifier = Modifier.testTag(LABEL_CENTER_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null total is shown as empty text, so the column keeps both Text slots rather than
        // dropping one.
        Text(
            text = numberCenter ?: "",
            color = colorResource(id = R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_8),
            fontWeight = barlowSemiBold.weight,
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_9)
        )

        // Limited to one line so a long label cannot grow taller than the space inside the ring.
        Text(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.bz_space_2)),
            text = labelCenter ?: "",
            color = colorResource(id = R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_1),
            fontWeight = workSanNormal.weight,
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_4),
            maxLines = 1,
        )
    }
}
