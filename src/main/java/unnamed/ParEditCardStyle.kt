package unnamed

/**
 * The PAR edit card's looks: its product image's size and shape.
 */
data class ParEditCardStyle(
    val imageStyle: CardImageStyle = CardImageStyle()
)
