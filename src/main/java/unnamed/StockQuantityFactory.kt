/*
 * Builds QuantityEditorState values for a product's quantity stepper from its availability source,
 * stock control type and inventory count. createForAvailability is the entry point. Inventory
 * sources route by stock type, enforcement always applies the inventory limits, and no source
 * gives a plain state. A missing inventory count defaults to 9999, and that value also caps known
 * counts.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.dto.AvailabilitySource

class StockQuantityFactory {
    fun createAdjustingQuantity(
        quantity: Int,
        inventoryCount: Int
    ): QuantityEditorState {
        return createWithInventory(
            quantity,
            inventoryCount,
            ResourceStrings.quantityUnavailableText,
            ResourceStrings.quantityLimitText
        )
    }

    /**
     * Passes the same arguments as createAdjustingQuantity, so both produce identical states; this
     * one is reached from the enforcement source.
     */
    fun createInventoryQuantity(
        quantity: Int,
        inventoryCount: Int
    ): QuantityEditorState {
        return createWithInventory(
            quantity,
            inventoryCount,
            ResourceStrings.quantityUnavailableText,
            ResourceStrings.quantityLimitText
        )
    }

    fun createWithInventory(
        quantity: Int,
        inventoryCount: Int,
        disabledTextRes: Int,
        warningTextRes: Int
    ): QuantityEditorState {
        // Zero stock disables decrement and shows the unavailable text. Negative counts fall to
        // the else branch.
        return if (inventoryCount == 0) {
            QuantityEditorState(
                isDecrementEnabled = false,
                outOfStockText = disabledTextRes
            )
        } else {
            // Caps the limit at 9999, so a defaulted null count and any larger count both become
            // 9999. For example, inventoryCount 12 gives maxQuantity 12, step 11, increment off
            // and inventory text "12", keeping the given quantity.
            val adjustedInventoryCount = inventoryCount.coerceAtMost(9999)
            QuantityEditorState(
                maxQuantity = adjustedInventoryCount,
                step = adjustedInventoryCount - 1,
                isIncrementEnabled = false,
                warningText = warningTextRes,
                inventoryText = listOf(adjustedInventoryCount.toString()),
                quantity = quantity
            )
        }
    }

    fun createMessagingQuantity(
        quantity: Int,
        inventoryCount: Int
    ): QuantityEditorState {
        // Messaging stock only warns at zero: increment off, step -1 and quantity kept. Any other
        // count leaves a plain state.
        return if (inventoryCount == 0) {
            QuantityEditorState(
                step = -1,
                isIncrementEnabled = false,
                warningText = ResourceStrings.outOfStockWarningText,
                quantity = quantity
            )
        } else {
            createEmptyQuantity(quantity)
        }
    }

    fun createForStockType(
        quantity: Int,
        inventoryCount: Int,
        stockType: StockControlType
    ): QuantityEditorState {
        // Stock types other than adjusting and messaging get a plain state with only the quantity.
        return when (stockType) {
            StockControlType.ADJUSTING -> createAdjustingQuantity(quantity, inventoryCount)
            StockControlType.MESSAGING -> createMessagingQuantity(quantity, inventoryCount)

            else -> createEmptyQuantity(quantity)
        }
    }

    fun createForNullableInventory(
        quantity: Int,
        inventoryCount: Int?,
        stockType: StockControlType
    ): QuantityEditorState {
        // An unknown count is treated as 9999. Adjusting stock then becomes capped at 9999 instead
        // of out of stock.
        val inventory = inventoryCount ?: 9999
        return createForStockType(quantity, inventory, stockType)
    }

    fun createForAvailability(
        itemQuantityAvailable: InventoryInfo
    ): QuantityEditorState {
        val quantity = itemQuantityAvailable.quantity

        // This when has no else, so a new AvailabilitySource value will not compile until it gets
        // a branch here.
        return when (itemQuantityAvailable.source) {
            AvailabilitySource.INVENTORY -> {
                createForNullableInventory(
                    quantity,
                    itemQuantityAvailable.inventoryCount,
                    itemQuantityAvailable.stockType
                )
            }

            AvailabilitySource.ENFORCEMENT -> {
                // Enforcement ignores stock type and always applies the inventory limits,
                // defaulting a null count to 9999.
                val inventoryCount = itemQuantityAvailable.inventoryCount
                    ?: 9999
                createInventoryQuantity(quantity, inventoryCount)
            }

            AvailabilitySource.NONE -> createEmptyQuantity(quantity)
        }
    }

    /**
     * Sets only the quantity; every other field takes QuantityEditorState's defaults.
     */
    fun createEmptyQuantity(quantity: Int): QuantityEditorState {
        return QuantityEditorState(
            quantity = quantity
        )
    }
}
