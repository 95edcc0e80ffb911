/*
 * Holds an item's optional name and image URL for shopping list editing.
 */
package unnamed

data class ShoppingListEditItemProps (
    val itemName: String?,
    val imageUrl: String?,
)
