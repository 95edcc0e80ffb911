package unnamed

/**
 * Rules on a PAR list item the list screen shares.
 */
object ParItemUtils {

    /** Keeps the cart's quantity from before the item is sent to the cart. */
    fun prepare(item: ParItem) {
        item.originalQuantity = item.quantity
    }

    /** An item is selected while its card holds a quantity for the cart. */
    fun isSelected(item: ParItem): Boolean = item.cartQuantity > 0
}
