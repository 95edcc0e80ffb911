/*
 * Decides from a product's stock limits whether an out-of-stock component is needed. It returns
 * null when none is needed, and otherwise returns props whose single flag depends on the
 * stock-control type.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps

class OutOfStockChecker {

    fun createOutOfStockProps(
        maxQuantity: Int,
        warningValue: Int,
        quantityMultiplier: Int,
        solutionType: StockControlType
    ): OutOfStockProps? {
        // With MESSAGING the warning value is checked; with any other type the maximum quantity is
        // checked.
        val quantity =
            if (solutionType == StockControlType.MESSAGING) warningValue else maxQuantity
        // With a multiplier above one, any quantity below one multiple also counts as out of stock
        // (for example 3 with a multiplier of 6), and the flag is false. With a multiplier of one
        // or less, only zero counts, and the flag is true just for MESSAGING.
        return if (quantityMultiplier > 1) {
            if (quantity == 0 || quantity < quantityMultiplier) {
                OutOfStockProps(false)
            } else {
                null
            }
        } else {
            if (quantity == 0) {
                OutOfStockProps(solutionType == StockControlType.MESSAGING)
            } else {
                null
            }
        }
    }

}
