/*
 * Supplies the item count, visible index range and remeasure hook for beyond-bounds layout.
 */
package unnamed

interface BeyondBoundsState {
    val itemCount: Int
    fun remeasure()
    fun hasVisibleItems(): Boolean
    val firstVisibleItemIndex: Int
    val lastVisibleItemIndex: Int
}
