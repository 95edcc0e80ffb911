/*
 * RecyclerView adapter that shows invoice items in Compose views. It keeps its own item list and
 * reports each change to the list.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.fintech.invoice.presentation.invoiceslist.viewholder.HexaInvoicesListViewHolder

class InvoicesListAdapter : RecyclerView.Adapter<HexaInvoicesListViewHolder>() {

    private val items = mutableListOf<InvoiceItemComposeModel>()

    /**
     * Each holder wraps a fresh ComposeView, so the row content comes entirely from the holder's
     * bind call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HexaInvoicesListViewHolder {
        return HexaInvoicesListViewHolder(ComposeView(parent.context))
    }

    override fun onBindViewHolder(holder: HexaInvoicesListViewHolder, position: Int) {
        // The second argument is true only for the row at position 0.
        holder.bind(items[position], position == 0)
    }

    override fun getItemCount(): Int = items.size

    fun appendItems(newItems: List<InvoiceItemComposeModel>) {
        val previousSize = items.size
        items.addAll(newItems)
        // Reports only the new range. For example, with 5 items and 3 appended, it notifies an
        // insert of 3 items starting at index 5.
        notifyItemRangeInserted(previousSize, newItems.size)
    }

    fun replaceItems(newItems: List<InvoiceItemComposeModel>) {
        items.clear()
        items.addAll(newItems)
        // The list is fully replaced, so the adapter refreshes every row.
        notifyDataSetChanged()
    }
}
