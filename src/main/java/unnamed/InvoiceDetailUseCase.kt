package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail

/** One invoice of the account with its lines and taxes. */
interface InvoiceDetailUseCase {
    suspend fun getInvoiceDetailInfo(invoiceId: String): InvoiceDetailResource<InvoiceDetail>
}
