package unnamed

/**
 * An edit-list entry's trash tap (the product is marked for removal) and the undo of its alert.
 */
data class ShoppingListEditItemActions(
    val onDeleteClick: () -> Unit,
    val onUndoClick: () -> Unit,
)
