/*
 * Formats a nullable Double as currency for a locale. Whitespace is stripped unless the locale's
 * country matches toEnZaLocale's. When the country matches toEsDoLocale's, StringUtils.replace
 * turns "$" into "RD$".
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale

fun Double?.format(locale: Locale): String {
    val countryCode = locale.country
    var formattedPrice = this.formatCurrency(locale)
    // A null or NaN value yields an empty string, which skips both adjustments.
    if (!StringUtils.isBlank(formattedPrice)) {
        val localeEnZa = locale.toEnZaLocale().country
        formattedPrice = if (countryCode != localeEnZa) formattedPrice.replace("\\s".toRegex(), "") else formattedPrice
        val localeEsDo = locale.toEsDoLocale().country
        // The contains check keeps text that already shows "RD$" from being changed again.
        if (countryCode == localeEsDo && !formattedPrice.contains("RD$")) {
            formattedPrice = StringUtils.replace(formattedPrice, "$", "RD$", false)
        }
    }
    return formattedPrice
}

fun Double?.formatCurrency(locale: Locale): String {
    val currencyInstance = NumberFormat.getCurrencyInstance(locale)
    return if (this != null && !this.isNaN()) {
        currencyInstance.format(this)
    } else {
        ""
    }
}
