/*
 * Request payload naming an item, its platform id and optional par value.
 */
package unnamed

data class ParItemRequest(
    val id: String,
    val platformId: String,
    val parValue: Int?
)
