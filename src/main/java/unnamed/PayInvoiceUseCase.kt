/*
 * Totals an account's open invoices for payment. The implementation fetches the pending invoices,
 * filters them by the optional invoice and vendor IDs, and returns their sum, currency, first due
 * date and count as Success. It returns Failure when any step throws.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.pendinginvoice.requests.PendingInvoicesRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import com.dranero.android.fintech.invoice.legacy.core.Configuration
import com.dranero.android.sdk.commons.extensions.getCurrencyCode

/** What paying the account's open invoices comes to: one invoice, or all of a vendor's (invoiceId null). */
interface PayInvoiceUseCase {
    suspend fun execute(invoiceId: String?, vendorId: String?): PayInvoicesResult
}

sealed class PayInvoicesResult {
    object Loading : PayInvoicesResult()
    object Failure : PayInvoicesResult()
    data class Success(val amount: Double, val currency: String, val dueDate: String?, val invoiceCount: Int) : PayInvoicesResult()
}

/** Where the invoice screen's pay buttons lead. */
sealed class PayInvoicesNavigationEvent {
    object PaymentOnInvoice : PayInvoicesNavigationEvent()
    object MissingEmail : PayInvoicesNavigationEvent()
    data class NavigateToPayAll(val amount: Double, val currency: String, val dueDate: String?, val invoiceCount: Int) : PayInvoicesNavigationEvent()
}

/** Sums the account's pending invoices (of the vendor, when given) that are to be paid. */
class PayInvoiceUseCaseImpl(
    private val invoiceRepository: InvoiceRepository,
    private val unifiedAccountRepositoryUseCase: UnifiedAccountProvider
) : PayInvoiceUseCase {
    /**
     * Only Success or Failure comes back from here, never Loading.
     */
    override suspend fun execute(invoiceId: String?, vendorId: String?): PayInvoicesResult = runCatching {
        // A null filter matches every invoice; once vendorId is given, invoices with no vendor are
        // dropped.
        val pending = invoiceRepository.getPendingInvoices(
            PendingInvoicesRequestParameters(unifiedAccountRepositoryUseCase.getAccount().accountId)
        ).filter { (invoiceId == null || it.invoiceId == invoiceId) && (vendorId == null || it.vendor?.id == vendorId) }
        // Missing totals count as 0.0, so totals 10.0, null and 5.5 give amount 15.5 and
        // invoiceCount 3. With nothing left the result is still Success, with amount 0.0, count 0
        // and dueDate null.
        PayInvoicesResult.Success(
            amount = pending.sumOf { it.total ?: 0.0 },
            currency = Configuration.locale.getCurrencyCode(),
            dueDate = pending.firstOrNull()?.dueDate,
            invoiceCount = pending.size
        )
    }.getOrDefault(PayInvoicesResult.Failure)
}
