package unnamed

import com.dranero.android.browsedomain.availability.model.AvailabilitySource
import com.dranero.android.browsedomain.outofstock.model.StockControlType

/**
 * How much of an item may be ordered: the quantity picked, the item's stock control, the quantity
 * its stock source makes available and that source. Adjusting stock and SKU limits cap the
 * quantity at what is available; messaging stock only tells of it, and an item without a stock
 * source is capped at 9999.
 */
data class QuantityLimit(
    val selectedQuantity: Int,
    val stockManagement: StockControlType,
    val quantityAvailable: Int,
    val source: AvailabilitySource
) {
    /** Whether the stock source counts the item's quantity. */
    val isStockCounted: Boolean
        get() = stockManagement != StockControlType.NONE && source != AvailabilitySource.NONE

    val maxQuantity: Int
        get() = if (isStockCounted && stockManagement != StockControlType.MESSAGING) {
            quantityAvailable.coerceAtLeast(0)
        } else {
            MAX_QUANTITY
        }

    companion object {
        const val MAX_QUANTITY = 9999
    }
}
