package unnamed

import android.content.Context
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import com.dranero.android.fintech.invoice.legacy.extensions.totalFormatted
import com.dranero.android.sdk.commons.extensions.formatCurrencyValue
import java.util.Date
import java.util.Locale

fun formatIssueDate(context: Context, dateText: String): String {
    return context.getString(R.string.issue_date, dateText)
}

fun formatDueDate(context: Context, dateText: String): String {
    return context.getString(R.string.due_date, dateText)
}

fun formatDisplayName(context: Context, displayName: String?): String {
    // A null or empty name gives an empty string instead of a label.
    return if (!displayName.isNullOrEmpty()) {
        context.getString(R.string.display_name, displayName)
    } else {
        ""
    }
}

fun formatInvoiceTotal(invoice: Invoice): String? {
    // Returns null when the invoice has no total.
    return invoice.total?.totalFormatted()
}

fun formatCurrency(total: Double?, locale: Locale): String {
    // A null total gives an empty string, not a formatted zero.
    return total?.let { locale.formatCurrencyValue(it) } ?: ""
}

fun formatCapitalizedDate(date: Date?, locale: Locale, dateFormat: String): String {
    // Only the first character is uppercased, using the given locale. A null date gives an empty
    // string.
    return date?.format(dateFormat, locale)?.replaceFirstChar { it.uppercase(locale) } ?: ""
}
