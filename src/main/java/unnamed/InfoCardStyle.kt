/*
 * Styles an info card, with the border defaulting to a default-constructed CardBorder.
 */
package unnamed

data class InfoCardStyle(
    val border: CardBorder = CardBorder()
)
