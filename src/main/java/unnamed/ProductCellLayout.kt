package unnamed

/**
 * How a product cell lays out its parts: the image's style.
 */
data class ProductCellLayout(
    val imageStyle: ImageStyle = ImageStyle(),
)
