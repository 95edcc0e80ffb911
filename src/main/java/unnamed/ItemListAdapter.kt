/*
 * Base RecyclerView adapter that keeps its own list of items and has each view holder bind the
 * item at its position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

internal abstract class ItemListAdapter<T, VH: BaseItemViewHolder<T>> : RecyclerView.Adapter<VH>() {
    private val items: MutableList<T> = mutableListOf()

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies data into the adapter's own list, so later changes to the caller's list don't show
     * up; the whole list is then redrawn.
     */
    fun setData(data: List<T>) {
        items.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }
}
