package unnamed

/**
 * The edit-list product row's trash tap.
 */
data class ShoppingListEditItemProductActions(
    val onTrashClick: () -> Unit,
)
