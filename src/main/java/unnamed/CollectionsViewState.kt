package unnamed

/**
 * The home's collections section: its title (and the string resource named for it), the cards,
 * and the experiment variation that styles them.
 */
data class CollectionsViewState(
    val collectionsSection: String = "",
    val resourceId: String = "",
    val collections: List<CollectionModel> = emptyList(),
    val variant: String? = null
)
