package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface DateFormatter {
    /**
     * Turns a Date into a String; the pattern is up to implementations.
     */
    fun formatDate(date: Date): String

    companion object {
        /**
         * The day of [date] at midnight, in the time zone and calendar of [now]'s moment (the device's
         * default zone): the time of day cut off.
         */
        fun getDateWithoutTime(date: Date, now: Date): Date =
            Calendar.getInstance().apply {
                timeInMillis = now.time
                time = date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time

        /** Whether [date] comes before [reference]. */
        fun before(reference: Date, date: Date): Boolean = date.before(reference)

        /** [date] at midnight, in [now]'s calendar: [getDateWithoutTime] with its arguments the other way round. */
        fun normalizeDate(now: Date, date: Date): Date = getDateWithoutTime(date, now)

        /** Whether [date] comes after [reference]. */
        fun isAfter(date: Date, reference: Date): Boolean = date.after(reference)

        /** [date] written in [pattern] for [locale]. */
        fun formatDate(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String = SimpleDateFormat(pattern, locale).format(date)
    }
}
