/*
 * Pairs a list of item ids with a single minimum quantity value.
 */
package unnamed

data class SharedQuantity(
    val itemIds: List<String>,
    val minimumQuantity: Int
)
