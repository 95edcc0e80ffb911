/*
 * RecyclerView adapter that shows a fixed list of FilterOption entries, one FilterOptionComponent
 * per row. onCreateViewHolder builds a new component from the parent's context and uses its
 * binding root as the row view. onBindViewHolder hands the option at that position to the holder.
 * The holder binds that option on its component, together with the one checked-change listener
 * that the adapter shares across all rows.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.FilterOption

class FilterOptionAdapter(
    private val options: List<FilterOption>,
    private val onItemCheckedListener: (FilterItem, Boolean) -> Unit
) : RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>() {

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
        val filterOptionComponent = FilterOptionComponent(parent.context)
        return FilterOptionViewHolder(filterOptionComponent)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Declared inner so that bind can reach the adapter's onItemCheckedListener without passing it
     * to every holder.
     */
    inner class FilterOptionViewHolder(val component: FilterOptionComponent) :
        RecyclerView.ViewHolder(component.binding.root) {
        fun bind(option: FilterOption) {
            component.bind(option = option, onCheckedChanged = onItemCheckedListener)
        }
    }
}
