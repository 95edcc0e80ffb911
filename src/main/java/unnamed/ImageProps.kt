/*
 * Holds image display data; the placeholder and loading images both default to the error drawable.
 */
package unnamed

data class ImageProps(
    val imageUrl: String?,
    val imageDescription: String? = null,
    val placeholder: Int = R.drawable.error,
    val loadImageResId: Int = R.drawable.error,
) : BaseProps()
