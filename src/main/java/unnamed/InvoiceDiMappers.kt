package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import java.text.NumberFormat

/* The mappers and the value formatter that InvoiceDI binds; no file reads a member of the mappers. */

class EntryMapper

class InvoiceEntryMapper(private val mapper: EntryMapper)

class PendingInvoicesMapper

interface ValueFormatter {
    fun format(value: Double): String
}

/** A value as a price in the account's locale. */
class ValueFormatterImpl(private val beesConfigurationRepository: BeesConfigurationRepository) : ValueFormatter {
    override fun format(value: Double): String =
        NumberFormat.getCurrencyInstance(beesConfigurationRepository.getLocale()).format(value)
}
