package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem

internal class CartItemMapper(
    private val analyticsMapper: AnalyticsMapper,
) : ListMapper<ProductCommons, CartItem>() {

    /**
     * productId becomes skuId and productType becomes menuItemType; analytics go through
     * analyticsMapper.
     */
    override fun mapItem(data: ProductCommons): CartItem {
        return CartItem(
            skuId = data.productId,
            quantity = data.quantity,
            menuItemType = data.productType,
            productAnalytics = analyticsMapper.map(data.productAnalytics)
        )
    }
}
