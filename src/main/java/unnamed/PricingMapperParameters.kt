/*
 * Bundles a pricing response with the cart items and builds mapper parameters for each product.
 * Each priced item is matched to its cart item to pick up analytics data.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.TaxesFields

data class PricingMapperParameters(
    val pricing: Pricing = Pricing(),
    val cartProduct: List<CartItem> = listOf(),
    val showZeroValues: List<TaxesFields> = emptyList()
) {

    /**
     * Yields one entry per pricing item, in order; pickupAllowed falls back to false when the
     * configuration or its flag is missing.
     */
    fun buildProductItems() = pricing.items.map {
        ProductMapperParameters(
            product = it,
            analyticsData = it.messages.run {
                // A cart item matches only when its id, account id and cart id all equal the
                // priced item's and the pricing's. The first match wins, and no match leaves
                // analyticsData null.
                cartProduct.firstOrNull { cartItem ->
                    cartItem.id == it.id &&
                        cartItem.accountId == pricing.accountId &&
                        cartItem.cartId == pricing.cartId
                }?.analyticsData
            },
            pickupAllowed = pricing.configuration?.pickupAllowed ?: false
        )
    }
}
