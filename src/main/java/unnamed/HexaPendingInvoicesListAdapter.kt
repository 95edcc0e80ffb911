/*
 * RecyclerView adapter that shows pending invoice models in Compose-backed view holders.
 * setPendingInvoices swaps in a whole new list and triggers a full rebind of every row.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewholder.HexaPendingInvoicesListViewHolder

class HexaPendingInvoicesListAdapter(
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<HexaPendingInvoicesListViewHolder>() {
    /**
     * Must be assigned through setPendingInvoices before the RecyclerView calls getItemCount or
     * onBindViewHolder, or the lateinit read throws.
     */
    private lateinit var pendingInvoiceList: List<InvoiceItemComposeModel>

    override fun onBindViewHolder(holder: HexaPendingInvoicesListViewHolder, position: Int) {
        // Only position 0 passes true, whatever the list size, so a three-item list passes true,
        // false, false.
        val isSingleItem = (position == 0)
        holder.bind(pendingInvoiceList[position], isSingleItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HexaPendingInvoicesListViewHolder {
        // Each holder gets its own new ComposeView, created from the parent's context.
        return HexaPendingInvoicesListViewHolder(
            ComposeView(parent.context),
            fragmentManager = fragmentManager
        )
    }

    override fun getItemCount(): Int {
        return pendingInvoiceList.size
    }

    internal fun setPendingInvoices(list: List<InvoiceItemComposeModel>) {
        this.pendingInvoiceList = list
        notifyDataSetChanged()
    }
}
