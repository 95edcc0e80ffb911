package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * What stock allows of a product under the account's stock control ([StockControlType]).
 */
class StockInfoUseCase(
    private val unLimitedStockHolder: DefaultQuantityLimits
) {

    /**
     * The stock the product shows: its per-account limit's balance under [StockControlType.SKU_LIMIT]
     * (while the limit is enforced), its inventory count under [StockControlType.ADJUSTING] and
     * [StockControlType.MESSAGING]; unlimited when stock is not controlled or the count is unknown.
     * Never below 0.
     */
    fun getAvailableStock(solutionType: StockControlType, product: Item): Int {
        val unlimited = unLimitedStockHolder.unlimitedQuantity
        val stock = when (solutionType) {
            StockControlType.SKU_LIMIT ->
                if (product.limitEnabled == false) unlimited else product.limit?.balance ?: unlimited
            StockControlType.ADJUSTING, StockControlType.MESSAGING -> product.inventoryCount ?: unlimited
            StockControlType.NONE -> unlimited
        }
        return stock.coerceIn(0, unlimited)
    }

    /**
     * The most of the product that can be chosen: the available stock where stock caps the quantity
     * ([StockControlType.SKU_LIMIT], [StockControlType.ADJUSTING]); unlimited where it only shows a
     * message or is not controlled.
     */
    fun getMaxQuantity(solutionType: StockControlType, product: Item): Int = when (solutionType) {
        StockControlType.SKU_LIMIT, StockControlType.ADJUSTING -> getAvailableStock(solutionType, product)
        StockControlType.MESSAGING, StockControlType.NONE -> unLimitedStockHolder.unlimitedQuantity
    }

    operator fun invoke(solutionType: StockControlType, product: Item): Int = getMaxQuantity(solutionType, product)
}
