package unnamed

/**
 * One item of a home section, with its image, the action it opens and the vendors it is ordered from.
 */
data class ItemModel(
    val id: String,
    val name: String,
    val image: ImageInfo,
    val action: Action,
    val vendorIds: List<String>
)
