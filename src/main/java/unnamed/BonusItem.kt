/*
 * Optional fields for one bonus step range with its quantity, proportions and items.
 */
package unnamed

data class BonusItem(val stepStart: Int? = null, val stepEnd: Int? = null, val bonusQty: Int? = null, val proportionAmount: Double? = null, val proportion: Int? = null, val items: List<CrossDiscountItem>? = null)
