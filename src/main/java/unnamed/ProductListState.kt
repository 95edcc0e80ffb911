/*
 * UI state of a product list: loading, empty, or success carrying the props for each product cell.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps

sealed class ProductListState {

    data class Success(val productListProps: List<ProductCellProps<Item>>): ProductListState()
    object Loading: ProductListState()
    object Empty: ProductListState()
}
