package unnamed

/**
 * One collection page offered on the home screen.
 */
data class CollectionItem(
    val title: String,
    val collectionId: String,
    val bannerUrl: String,
    val imageDescription: String
)
