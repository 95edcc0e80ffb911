package unnamed

/**
 * One collection card of the home: its 1-based position in the section, and the category that it
 * opens.
 */
data class CollectionModel(
    val position: Long,
    val title: String,
    val imageUrl: String,
    val categoryId: String
)
