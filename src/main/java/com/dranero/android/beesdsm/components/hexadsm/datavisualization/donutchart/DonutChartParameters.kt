package com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart

import androidx.compose.ui.graphics.Color

/** Where a donut chart's legend sits beside the donut. */
enum class LegendPosition { TOP, BOTTOM, LEFT, RIGHT }

/**
 * A donut chart: its [sections] in drawing order, the legend's place and visibility, the centre's
 * total and label, whether a tapped section shows its tooltip, the donut's side in dp and the
 * ring's thickness in pixels; a [disabled] chart draws every section in the neutral colour.
 */
data class DonutChartParameters(
    val sections: List<DonutChartSection>,
    val legendPosition: LegendPosition = LegendPosition.BOTTOM,
    val legendVisibility: Boolean = true,
    val centerLabelVisibility: Boolean = true,
    val tooltipEnabled: Boolean = true,
    val totalLabel: String? = null,
    val centerLabel: String? = null,
    val donutSize: Int = 160,
    val sectionThickness: Float = 40f,
    val disabled: Boolean = false
)

/** One section of a donut chart: its share [value], colour, legend label and whether it is selected (tapped). */
data class DonutChartSection(
    val value: Float,
    val color: Color,
    val valueLabel: String? = null,
    val isSelected: Boolean = false
)

/** What a selected section's tooltip shows: its label and its value. */
fun DonutChartSection.tooltipData(): Map<String, String> {
    val number = if (value % 1f == 0f) value.toLong().toString() else value.toString()
    return mapOf(valueLabel.orEmpty() to number)
}
