/*
 * RecyclerView adapter that shows a mutable list of CellItem, inflating one ItemBinding per view
 * holder and binding the item at each position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CreditInfoAdapter(
    val list: MutableList<CellItem> = mutableListOf()
) : RecyclerView.Adapter<CreditInfoViewHolder>() {

    override fun onBindViewHolder(holder: CreditInfoViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditInfoViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreditInfoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills the same list instance rather than replacing it, so anyone holding the
     * constructor's list sees the new items; notifyDataSetChanged then rebinds every row.
     */
    fun updateItems(newList: List<CellItem>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
