/*
 * Lets DiffUtil compare search product cells, matching them by product id and comparing their
 * contents by product equality.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.browsecommons.shared_components.ProductCellProps

class SearchProductDiffCallback : DiffUtil.ItemCallback<ProductCellProps<SearchProduct>>() {
    override fun areItemsTheSame(oldItem: ProductCellProps<SearchProduct>, newItem: ProductCellProps<SearchProduct>): Boolean {
        // Two cells whose items are both null count as the same, since null == null.
        return oldItem.item?.id == newItem.item?.id
    }

    override fun areContentsTheSame(oldItem: ProductCellProps<SearchProduct>, newItem: ProductCellProps<SearchProduct>): Boolean {
        // Compares only the wrapped SearchProduct, so other ProductCellProps fields never trigger
        // a rebind.
        return oldItem.item == newItem.item
    }
}
