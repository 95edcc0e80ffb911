/*
 * One sort choice, holding its position, display text and sortType key.
 */
package unnamed

data class SortByOption(
    val index: Int,
    val text: String,
    val sortType: String
)
