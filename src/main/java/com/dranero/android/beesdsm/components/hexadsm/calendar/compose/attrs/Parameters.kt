/*
 * Settings the calendar view model reads: the page variant, the legend, and whether taps build a
 * range instead of one date.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs

import com.dranero.android.beesdsm.components.hexadsm.calendar.Legend
import com.dranero.android.beesdsm.components.hexadsm.calendar.Variant

data class Parameters(
    val variant: Variant = Variant.MONTH,
    val showLegend: Boolean = false,
    val isRangeEnabled: Boolean = false,
    val legend: List<Legend> = emptyList()
)
