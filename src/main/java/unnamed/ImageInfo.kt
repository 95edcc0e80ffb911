/*
 * An image's address paired with its text description, both required and non-null.
 */
package unnamed

data class ImageInfo(
    val url: String,
    val description: String
)
