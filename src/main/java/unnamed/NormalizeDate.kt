package unnamed

import java.util.Calendar

/**
 * The start (midnight) of the calendar's day; a date that could not be read counts as the start
 * of the epoch.
 */
fun Calendar?.normalizeDate(): Calendar = (this?.clone() as? Calendar ?: Calendar.getInstance().apply { timeInMillis = 0L }).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
