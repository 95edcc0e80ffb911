/*
 * Immutable snapshot of the loading, empty and success flags plus the product list, which stays
 * null until it is set.
 */
package unnamed

import com.dranero.android.shoppinglist.data.models.product.Product

data class ShoppingListProductsState(val isLoading: Boolean = true, val isEmpty: Boolean = false, val isSuccess: Boolean = false, val products: List<Product>? = null) {
    /**
     * The printed name is ProductListState, not the class name.
     */
    override fun toString(): String =
        "ProductListState(isLoading=$isLoading, isEmpty=$isEmpty, isSuccess=$isSuccess, products=$products)"

    /** The list was read and holds products. */
    val hasProducts: Boolean get() = !products.isNullOrEmpty()
}
