package unnamed

import com.dranero.android.shoppinglist.data.models.product.Product

/**
 * A list product's quantifier: the props to show for it, or a user's interaction to track.
 */
sealed class QuantityEvent {
    data class ShowProps(val product: Product, val showAddQuantifierProps: Boolean) : QuantityEvent()

    data class Interacted(
        val cartId: String,
        val originalQuantity: Long,
        val quantity: Long,
        val vendorId: String
    ) : QuantityEvent()
}
