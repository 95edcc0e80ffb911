package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType

/**
 * The resources of the products pages' product cell: the separator between a product's package and
 * container, the add button's label in units or in pallets, and the stock messages.
 */
object ProductResources {
    val packageSeparator: Int = R.string.description_separator
    val defaultUnit: Int = R.string.quantityEditorAdd
    val palletUnit: Int = R.string.product_card_add_pallets

    /**
     * The message shown when the chosen quantity reaches the stock: none when stock is not
     * controlled.
     */
    fun stockLimitWarning(stockControlType: StockControlType): Int? =
        if (stockControlType == StockControlType.NONE) null else R.string.product_card_stock_left
}
