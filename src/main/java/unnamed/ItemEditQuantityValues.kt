/*
 * Holds optional quantity values for an item edit; toString prints the name QuantityValues, not
 * the class name.
 */
package unnamed

data class ItemEditQuantityValues(
    val newQuantity: Int? = null,
    val oldQuantity: Int? = null,
    val inventoryCount: Int? = null
) {
    override fun toString(): String =
        "QuantityValues(newQuantity=$newQuantity, oldQuantity=$oldQuantity, inventoryCount=$inventoryCount)"
}
