/*
 * Shows a header row at position 0, followed by paged search products. Paging data goes into an
 * AsyncPagingDataDiffer through submitData. The differ reports changes through a callback that
 * shifts them past the header. Binding is chosen by holder type: the header gets headerText, and
 * product holders get the differ item one position earlier.
 */
package unnamed

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.browsecommons.shared_components.ProductCellProps

class SearchProductAdapter(
    private val listener: SearchProductListener,
    searchProductComparator: SearchProductComparator,
    private val isDealsMessagingEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The header occupies position 0, so the differ's item positions are told shifted by one.
     */
    private val differ = AsyncPagingDataDiffer(searchProductComparator, object : ListUpdateCallback {
        // For example, a differ insert at 0 with count 5 becomes notifyItemRangeInserted(1, 5).
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
    })

    /**
     * This suspends, so it must be called from a coroutine.
     */
    suspend fun submitData(pagingData: PagingData<ProductCellProps<SearchProduct>>) = differ.submitData(pagingData)

    fun retry() = differ.retry()

    companion object {
        // Kept in the companion, so every adapter instance shares one header text.
        var headerText: Spanned? = null
    }

    fun setHeaderText(value: Spanned?) {
        // Nothing is notified here, so the header shows the new text only when it is next bound.
        headerText = value
    }

    override fun getItemCount(): Int {
        // The extra one is the header, so even an empty list reports a count of 1.
        return differ.itemCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 means the header and 0 means a product; onCreateViewHolder depends on these
        // values.
        if (position == 0)
            return 1
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_product_list_header, parent, false)
            return HeaderViewHolder(view)
        } else {
            return SearchProductViewHolder.create(parent, listener, isDealsMessagingEnabled)
        }
    }

    fun bindItem(position: Int, searchProductViewHolder: SearchProductViewHolder) {
        // The header occupies position 0, so items are shifted by one.
        val bindingPosition = position - 1
        // For example, adapter position 3 reads differ item 2; a null item, such as a placeholder,
        // leaves the holder unbound.
        val cellProps = differ.getItem(bindingPosition)
        cellProps?.let {
            searchProductViewHolder.bind(it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        when (holder) {
            is HeaderViewHolder -> holder.title.text = headerText
            is SearchProductViewHolder -> bindItem(position, holder)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.result_info_title)
    }
}
