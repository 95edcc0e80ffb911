package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.browsecommons.shared_components.ProductCellProps

/** The classic search results' diff: one product by its id, redrawn when its props change. */
class SearchProductComparator : DiffUtil.ItemCallback<ProductCellProps<SearchProduct>>() {
    override fun areItemsTheSame(old: ProductCellProps<SearchProduct>, new: ProductCellProps<SearchProduct>): Boolean =
        old.item?.id == new.item?.id

    override fun areContentsTheSame(old: ProductCellProps<SearchProduct>, new: ProductCellProps<SearchProduct>): Boolean = old == new
}
