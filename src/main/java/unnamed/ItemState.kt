/*
 * Pairs an item model with optional title and pressed colors, both defaulting to null.
 */
package unnamed

data class ItemState(
    val item: ItemModel<*> = ItemModel(),
    val titleColor: Int? = null,
    val pressedColor: Int? = null,
)
