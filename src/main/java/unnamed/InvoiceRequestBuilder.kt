/*
 * Builds AllInvoicesRequestParameters from InvoiceRequestInfo, formatting the optional start and
 * end dates as day-bounded timestamp strings.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.requests.AllInvoicesRequestParameters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InvoiceRequestBuilder {

    fun formatDate(date: Date?, locale: Locale, format: String): String? =
        date?.let { SimpleDateFormat(format, locale).format(it) }

    fun createRequestParameters(
        info: InvoiceRequestInfo,
        accountId: String,
        locale: Locale
    ): AllInvoicesRequestParameters =
        AllInvoicesRequestParameters(
            accountId,
            info.page,
            info.size,
            formatDate(info.startDate, locale, "yyyy-MM-dd'T'00:00:00'Z'"),
            formatDate(info.endDate, locale, "yyyy-MM-dd'T'23:59:59'Z'")
        )
}
