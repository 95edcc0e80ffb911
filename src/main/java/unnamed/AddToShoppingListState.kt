/*
 * Immutable pair of flags, isAdded and wasAdded, both false by default.
 */
package unnamed

data class AddToShoppingListState(
    val isAdded: Boolean = false,
    val wasAdded: Boolean = false
)
