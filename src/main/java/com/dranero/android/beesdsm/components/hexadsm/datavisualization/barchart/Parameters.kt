package com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart

/** The bar chart's axis: vertical bars grow up from the X labels, horizontal ones right from the Y labels. */
enum class Orientation { VERTICAL, HORIZONTAL }

/**
 * One bar: its value [data], the [xLabel] under it (also the legend's fallback), the [barText]
 * drawn with it when values are shown, its own legend label and colour resource, and the
 * key/value rows of its tooltip (no tooltip when null).
 */
data class Item(
    val data: Double,
    val xLabel: String,
    val barText: String? = null,
    val legendLabel: String? = null,
    val color: Int? = null,
    val tooltipData: Map<String, String>? = null,
)

/**
 * The bar chart's content and switches; sizes are in dp. [maxYLabelsWidth] caps the Y labels'
 * width (no cap when null), [maxBarHeight] is a horizontal bar's thickness.
 */
data class Parameters(
    val items: List<Item> = emptyList(),
    val yLabels: List<String> = emptyList(),
    val gridEnabled: Boolean = false,
    val legendEnabled: Boolean = false,
    val tooltipEnabled: Boolean = false,
    val valuesEnabled: Boolean = false,
    val xAxisEnabled: Boolean = true,
    val yAxisEnabled: Boolean = true,
    val yAxisHeight: Int = 200,
    val maxYLabelsWidth: Int? = null,
    val verticalBarWidth: Int = 32,
    val maxBarHeight: Int = 24,
) {
    fun hasItems(): Boolean = items.isNotEmpty()
}
