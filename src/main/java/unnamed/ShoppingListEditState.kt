package unnamed

/**
 * The shopping-list edit screen's state: loading the list at first, then loaded (or failed);
 * whether the user changed the selection or order, and whether the edited list was saved. The
 * defaults are the state a fresh screen starts in (the edit view model's clearSelection sets them
 * again, in this order).
 */
data class ShoppingListEditState(
    val isLoading: Boolean = true,
    val dataLoaded: Boolean = false,
    val dataError: Boolean = false,
    val didSelectionChange: Boolean = false,
    val didEditListUpdate: Boolean = false
) {
    fun hasChanges(): Boolean = didSelectionChange

    /** Save is offered once something changed. */
    fun isEnabled(): Boolean = hasChanges()

    /** The list is read (or being read) without data to show: the placeholders stay. */
    fun isSkeletonOrError(): Boolean = isLoading || dataError

    fun isLoaded(): Boolean = dataLoaded

    /** Loading ended with neither the list nor an error: nothing to edit. */
    fun isFinishedWithoutError(): Boolean = !isLoading && !dataLoaded && !dataError
}
