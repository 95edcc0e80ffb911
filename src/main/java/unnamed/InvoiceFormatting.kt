package unnamed

import android.content.Context
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import com.dranero.android.fintech.invoice.legacy.extensions.totalFormatted
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale

object InvoiceFormatting {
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
    return total?.let { locale.formatCurrency(it) } ?: ""
}

fun formatCapitalizedDate(date: String?, locale: Locale, dateFormat: String): String {
    // The date comes formatted by the data layer; only the first character is uppercased, using
    // the given locale. A null date gives an empty string.
    return date?.replaceFirstChar { it.uppercase(locale) } ?: ""
}
}
