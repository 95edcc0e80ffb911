/*
 * Turns epoch-millisecond timestamps into date strings, and numbers into currency text using the
 * repository's locale. Timestamps of zero or below, and any formatting failure, produce an empty
 * string.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.sdk.commons.extensions.formatCurrency

import java.util.Calendar

fun Long.toIsoDate() = formatTimestamp("yyyy-MM-dd")

fun BeesConfigurationRepository.formatNumber(number: Number) = getLocale().formatCurrency(number)

fun Long.formatTimestamp(dateFormat: String): String {
    if (this <= 0) return ""
    val calendar = Calendar.getInstance().apply { timeInMillis = this@formatTimestamp }
    return runCatching {
        dateFormat.toDateFormat()?.format(calendar.time).orEmpty()
    }.getOrDefault("")
}
