/*
 * Holds an optional language, title and icon URL for a promotions tile.
 */
package unnamed

data class PromotionsTileContent(
    val language: String?,
    val title: String?,
    val iconImageUrl: String?,
)
