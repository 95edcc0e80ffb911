/*
 * RecyclerView adapter over a mutable list of invoice item models that is either extended in place
 * or replaced wholesale. The click listener must be set before the first view holder is created,
 * because onCreateViewHolder reads the lateinit field.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InvoiceListAdapter(
    private val items: MutableList<InvoiceItemUiModel> = mutableListOf()
) : RecyclerView.Adapter<InvoiceItemViewHolder>() {

    private lateinit var invoiceItemClickListener: InvoiceItemViewHolder.ClickListener

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InvoiceItemViewHolder, position: Int) {
        // With 3 items only position 2 is flagged last.
        val isLastItem = position == (items.size - 1)
        holder.bind(items[position], position, isLastItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemViewHolder {
        val binding =
            VendorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvoiceItemViewHolder(binding, invoiceItemClickListener)
    }

    fun appendItems(newList: List<InvoiceItemUiModel>) {
        val currentSize = items.size
        items.addAll(newList)
        // The range starts at the old size, so appending 2 items to 5 notifies positions 5 and 6.
        notifyItemRangeInserted(currentSize, newList.size)
    }

    fun replaceItems(newList: List<InvoiceItemUiModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    fun setInvoiceItemClickListener(invoiceItemClickListener: InvoiceItemViewHolder.ClickListener) {
        this.invoiceItemClickListener = invoiceItemClickListener
    }
}
