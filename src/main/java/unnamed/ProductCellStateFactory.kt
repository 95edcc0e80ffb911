/*
 * Builds QuantityProps from a quantity and an optional truck quantity.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps

interface ProductCellStateFactory {
    fun createProductCellState(quantity: Int, truckQuantity: Int?): QuantityProps
}
