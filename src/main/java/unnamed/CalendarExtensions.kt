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
