package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date written with a SimpleDateFormat [pattern] in the device's locale ("MMM" gives "Oct"). */
fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/** The date written with a SimpleDateFormat [pattern] in [locale]. */
fun Date.formatDate(locale: Locale, pattern: String): String = SimpleDateFormat(pattern, locale).format(this)

/** The date written with a SimpleDateFormat [pattern] in the device's locale. */
fun Date.format(pattern: String): String = formatDate(pattern)
