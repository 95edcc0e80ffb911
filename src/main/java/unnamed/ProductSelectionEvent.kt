package unnamed

import com.dranero.android.shoppinglist.data.models.product.Product

/**
 * A change of a list product's selection: its quantity set (zero unselects it).
 */
sealed class ProductSelectionEvent {
    data class QuantityChanged(val product: Product?, val quantity: Int) : ProductSelectionEvent()
}
