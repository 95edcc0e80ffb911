package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * An out-of-stock alert shown for [item] on a products page.
 */
data class AlertDisplayedEventProps(
    val item: Item?,
    val referrer: String?,
    val screenName: String?
)
