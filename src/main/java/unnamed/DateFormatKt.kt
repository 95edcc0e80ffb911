package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * This pattern as a date format of the default locale; null when it is not a valid pattern.
 */
fun String.toDateFormat(): SimpleDateFormat? = runCatching { SimpleDateFormat(this, Locale.getDefault()) }.getOrNull()
