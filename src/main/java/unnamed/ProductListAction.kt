/*
 * Lists the product-list actions: adding one product, adding an optional list of products,
 * dismissing, retrying and clearing all.
 */
package unnamed

import com.dranero.android.shoppinglist.data.models.product.Product

sealed class ProductListAction {
    data class OnAddProduct(val product: Product) : ProductListAction()
    data class OnAddAllProducts(val products: List<Product>?) : ProductListAction()

    object OnDismiss : ProductListAction()
    object OnRetry : ProductListAction()
    object OnClearAll : ProductListAction()
}
