/*
 * Orders cart items by their cart position when both have one. If either position is -1, available
 * items come first.
 */
package unnamed

data class SortableItem(
    private val orderInCart: Int,
    private val isAvailable: Boolean,
) : Comparable<SortableItem> {

    override fun compareTo(other: SortableItem): Int {
        if (orderInCart != -1 && other.orderInCart != -1){
            return this.orderInCart.compareTo(other.orderInCart)
        } else {
            return other.isAvailable.compareTo(isAvailable)
        }
    }
}
