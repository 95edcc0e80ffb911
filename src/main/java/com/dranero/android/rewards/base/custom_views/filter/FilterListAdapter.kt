/*
 * Binds a fixed list of filters to rows that show each filter's title and a badge with its count
 * of selected items. A tapped filter is reported through onItemClicked. The list is given at
 * construction, and the adapter has no way to replace it.
 */
package com.dranero.android.rewards.base.custom_views.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Parameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Size
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.compose.BadgeCounter
import com.dranero.android.rewards.data.domain.model.Filter
import com.dranero.android.rewards.databinding.FilterListItemBinding
import unnamed.layoutInflater

class FilterListAdapter(
    val onItemClicked: (Filter) -> Unit,
    private val filterList: List<Filter>
) : RecyclerView.Adapter<FilterListAdapter.FilterListViewHolder>() {

    override fun onBindViewHolder(holder: FilterListViewHolder, position: Int) {
        filterList[position].apply {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterListViewHolder {
        return FilterListViewHolder(
            FilterListItemBinding.inflate(
                parent.context.layoutInflater,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    /**
     * Inner so that bind can reach the adapter's onItemClicked callback.
     */
    inner class FilterListViewHolder(binding: FilterListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val categoryLabel = binding.filterCategoryLabel
        val badgeView = binding.filterBadge

        fun bind(
            item: Filter
        ) {
            val itemQuantity = item.countSelectItem()

            // The badge is Compose content. When countSelectItem returns null the content is
            // empty, so no badge is drawn.
            badgeView.setContent {
                itemQuantity?.let {
                    BadgeCounter(
                        Parameters(counter = it, size = Size.SMALL, maxSize = 100)
                    )
                }
            }

            categoryLabel.text = item.title

            // Set again on every bind because holders are recycled. The listener has to capture
            // the filter now at this position.
            itemView.setOnClickListener {
                onItemClicked(item)
            }
        }
    }
}
