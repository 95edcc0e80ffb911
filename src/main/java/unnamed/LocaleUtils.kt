package unnamed

import java.text.NumberFormat
import java.util.Locale

/**
 * Builds a [Locale] from a "language_country" String.
 */
fun String.parseLocale(): Locale {
    // "en" alone gives a Locale with no country. "en_US" gives Locale("en",
    // "US"), and parts after the second piece are ignored.
    return split(Regex("_")).let { Locale(it[0], it.getOrElse(1) { "" }) }
}

/**
 * Obtains the currency code for a specific [Locale], or an empty String when there is none.
 */
fun Locale.currencyCodeOf(): String {
    return NumberFormat.getCurrencyInstance(this).currency?.currencyCode ?: ""
}

/**
 * Obtains the current country from the locale
 */
fun currentCountry(): String {
    return getCurrentLocale().country
}

/**
 * Obtains the Locale information like language and country.
 */
fun currentLocale(): Locale {
    // This goes through parseLocale, so a locale string with no underscore gives no country.
    return getCurrentLocale().toString().parseLocale()
}

/**
 * Obtains the Locale information like language and country in a String.
 */
fun currentLocaleTag(): String {
    return getCurrentLocale().toString()
}
