package unnamed

/**
 * A PAR list card's style.
 */
data class ParCardStyle(
    val imageStyle: CardImageStyle = CardImageStyle()
)
