package unnamed

import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale

/** A price as money of the locale ([formatCurrency]): empty when there is none. */
fun formatPriceForLocale(price: Double?, locale: Locale): String = price?.let { locale.formatCurrency(it) }.orEmpty()

/** This price as money of the locale ([formatCurrency]). */
fun Double.formatPriceForLocale(locale: Locale): String = locale.formatCurrency(this)
