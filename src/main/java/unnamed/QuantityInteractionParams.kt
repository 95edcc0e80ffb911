/*
 * Edit method, screen, and quantities before and after a quantity change.
 */
package unnamed

data class QuantityInteractionParams(
    val editMethod: String?,
    val screenName: String,
    val originalQuantity: Int,
    val currentQuantity: Int
)
