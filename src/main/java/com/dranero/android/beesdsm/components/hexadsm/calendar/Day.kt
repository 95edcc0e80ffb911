package com.dranero.android.beesdsm.components.hexadsm.calendar

import java.util.Date

/** One cell of the calendar: its date (the id is its time in milliseconds), number and state. */
data class Day(
    val id: Long,
    val text: String,
    val state: DayState,
    val showDetail: Boolean = false
) {
    fun toDate(): Date = Date(id)
}
