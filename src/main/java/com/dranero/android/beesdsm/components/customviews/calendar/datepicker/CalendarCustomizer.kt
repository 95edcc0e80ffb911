/*
 * Holds the calendar display settings read from styled attributes, and derives dates and text from
 * them. It produces the header range text, weekday header names, short field names and the start
 * date of each page. Cell styling is forwarded to ColorScheme together with the selection style.
 * Month and weekday text use the default Locale at the moment of each call.
 */
package com.dranero.android.beesdsm.components.customviews.calendar.datepicker

import android.content.res.TypedArray
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.beesdsm.R
import java.util.Calendar
import java.util.Locale
import unnamed.cloned
import unnamed.daysInWeek
import unnamed.displayName
import unnamed.headerText
import unnamed.plusDays
import unnamed.plusMonths
import unnamed.readBoolean
import unnamed.readFlag
import unnamed.readInt
import unnamed.today

data class CalendarCustomizer(
    private var calendar: Calendar = today(),
    val selectionStyle: SelectionStyle,
    val selectTodayAtStart: Boolean,
    val showLabel: Boolean,
    val displayDateHeader: Boolean,
    val colorScheme: ColorScheme
) {
    /**
     * The selectionMode integer is used as an index into SelectionStyle.values(), so it must be a
     * valid enum ordinal or an exception is thrown.
     */
    constructor(arr: TypedArray) : this(
        selectionStyle = arr.readInt(R.styleable.CustomCalendar_selectionMode)
            .let { SelectionStyle.values()[it] },
        selectTodayAtStart = arr.readBoolean(R.styleable.CustomCalendar_selectTodayAtStart),
        showLabel = arr.readFlag(R.styleable.CustomCalendar_showLabel),
        displayDateHeader = arr.readBoolean(R.styleable.CustomCalendar_displayDateHeader),
        colorScheme = ColorScheme(arr),
    )

    fun getCalendar(): Calendar = calendar.cloned()

    fun getMonths() = 1

    /**
     * Four weeks of 7 days, the number of cells shown per page.
     */
    fun getCalendarDays() = 7 * 4

    /**
     * The text for the start date and the date 28 days later are compared. If they match, one text
     * is shown; otherwise the header reads "start - end".
     */
    fun getDateHeader(cal: Calendar) =
        capitalizeFirst(cal.headerText(locale))
            .let { start ->
                capitalizeFirst(cal.plusDays(getCalendarDays()).headerText(locale))
                    .let { end ->
                        // moves the given calendar back to where it was
                        cal.plusDays(-getCalendarDays())
                        if (start == end) start else "$start - $end"
                    }
            }

    /**
     * Requires a non-empty string, since s[0] throws on empty input. Everything after the first
     * character is kept unchanged.
     */
    private fun capitalizeFirst(s: String): String = s[0].uppercaseChar() + s.takeLast(s.length - 1)

    private val locale: Locale
        get() = Locale.getDefault()

    /**
     * The date is moved to Sunday of the current week, then position days are added. Position 1
     * therefore gives Monday's short name.
     */
    fun getHeaderDay(position: Int): String = getCalendar().apply {
        set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    }.plusDays(position).let { getShortDisplayName(it, Calendar.DAY_OF_WEEK) }

    /**
     * A trailing period is removed before capitalizing.
     */
    fun getShortDisplayName(cal: Calendar, field: Int): String =
        capitalizeFirst(cal.displayName(field, locale).removeSuffix("."))

    /**
     * The page starts at the current calendar plus position months, unless firstSpecialDay
     * overrides it. It is then snapped to the first weekday of that week. If it still falls after
     * the reference date, it moves back one week so the page starts on or before that date.
     */
    fun getMonth(position: Int): Calendar = getCalendar().plusMonths(position).apply {
        selectionStyle.firstSpecialDay?.let { timeInMillis = it }
        set(Calendar.DAY_OF_WEEK, today().firstDayOfWeek)
        if (after(selectionStyle.firstSpecialDay ?: today())) {
            plusDays(-daysInWeek())
        }
    }


    fun styleCell(view: TextView, image: AppCompatImageView, cal: Calendar) =
        colorScheme.styleCell(view, image, cal, selectionStyle)
}
