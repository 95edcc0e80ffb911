package unnamed

import androidx.fragment.app.FragmentManager
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository

/**
 * A row of the legacy list of invoices awaiting payment (PendingInvoicesAdapter): the invoice's
 * label, due date and payment status; a tap hands the row to the click listener.
 */
class PendingInvoicesViewHolder(
    private val binding: PendingInvoicesBinding,
    private val parentFragmentManager: FragmentManager,
    private val pendingInvoicesItemClickListener: PendingInvoicesItemClickListener,
    private val pendingInvoicesListItemMapper: InvoiceMapper,
    private val firebaseRepository: InvoiceConfigurationRepository
) : BaseItemViewHolder<PendingInvoicesListItem>(binding.root) {

    interface PendingInvoicesItemClickListener {
        fun onItemClick(item: PendingInvoicesListItem)
    }

    override fun bind(data: PendingInvoicesListItem) {
        binding.invoiceText.text = data.invoiceLabel ?: data.invoiceId
        binding.dueDateText.text = data.dueDate
        binding.statusText.text = data.paymentStatus
        binding.root.setOnClickListener { pendingInvoicesItemClickListener.onItemClick(data) }
    }
}
