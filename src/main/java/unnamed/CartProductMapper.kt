/*
 * Turns ProductCommons into datasource cart items, the reverse of CartItemMapper. Id, quantity and
 * type are copied across, and the product's analytics go through the injected mapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem

class CartProductMapper(
    private val analyticsMapper: AnalyticsMapper,
) : ListMapper<ProductCommons, CartItem>() {

    /**
     * productId becomes skuId and productType becomes menuItemType; analytics go through
     * analyticsMapper.
     */
    override fun mapItem(data: ProductCommons): CartItem {
        return CartItem(
            id = data.productId,
            quantity = data.quantity,
            type = data.productType,
            analyticsData = analyticsMapper.mapItem(data.productAnalytics)
        )
    }
}
