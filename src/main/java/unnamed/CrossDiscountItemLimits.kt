package unnamed

import com.dranero.android.browsedomain.availability.model.AvailabilitySource

/**
 * How much of a promotion's item may be ordered with [selectedQuantity] picked: its stock control
 * over its inventory count (an item without a count has no stock source).
 */
fun CrossDiscountItem.quantityLimit(selectedQuantity: Int): QuantityLimit = QuantityLimit(
    selectedQuantity = selectedQuantity,
    stockManagement = inventorySolutionType,
    quantityAvailable = inventoryCount ?: QuantityLimit.MAX_QUANTITY,
    source = if (inventoryCount != null) AvailabilitySource.INVENTORY else AvailabilitySource.NONE
)
