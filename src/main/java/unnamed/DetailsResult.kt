/*
 * Sealed outcome of loading invoice details: Success carrying InvoiceDetailsUi, an error, or
 * loading.
 */
package unnamed

import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsUi

sealed interface DetailsResult {
    data class Success(val details: InvoiceDetailsUi) : DetailsResult
    object ErrorState : DetailsResult
    object LoadingState : DetailsResult
}
