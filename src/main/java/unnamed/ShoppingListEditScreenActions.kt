/*
 * Holds the shopping list edit screen's two navigation callbacks.
 */
package unnamed

internal data class ShoppingListEditScreenActions(
    val onNavigateBack: () -> Unit,
    val onNavigateToShoppingList: () -> Unit
)
