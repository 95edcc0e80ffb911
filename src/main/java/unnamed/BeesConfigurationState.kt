/*
 * Mutable holder for the current locale, defaulting to English (United States).
 */
package unnamed

import java.util.Locale

data class BeesConfigurationState(
    var locale: Locale = Locale("en", "US")
)
