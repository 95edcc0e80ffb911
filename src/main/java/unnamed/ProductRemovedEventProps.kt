/*
 * Carries the data for a product-removed event: the item, its position, the screen, the previous
 * quantity and the inventory count, plus optional extras.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

data class ProductRemovedEventProps(
    val product: Item,
    val productPosition: Int,
    val screenName: String,
    val referrer: String?,
    val oldQuantity: Int,
    val inventoryCount: Long,
    val categoryName: String? = null,
    val recommender: Recommender? = null,
    val itemDeals: Deals? = null
)
