package unnamed

/**
 * The shopping-list edit screen's state: loading the list at first, then loaded (or failed);
 * whether the user changed the selection or order, and whether the edited list was saved.
 */
data class ShoppingListEditState(
    val dataLoaded: Boolean = false,
    val isLoading: Boolean = true,
    val dataError: Boolean = false,
    val didSelectionChange: Boolean = false,
    val didEditListUpdate: Boolean = false
) {
    fun hasChanges(): Boolean = didSelectionChange
}
