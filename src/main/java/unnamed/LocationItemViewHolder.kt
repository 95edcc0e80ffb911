/*
 * Binds a LocationItem row: shows its primary text, marks the query for bolding, and forwards
 * clicks to the listener.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LocationItemViewHolder(view: View, val query: String) : RecyclerView.ViewHolder(view) {

    fun bind(item: LocationItem, listener: ItemClickListener<LocationItem>) {
        (itemView as HighlightTextView).also {
            it.textToBeBold = query
            it.text = item.primaryText
        }
        itemView.setOnClickListener { listener.onItemClick(item) }
    }
}
