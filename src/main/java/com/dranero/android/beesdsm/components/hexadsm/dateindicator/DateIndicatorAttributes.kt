package com.dranero.android.beesdsm.components.hexadsm.dateindicator

import java.util.Date

/** One day of the date indicator: its date, the label above ("Mon", "Today") and the day of the month. */
data class DateIndicatorModel(
    val date: Date,
    val dayValue: String,
    val dateValue: String,
)

/** Whether the chosen day is highlighted, and the day the week starts from (the day before it is shown first). */
data class DateIndicatorParameters(
    val highlight: Boolean = true,
    val initialDate: Date = Date(),
)
