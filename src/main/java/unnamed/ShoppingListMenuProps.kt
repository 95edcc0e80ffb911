package unnamed

/**
 * Which of the shopping list menu's buttons show: the first (the list's edit), the second (search)
 * and the edit screen's reset.
 */
data class ShoppingListMenuProps(
    val showSaveMenuButton: Boolean,
    val showDeleteMenuButton: Boolean,
    val showResetMenuButton: Boolean,
)
