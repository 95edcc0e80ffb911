/*
 * Tells DiffUtil how to compare deal cells: cells with the same id are the same item.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.dranero.android.browsecommons.shared_components.DealCellProps

class BrowseItemDiffCallback : DiffUtil.ItemCallback<DealCellProps>() {
    override fun areItemsTheSame(old: DealCellProps, new: DealCellProps) = old.id == new.id
    /**
     * Only quantity and price count as content, so a change to any other field is not reported as
     * a content change.
     */
    override fun areContentsTheSame(old: DealCellProps, new: DealCellProps): Boolean =
        old.quantityInfo == new.quantityInfo &&
                old.priceInfo == new.priceInfo
}
