package unnamed

/**
 * The image is not drawn as a circle unless isCircle is passed as true.
 */
data class ImageStyle (
    val isCircle: Boolean = false
) : StyleBase()
