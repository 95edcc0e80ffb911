package unnamed

import java.util.Locale

/**
 * The support feature's general settings: the locale it shows and formats in.
 */
data class GetGeneralConfiguration(val locale: Locale)
