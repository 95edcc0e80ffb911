package unnamed

/**
 * The hub header: the tier's image, the points balance and the label of its button.
 */
data class HeaderViewData(
    val imageUrl: String,
    val points: Int,
    val buttonText: String
)
