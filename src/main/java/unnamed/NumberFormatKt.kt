package unnamed

import java.text.NumberFormat
import java.util.Locale

/**
 * A whole number with the locale's grouping, e.g. 1200 as "1,200" in English.
 */
fun Int.format(locale: Locale): String = NumberFormat.getIntegerInstance(locale).format(this)

/** [number] with the grouping of [locale] ("1,200" in English). */
fun formatNumber(number: Int, locale: Locale): String = number.format(locale)
