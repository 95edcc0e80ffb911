package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart

/**
 * One bar of a group: its [value] (no data when null), the dataset it belongs to, the value as
 * shown and its colour resource.
 */
data class BarChartItem(
    val value: Double?,
    val datasetLabel: String,
    val formattedValue: String,
    val color: Int,
) {
    /** The bar's share of [total]; no value or no total gives 0. */
    fun getPercentage(total: Double): Double =
        if (value == null || total <= 0.0) 0.0 else value / total
}

/**
 * A group of bars drawn side by side over its [axisLabel]; [titleLabel] and [growth] head its
 * tooltip, [valueAccessibility] reads it aloud.
 */
data class BarChartGroup(
    val axisLabel: String,
    val valueAccessibility: String,
    val titleLabel: String,
    val growth: String? = null,
    val items: List<BarChartItem>,
)

/** The groups of a bar chart; a comparison chart draws narrower bars. */
data class BarChartParameters(
    val groups: List<BarChartGroup>,
    val isComparisonChart: Boolean = false,
    val tooltipEnabled: Boolean = true,
    val legendEnabled: Boolean = true,
) {
    /** The highest value of all groups, the scale every bar is drawn against. */
    fun maxValue(): Double = groups.flatMap { it.items }.mapNotNull { it.value }.maxOrNull() ?: 0.0
}
