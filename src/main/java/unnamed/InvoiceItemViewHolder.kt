package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the legacy invoices list (InvoiceListAdapter): the invoice's number, seller, due date
 * and price; the last row has no divider. A tap hands the row to the click listener.
 */
class InvoiceItemViewHolder(
    private val binding: VendorItemBinding,
    private val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ClickListener {
        fun onInvoiceItemClick(item: InvoiceItemUiModel, position: Int)
    }

    fun bind(item: InvoiceItemUiModel, position: Int, isLastItem: Boolean) {
        binding.titleText.text = item.invoiceNumber
        binding.subtitleText.text = item.vendorName
        binding.descriptionText.text = item.dueDate
        binding.statusText.text = item.displayPrice
        binding.divider.isVisible = !isLastItem
        binding.root.setOnClickListener { clickListener.onInvoiceItemClick(item, position) }
    }
}
