/*
 * Closed set of actions for a product cell, so handlers can match them exhaustively with when.
 * Dismissed and Cleared carry no data; the other actions carry the cell's ProductCellProps, plus
 * either a list position or a newly selected quantity with its optional EditMethod.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.segment.model.EditMethod

sealed class ProductCellAction {
    object Dismissed : ProductCellAction()
    object Cleared : ProductCellAction()
    data class ShowProduct(val props: ProductCellProps<Item>) : ProductCellAction()
    data class CardSelected(val props: ProductCellProps<Item>, val position: Int) : ProductCellAction()
    data class UpdateCartQuantity(val props: ProductCellProps<Item>, val position: Int) : ProductCellAction()
    data class ChangeSelectedQuantity(
        val selectedQuantity: Int,
        val props: ProductCellProps<Item>,
        val method: EditMethod?
    ) : ProductCellAction()
}
