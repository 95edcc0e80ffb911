/*
 * Bundles the callbacks of a shopping list product cell: one reports an added product, and the
 * others build quantity or quantifier props for setup, decrement, increment, typed input or a
 * quantity interaction.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.shoppinglist.data.models.product.Product

/**
 * Only onQuantityInteracted may return null; it identifies the product by id and takes Long limits
 * and a String step instead of a Product.
 */
data class ShoppingListProductCellActions(
    val onProductAdded: (Product) -> Unit,
    val onSetupQuantityProps: (product: Product, approvalModelEnabled: Boolean) -> QuantityProps,
    val onQuantifierPropsOnValueDown: (quantity: Int, product: Product) -> AddQuantifierProps,
    val onQuantifierPropsOnValueUp: (quantity: Int, product: Product) -> AddQuantifierProps,
    val onQuantifierPropsOnValueTyped: (quantity: Int, product: Product) -> AddQuantifierProps,
    val onQuantityInteracted: (
        productId: String,
        minQuantity: Long,
        maxQuantity: Long,
        step: String
    ) -> QuantityProps?,
)
