/*
 * Payload for a product-added analytics event: the item, its new quantity and stock count, and
 * tracking data. Position, category, recommender, deals, cart id and referrer default to null when
 * unknown.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.shopexcommons.analytics.TrackingInfo

data class ProductAddedEventProps(
    val product: Item,
    val productPosition: Int? = null,
    val trackingInfo: TrackingInfo,
    val newQuantity: Int,
    val inventoryCount: Long,
    val categoryName: String? = null,
    val recommender: Recommender? = null,
    val itemDeals: Deals? = null,
    val cartId: String? = null,
    val referrer: String? = null
)
