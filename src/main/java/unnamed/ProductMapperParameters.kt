/*
 * Bundles a cart product with its optional analytics data and a pickup flag for mapping.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.Product
import com.dranero.android.beesdatasource.datasource.cart.model.Promotion
import com.dranero.android.beesdatasource.datasource.cart.model.PromotionType

data class ProductMapperParameters(
    val product: Product,
    val analyticsData: AnalyticsData?,
    val pickupAllowed: Boolean,
) {
    /**
     * Recomputed on every read: the first free-item promotion in list order, or null when the
     * product has none.
     */
    val freeItemPromotion: Promotion?
        get() = product.promotions.firstOrNull { it.type == PromotionType.FREE_ITEM }
}
