package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * A product's quantity changed on a products page.
 */
data class QuantityEditedEventProps(
    val product: Item,
    val productPosition: Int,
    val screenName: String?,
    val referrer: String?,
    val editMethod: String?,
    val quantityValues: QuantityValues,
    val categoryName: String? = null,
    val recommender: Recommender? = null,
    val itemDeals: Deals? = null
)
