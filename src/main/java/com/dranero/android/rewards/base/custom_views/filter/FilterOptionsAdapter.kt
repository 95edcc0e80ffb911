/*
 * Flattens one filter's options into a single list of items and shows each item as a CheckBox
 * built in code. A toggle is reported through the callback and is not written back to the item.
 * submitOptions replaces the whole list and redraws every row.
 */
package com.dranero.android.rewards.base.custom_views.filter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.FilterOption

/** One filter's items as checkboxes; each change goes to [onCheckedChanged]. */
class FilterOptionsAdapter(
    private val onCheckedChanged: (FilterItem, Boolean) -> Unit
) : RecyclerView.Adapter<FilterOptionsAdapter.FilterOptionViewHolder>() {

    private var items: List<FilterItem> = emptyList()

    fun submitOptions(options: List<FilterOption>) {
        // Items are joined in option order. For example, options with 2 and 3 items give 5 rows,
        // and positions 0–1 belong to the first option.
        items = options.flatMap { it.filterItems }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterOptionViewHolder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class FilterOptionViewHolder(private val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox) {
        fun bind(item: FilterItem) {
            // A recycled CheckBox still holds the previous item's listener, so it is cleared
            // first; otherwise setting isChecked below would report a change for that old item.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.text = item.title
            checkBox.isChecked = item.isChecked
            // The listener captures the item just bound, so a tap reports the row's current item.
            checkBox.setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(item, isChecked) }
        }
    }
}
