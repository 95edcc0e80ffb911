package unnamed

import java.util.Calendar
import java.util.Locale

/** The number of days in this calendar's week (7 for the Gregorian calendar). */
fun Calendar.daysInWeek(): Int = getActualMaximum(Calendar.DAY_OF_WEEK)

/** The short name of this calendar's [field] (a day of the week: "Mon", "lun.") in [locale]. */
fun Calendar.dayOfWeek(field: Int, locale: Locale): String = getDisplayName(field, Calendar.SHORT, locale).orEmpty()

/** Moves this calendar by [days] (back when negative) and returns it. */
fun Calendar.plusDays(days: Int): Calendar = apply { add(Calendar.DAY_OF_MONTH, days) }

/** A calendar at the current moment. */
fun today(): Calendar = Calendar.getInstance()

/** A copy of this calendar, so moving the copy leaves this one where it is. */
fun Calendar.cloned(): Calendar = clone() as Calendar

/** This calendar at the start of its day (midnight), returned. */
fun Calendar.normalized(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Moves this calendar by [months] (back when negative) and returns it. */
fun Calendar.plusMonths(months: Int): Calendar = apply { add(Calendar.MONTH, months) }

/** True when this calendar's day is the current day. */
fun Calendar.isToday(): Boolean = today().let {
    get(Calendar.YEAR) == it.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == it.get(Calendar.DAY_OF_YEAR)
}

/** The short name of this calendar's [field] (a month: "Jan", "ene."; a day of the week) in [locale]. */
fun Calendar.displayName(field: Int, locale: Locale): String = getDisplayName(field, Calendar.SHORT, locale).orEmpty()

/** The month and year of this calendar as a header shows them ("january 2027" in [locale]'s words). */
fun Calendar.headerText(locale: Locale): String = java.text.SimpleDateFormat("LLLL yyyy", locale).format(time)
