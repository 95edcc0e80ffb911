package com.dranero.android.beesdsm.components.customviews.calendar.datepicker

import java.util.Calendar
import unnamed.cloned
import unnamed.normalized
import unnamed.today

/**
 * How the calendar's days are picked, in the order of the `selectionMode` attribute's values:
 * NONE shows the days only; SINGLE picks one day from today on. The picked day (its midnight in
 * milliseconds) is the first special day: the calendar opens on its week.
 */
enum class SelectionStyle {
    NONE,
    SINGLE;

    var firstSpecialDay: Long? = null
        private set

    fun shouldDateBeClickable(date: Calendar): Boolean =
        this != NONE && !date.before(today().normalized())

    fun handleClick(date: Calendar) {
        if (shouldDateBeClickable(date)) firstSpecialDay = date.cloned().normalized().timeInMillis
    }

    fun isSelected(date: Calendar): Boolean = firstSpecialDay == date.cloned().normalized().timeInMillis
}
