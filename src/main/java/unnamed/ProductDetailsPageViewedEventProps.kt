/*
 * Event data for a product details page view. The item, tracking info, inventory count and a
 * nullable price are required. The recommender, the deals and the referrer default to null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.shopexcommons.analytics.TrackingInfo

data class ProductDetailsPageViewedEventProps(
    val product: Item,
    val productPrice: Double?,
    val trackingInfo: TrackingInfo,
    val inventoryCount: Long,
    val recommender: Recommender? = null,
    val itemDeals: Deals? = null,
    val referrer: String? = null
)
