package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps

/** A group of an interactive combo as its list shows it: a title, a subtitle (its minimum) and its items' cells. */
data class ComboListGroupProps<T>(
    val title: ComponentProps,
    val subTitle: ComponentProps,
    val items: List<ProductCellProps<T>>,
)
