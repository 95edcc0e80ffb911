package unnamed

import com.dranero.android.browsedomain.outofstock.model.StockControlType

/**
 * An item taking part in a deal; label is the key its prices are listed under (the item's id).
 */
data class CrossDiscountItem(
    val label: String? = null,
    val image: String? = null,
    val sku: String? = null,
    val name: String? = null,
    val description: String? = null,
    val packageUnitCount: Int? = null,
    val packageItemCount: Int? = null,
    val packageUnitOfMeasurement: String? = null,
    val containerItemSize: Int? = null,
    val containerUnit: String? = null,
    val containerName: String? = null,
    val returnable: Boolean? = null,
    val fixedQuantity: Int? = null,
    val quantity: Int? = null,
    val bonusQuantity: Int? = null,
    val selected: Boolean = false,
    val minimumQuantity: Int? = null,
    val maxQuantity: Int? = null,
    val proportion: Int? = null,
    val inventoryCount: Int? = null,
    val itemId: String? = null,
    val fullContainerDescription: String? = null,
    val fullPackageDescription: String? = null,
    val price: ProductPrice? = null,
    val inventorySolutionType: StockControlType = StockControlType.NONE,
    val outOfStockId: String? = null,
    val cartItemId: String? = null,
    val suggestedRetailPrice: Double? = null
) {
    /**
     * The item's id; empty when it has none.
     */
    fun id(): String = itemId.orEmpty()
}
