package com.dranero.android.beesdsm.components.hexadsm.calendar

import java.util.Date

/** The month shown in the calendar's header: its text and the date of the page it names. */
data class DateLabel(
    val label: String,
    val date: Date
)
