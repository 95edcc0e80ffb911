/*
 * Holds combo deal items, their item ids and a minimum quantity.
 */
package unnamed

data class SharedInteractiveCombos(
    val dealsItems: List<CrossDiscountItem>,
    val minimumQuantity: Int,
    val itemIds: List<String>,
)
