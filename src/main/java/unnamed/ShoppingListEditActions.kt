package unnamed

/**
 * A class to group and encapsulate actions related to shopping list editing.
 */
data class ShoppingListEditScreenContentActions(
    val onNavigateBack: () -> Unit,
    val onDeleteItem: (Int, Boolean) -> Unit,
    val onUpdateItems: (Int, Int) -> Unit,
    val performListEditing: () -> Unit,
    val dismissDialog: () -> Unit
)
