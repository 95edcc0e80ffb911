/*
 * Formats a value as currency for this locale, returning "-" for null.
 */
package unnamed

import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale

fun Locale.formatCurrencyOrDash(value: Double?): String =
    value?.let { formatCurrency(it) } ?: "-"
