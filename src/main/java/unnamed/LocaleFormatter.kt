/*
 * Turns a Locale into a string; implementations choose the format.
 */
package unnamed

import java.util.Locale

interface LocaleFormatter {
    fun formatLocale(locale: Locale): String
}
