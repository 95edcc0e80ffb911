/*
 * Tells DiffUtil how to compare product cells: the same item means the same id, and the same
 * content means equal name, quantity editor, price and palletization fields.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.dranero.android.browsecommons.shared_components.ProductCellProps

class ComponentDiffCallback<T> : DiffUtil.ItemCallback<ProductCellProps<T>>() {
    /**
     * Fields left out here are ignored, so a change only in them is not reported as a content
     * change.
     */
    override fun areContentsTheSame(
        old: ProductCellProps<T>,
        new: ProductCellProps<T>
    ): Boolean =
        (old.productNameInfo == new.productNameInfo) &&
            (old.quantityEditorInfo == new.quantityEditorInfo) &&
            (old.priceInfo == new.priceInfo) &&
            (old.palletizationOn == new.palletizationOn)

    override fun areItemsTheSame(
        old: ProductCellProps<T>,
        new: ProductCellProps<T>
    ): Boolean =
        old.id == new.id
}
