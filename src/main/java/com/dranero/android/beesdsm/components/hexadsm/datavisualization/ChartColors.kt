package com.dranero.android.beesdsm.components.hexadsm.datavisualization

import com.dranero.android.beesdsm.R

private val chartPalette = listOf(
    R.color.bz_color_interface_datavis_1,
    R.color.bz_color_interface_datavis_2,
)

/**
 * The colour resource of the chart's [index]th element: a disabled one is grey, otherwise its own
 * [color] or the data-visualization palette in turn.
 */
fun getChartColor(index: Int, isDisabled: Boolean, color: Int? = null): Int = when {
    isDisabled -> R.color.bz_color_neutral_30
    color != null -> color
    else -> chartPalette[index % chartPalette.size]
}
