package unnamed

import androidx.compose.ui.graphics.Color

/**
 * One collection card of the home: the colour of its card (set by its place in the section), its
 * title, the category that it opens, its image and the image's description, and its 1-based
 * position in the section.
 */
data class CollectionModel(
    var backgroundColor: Color = Color.Unspecified,
    val title: String,
    val categoryId: String,
    val imageUrl: String,
    val imageDescription: String = "",
    val position: Long,
)
