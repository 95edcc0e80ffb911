/*
 * Holds a titled group of collection items with an optional error.
 */
package unnamed

data class CollectionsGroup(
    val title: String,
    val resourceId: String,
    val collections: List<CollectionItem>,
    val error: CollectionsError?,
)
