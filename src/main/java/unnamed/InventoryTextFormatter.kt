package unnamed

import com.dranero.android.shoppinglist.R

/**
 * The cell's stock limit: shown when the chosen quantity reaches the tracked stock.
 */
class InventoryTextFormatter {

    fun format(availableInventory: Int, maxInventory: Int?, inventoryTracked: Boolean, hasMultiplePromotions: Boolean): TextResult? =
        if (inventoryTracked && !hasMultiplePromotions && maxInventory != null && availableInventory >= maxInventory) {
            TextResult(resId = R.string.shopping_list_inventory_limit, args = listOf(maxInventory))
        } else {
            null
        }
}
