/*
 * Holds the edit screen state, its products and whether the confirmation dialog shows.
 */
package unnamed

import com.dranero.android.shoppinglist.data.models.product.Product

data class ShoppingListEditScreenContentProps(
    val state: ShoppingListEditState,
    val productsList: List<Product>,
    val showConfirmationDialog: Boolean,
)
