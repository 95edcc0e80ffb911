/*
 * Lets DiffUtil compare two lists of view-typed items, treating items as the same only when they
 * are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ViewTypedItemDiffCallback(
    private val oldList: List<ViewTypedItem>,
    private val newList: List<ViewTypedItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, so two out-of-range positions
        // compare as the same.
        return oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil only asks this for pairs that passed areItemsTheSame, so it returns true
        // whenever it is called.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
