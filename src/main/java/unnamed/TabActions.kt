/*
 * Groups callbacks: two retry handlers, load-more, and a click that receives product cell props
 * and an Int.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals

data class TabActions(
    val onRetryPage: () -> Unit,
    val onRetry: () -> Unit,
    val onLoadMore: () -> Unit,
    val onClick: (ProductCellProps<Deals>, Int) -> Unit
)
