package unnamed

import com.dranero.android.browsedomain.outofstock.model.StockControlType

/**
 * Whether an item's stock calls for a message: none is left, or the quantity picked takes all
 * that is left. [OutOfStockMessage.message] tells a messaging stock control (which only tells of
 * the stock) from one that caps the quantity.
 */
class HasOutOfStockMessage {

    operator fun invoke(limit: QuantityLimit): OutOfStockMessage {
        val counted = limit.isStockCounted
        val outOfStock = counted && limit.quantityAvailable <= 0
        return OutOfStockMessage(
            hasMessage = outOfStock || (counted && limit.selectedQuantity >= limit.quantityAvailable),
            message = limit.stockManagement == StockControlType.MESSAGING,
            isOutOfStock = outOfStock,
            availableQuantity = limit.quantityAvailable.takeIf { counted }
        )
    }
}

/** What [HasOutOfStockMessage] found; [availableQuantity] is null where the stock is not counted. */
data class OutOfStockMessage(
    val hasMessage: Boolean,
    val message: Boolean,
    val isOutOfStock: Boolean,
    val availableQuantity: Int?
)
