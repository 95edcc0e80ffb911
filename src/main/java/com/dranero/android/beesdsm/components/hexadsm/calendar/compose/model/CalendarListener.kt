package com.dranero.android.beesdsm.components.hexadsm.calendar.compose.model

import java.util.Date

/** Told of the calendar's clicks and of the selection they make (one date, or a range). */
interface CalendarListener {
    fun onDayClicked(date: Date)

    fun onDateChanged(date: Date?)

    fun onRangeChanged(startDate: Date?, endDate: Date?)
}
