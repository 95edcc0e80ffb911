/*
 * Holds the calendar's page and selection and publishes a fresh Properties snapshot through a
 * StateFlow after every change. Each public action (new parameters, paging, a day tap) updates the
 * private fields and then calls refresh, which rebuilds the label and the days from pageStart. The
 * listener hears of date or range changes as they happen. The selection is kept as dates, not
 * cells, so it survives paging.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar

import androidx.lifecycle.ViewModel
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.format
import com.dranero.android.beesdsm.components.hexadsm.calendar.compose.model.CalendarListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Calendar
import java.util.Date

/**
 * Keeps the calendar's page (a month, or two weeks from a Sunday), the selected day or range, and
 * builds the days the page shows. Pages before today's cannot be reached.
 */
class CalendarViewModel(
    private var parameters: Parameters,
    private val listener: CalendarListener? = null
) : ViewModel() {

    /**
     * These fields must be declared before _properties, whose initial buildProperties reads them.
     * firstDayOfPage here uses the constructor's parameters.
     */
    private var pageStart: Calendar = firstDayOfPage(startOfDay(Date()))
    private var selectedDate: Date? = null
    private var rangeStart: Date? = null
    private var rangeEnd: Date? = null

    private val _properties = MutableStateFlow(buildProperties())
    val properties: StateFlow<Properties> = _properties.asStateFlow()

    fun updateParameters(parameters: Parameters) {
        // Equal parameters change nothing and emit no new snapshot.
        if (parameters == this.parameters) return
        val variantChanged = parameters.variant != this.parameters.variant
        this.parameters = parameters
        // The variant is already replaced, so the start is snapped under the new one. A two-week
        // page becomes the 1st of its month, and a month page becomes the Sunday on or before that
        // 1st.
        if (variantChanged) pageStart = firstDayOfPage(pageStart)
        refresh()
    }

    /**
     * True only while the page starts after today's page, so paging back stops at the page that
     * holds today.
     */
    fun canGoBackOnMonth(): Boolean = pageStart.after(firstDayOfPage(startOfDay(Date())))

    fun advanceDate() {
        // Paging forward has no limit.
        pageStart = movePage(1)
        refresh()
    }

    fun regressDate() {
        if (!canGoBackOnMonth()) return
        pageStart = movePage(-1)
        refresh()
    }

    fun onDayClicked(day: Day) {
        val date = day.toDate()
        if (parameters.isRangeEnabled) {
            val start = rangeStart
            // A tap starts a new range when none is open, when the range is complete, or when the
            // date is before the start; otherwise it closes the range. Taps on the 10th, 14th and
            // 12th give 10 to none, then 10 to 14, then a new start on the 12th. A second tap on
            // the start day gives a one-day range.
            if (start == null || rangeEnd != null || date.before(start)) {
                rangeStart = date
                rangeEnd = null
            } else {
                rangeEnd = date
            }
            // While a range is open, the listener gets a null end.
            listener?.onRangeChanged(rangeStart, rangeEnd)
        } else {
            selectedDate = date
            listener?.onDateChanged(date)
        }
        refresh()
    }

    private fun refresh() {
        _properties.value = buildProperties()
    }

    /**
     * Month pages move by calendar months, and two-week pages by 14 days a step. It works on a
     * clone, so pageStart changes only through the caller's assignment.
     */
    private fun movePage(step: Int): Calendar = (pageStart.clone() as Calendar).apply {
        if (parameters.variant == Variant.MONTH) add(Calendar.MONTH, step) else add(Calendar.DAY_OF_MONTH, step * TWO_WEEKS)
    }

    private fun firstDayOfPage(date: Calendar): Calendar = (date.clone() as Calendar).apply {
        if (parameters.variant == Variant.MONTH) {
            set(Calendar.DAY_OF_MONTH, 1)
        } else {
            // Steps back to the Sunday of the same week. On a Wednesday (4) it adds 1 − 4 = −3
            // days.
            add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK))
        }
    }

    private fun buildProperties(): Properties = Properties(
        variant = parameters.variant,
        dateLabel = DateLabel(pageStart.time.format(), pageStart.time),
        days = buildDays(),
        showLegend = parameters.showLegend,
        legend = parameters.legend
    )

    /** The page's weeks from Sunday to Saturday; in the month view, the days of other months are secondary. */
    private fun buildDays(): List<Day> {
        // This is the page's own month; only the month view uses it, to mark outside days.
        val month = pageStart.get(Calendar.MONTH)
        // The grid always starts on the Sunday on or before pageStart.
        val first = (pageStart.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK))
        }
        val count = if (parameters.variant == Variant.MONTH) {
            // The last day is the Saturday on or after the month's last day, so the count covers
            // whole weeks. A 31-day month starting on a Wednesday gives 3 + 31 + 1 = 35 days.
            val last = (pageStart.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - get(Calendar.DAY_OF_WEEK))
            }
            var days = 0
            val cursor = first.clone() as Calendar
            while (!cursor.after(last)) {
                days++
                cursor.add(Calendar.DAY_OF_MONTH, 1)
            }
            days
        } else {
            TWO_WEEKS
        }
        val today = startOfDay(Date()).time
        return (0 until count).map { offset ->
            val cal = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, offset) }
            val date = cal.time
            // A selection outranks today, and today outranks out-of-month styling. This code never
            // produces STATE_1 or STATE_2.
            val state = when {
                isSelected(date) -> DayState.SELECTED
                date == today -> DayState.CURRENT
                parameters.variant == Variant.MONTH && cal.get(Calendar.MONTH) != month -> DayState.SECONDARY
                else -> DayState.DEFAULT
            }
            // The id is the day's midnight in milliseconds, which Day.toDate turns back into the
            // date that onDayClicked selects.
            Day(id = date.time, text = cal.get(Calendar.DAY_OF_MONTH).toString(), state = state)
        }
    }

    private fun isSelected(date: Date): Boolean {
        // In single mode a day matches the one selected date, and none match before the first tap.
        if (!parameters.isRangeEnabled) return date == selectedDate
        val start = rangeStart ?: return false
        // An open range marks only its start. A complete range marks both ends and every day
        // between them.
        val end = rangeEnd ?: return date == start
        return !date.before(start) && !date.after(end)
    }

    /**
     * Truncates to midnight in the default time zone, so dates built here compare equal by day.
     */
    private fun startOfDay(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * TWO_WEEKS is both the number of cells on a two-week page and the size of its paging step.
     */
    private companion object {
        const val TWO_WEEKS = 14
    }
}
