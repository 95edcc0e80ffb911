/*
 * Groups a recommendation's ID, type, quantity and suggested flag, all nullable.
 */
package unnamed

data class Recommender(
    val recommendationId: String?,
    val recommendationType: String?,
    val recommendedQuantity: Long?,
    val isSuggested: Boolean?
)
