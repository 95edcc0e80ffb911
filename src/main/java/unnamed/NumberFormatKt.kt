package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import java.text.NumberFormat
import java.util.Currency

/**
 * An amount in the currency of the configured locale, written as that locale writes it.
 */
fun BeesConfigurationRepository.formatNumber(number: Number): String {
    val locale = getLocale()
    val format = NumberFormat.getCurrencyInstance(locale)
    getCurrencyCode(locale).takeIf { it.isNotEmpty() }?.let { format.currency = Currency.getInstance(it) }
    return format.format(number)
}
