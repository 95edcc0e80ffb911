package unnamed

import com.dranero.android.sdk.commons.extensions.CurrencyLocale
import java.util.Locale

/** The South African English locale (DoubleCurrencyFormatKt compares its country). */
fun Locale.toEnZaLocale(): Locale = Locale.forLanguageTag(CurrencyLocale.EN_ZA.identifier)

/** The Dominican Spanish locale (DoubleCurrencyFormatKt compares its country). */
fun Locale.toEsDoLocale(): Locale = Locale.forLanguageTag(CurrencyLocale.ES_DO.identifier)
