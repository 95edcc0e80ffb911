package com.dranero.android.beesdsm.components.hexadsm.calendar

/** One line of the calendar's legend: the dot of a day state and what it means. */
data class Legend(
    val state: DayState,
    val text: String
)
