/*
 * Tells DiffUtil how two snapshots of a list differ, using a caller-supplied rule for item
 * identity and equals for item contents.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val areItemsTheSame: (T, T) -> Boolean
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = areItemsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])

    /**
     * This compares with ==, so data classes count as unchanged when all their fields match.
     * DiffUtil asks this only for pairs that the identity rule has already matched.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldList[oldItemPosition] == newList[newItemPosition]
}
