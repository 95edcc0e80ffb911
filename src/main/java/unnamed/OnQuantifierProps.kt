/*
 * Quantity-change events for a product, split by how the change came about: stepping up, stepping
 * down or typing a value. Every event carries a quantity and the product.
 */
package unnamed

import com.dranero.android.shoppinglist.data.models.product.Product

sealed class OnQuantifierProps {
    data class QuantifierValueUp(val quantity: Int, val product: Product) : OnQuantifierProps()
    data class QuantifierValueDown(val quantity: Int, val product: Product) : OnQuantifierProps()
    data class QuantifierValueTyped(val quantity: Int, val product: Product) : OnQuantifierProps()
}
