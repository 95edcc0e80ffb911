/*
 * Abstract handler for one kind of RecyclerView item: isForViewType says whether it takes an item
 * at a position, then it creates and binds that item's ViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterDelegate<T : Any> {
    abstract fun isForViewType(item: T, position: Int): Boolean
    
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    
    abstract fun onBindViewHolder(
        item: T,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    )
}
