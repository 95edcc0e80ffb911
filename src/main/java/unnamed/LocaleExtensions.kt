package unnamed

import java.util.Locale

/**
 * English (South Africa) locale.
 */
val Locale.EN_ZA: Locale
  get() = Locale("en", "ZA")

/**
 * Spanish (Dominican Republic) locale.
 */
val Locale.ES_DO: Locale
  get() = Locale("es", "DO")
