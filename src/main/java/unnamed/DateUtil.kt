package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Dates of the deals' service (ISO-8601, with or without the time). */
object DateUtil {
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    /** Days from [from] to [endDate] (fractional; negative once past; 0 for a date it can't read). */
    fun daysBetween(from: Date, endDate: String): Double {
        val end = parse(endDate) ?: return 0.0
        return (end.time - from.time).toDouble() / TimeUnit.DAYS.toMillis(1)
    }

    /** The date a text of the service holds, or null for one it can't read. */
    fun parse(date: String): Date? =
        patterns.firstNotNullOfOrNull { runCatching { SimpleDateFormat(it, Locale.US).parse(date) }.getOrNull() }
}

/** A deal's date as the service writes it, or null when there is none or it can't be read. */
fun String?.toDate(): Date? = this?.let { DateUtil.parse(it) }
