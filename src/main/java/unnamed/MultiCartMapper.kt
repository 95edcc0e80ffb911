package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.cart.entity.MultiCart
import com.dranero.android.cart.entity.MultiCartItem

/**
 * The account's carts as the cart feature reads them; no answer is no cart.
 */
class MultiCartMapper {
    fun map(data: MultiCartResponse?): MultiCart =
        MultiCart(
            carts = data?.carts.orEmpty().map { cart ->
                MultiCartItem(id = cart.id, vendorId = cart.vendorId, items = cart.items)
            },
            totalItemsQuantity = data?.totalItemsQuantity ?: 0
        )
}
