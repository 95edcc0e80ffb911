/*
 * Shows two lists in one RecyclerView: invoice items first, then free-good entries taken from
 * taxItems. Positions below items.size map to items, and later positions are shifted down by
 * items.size. View type 1 builds a DetailViewHolder and any other type a SummaryViewHolder;
 * binding then picks the list by holder type.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InvoiceItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private val items = mutableListOf<InvoiceItem>()
    private val freeGoods = mutableListOf<FreeGoodEntry>()

    fun clearAll() {
        items.clear()
        freeGoods.clear()
        notifyDataSetChanged()
    }

    /**
     * With 3 items, position 4 maps to free-good index 1.
     */
    fun toFreeGoodIndex(index: Int) = index - items.size

    fun setData(ru: InvoiceDetailsScreenInfo?) {
        clearAll()
        items.addAll(ru?.let { it.items } ?: emptyList())
        freeGoods.addAll(ru?.let { it.taxItems } ?: emptyList())
    }

    override fun getItemCount(): Int {
        return items.size + freeGoods.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position < items.size -> 1
            // A position past both lists gives -1, which onCreateViewHolder still turns into a
            // SummaryViewHolder.
            toFreeGoodIndex(position) < freeGoods.size -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailViewHolder) {
            holder.bind(items[position])
        } else if (holder is SummaryViewHolder) {
            holder.bind(freeGoods[toFreeGoodIndex(position)])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) DetailViewHolder.create(parent) else SummaryViewHolder.create(parent)
    }
}
