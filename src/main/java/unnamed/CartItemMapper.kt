/*
 * Converts one CartItem into a ProductCommons, copying its id, quantity and type and handing its
 * analytics data to the injected AnalyticsDataMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem

class CartItemMapper(private val productAnalyticsMapper: AnalyticsDataMapper) :
    ListMapper<CartItem, ProductCommons>() {

    override fun mapItem(data: CartItem) = ProductCommons(
        productId = data.id,
        quantity = data.quantity,
        productType = data.type,
        productAnalytics = productAnalyticsMapper.mapItem(data.analyticsData)
    )
}
