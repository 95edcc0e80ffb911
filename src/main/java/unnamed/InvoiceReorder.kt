/*
 * Contract for reordering an invoice: a check for whether reordering is possible, and a suspending
 * reorder of the items that returns a ReorderState.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem
import com.dranero.android.fintech.invoice.domain.invoicedetails.models.ReorderState

interface InvoiceReorder {

    fun isReorderable(): Boolean

    suspend fun reorder(items: List<InvoiceDetailItem>): ReorderState
}
