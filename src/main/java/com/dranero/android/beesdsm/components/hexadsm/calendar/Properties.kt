package com.dranero.android.beesdsm.components.hexadsm.calendar

/** What the calendar draws: the page's month label, its days and the legend. */
data class Properties(
    val variant: Variant,
    val dateLabel: DateLabel,
    val days: List<Day> = emptyList(),
    val showLegend: Boolean = false,
    val legend: List<Legend> = emptyList()
)
