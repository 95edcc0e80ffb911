/*
 * Props for a cross-discount tray. Every field defaults to null or false, so
 * CrossDiscountTrayProps() is a valid empty value.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps

data class CrossDiscountTrayProps<T>(
    val conditionItem: ProductCellProps<T>? = null,
    val discountItem: ProductCellProps<T>? = null,
    val discountTable: DiscountTableViewProps? = null,
    val shouldExpand: Boolean = false
)
