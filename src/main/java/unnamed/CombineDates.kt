package unnamed

import java.util.Calendar
import java.util.Date

/** The day of [date] at the time of day of [time]. */
fun combineDates(date: Date, time: Date): Date {
    val timeOfDay = Calendar.getInstance().apply { this.time = time }
    return Calendar.getInstance().apply {
        this.time = date
        set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE))
        set(Calendar.SECOND, timeOfDay.get(Calendar.SECOND))
        set(Calendar.MILLISECOND, timeOfDay.get(Calendar.MILLISECOND))
    }.time
}
