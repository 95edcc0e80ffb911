/*
 * Formats invoice dates with a pattern taken from the invoice configuration for the current
 * locale. When no pattern is found, it uses a fixed default.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import java.util.Date

internal class InvoiceDateFormatter(
    private val firebaseRepository: InvoiceConfigurationRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository
) : DateFormatter {
    override fun formatDate(date: Date): String {
        val locale = beesConfigurationRepository.getLocale()
        // The cast throws ClassCastException if getConfigs returns anything other than
        // InvoicesConfigs.
        val invoiceConfig = firebaseRepository.getConfigs() as InvoicesConfigs
        val multiDateFormat = invoiceConfig.multiDateFormat
        val defaultFormat = "dd MMM, yyyy"

        // Takes the first entry whose locale text contains the locale's string form, such as
        // en_US. A null list or no match leads to the default pattern.
        val formatMatched = multiDateFormat?.firstOrNull { it.locale.contains(locale.toString()) }
        // Uppercase YYYY is rewritten to lowercase yyyy; the other pattern letters pass through
        // unchanged.
        val formatToUse = formatMatched?.dateFormat?.let { format ->
            format.replace("YYYY", "yyyy")
        } ?: defaultFormat

        return DateFormatter.formatDate(date, formatToUse, locale)
    }
}
