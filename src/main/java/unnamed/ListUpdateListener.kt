/*
 * Receives list changes as a start position and an item count for inserts, removals and changes.
 */
package unnamed

internal interface ListUpdateListener {
    fun onInserted(position: Int, count: Int)
    fun onRemoved(position: Int, count: Int)
    fun onChanged(position: Int, count: Int)
}
