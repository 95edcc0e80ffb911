package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals

/**
 * What the cross-discount tray opens with: the discount's cell and where it stands in its list (the
 * cart events report the position, the page and the page's size).
 */
data class CrossDiscountDetailsTrayArgs(
    val currentProps: ProductCellProps<Deals>? = null,
    val position: Int = 0,
    val page: Int = currentProps?.page ?: 0,
    val pageItemCount: Int = currentProps?.pageItemCount ?: 0
)
