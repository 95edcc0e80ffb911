package unnamed

/**
 * The shopping list screen's texts: the list's header, the line under the title (the item count of
 * an empty list) and the "add all" button's label.
 */
data class ShoppingListHeaderData(
    val title: String,
    val headerText: String,
    val addAllButtonLabel: String,
)
