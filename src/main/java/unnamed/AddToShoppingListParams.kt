package unnamed

/**
 * What the product page's add-to-list row takes: the product to add (nothing happens while null).
 */
data class AddToShoppingListParams(val productId: String? = null)
