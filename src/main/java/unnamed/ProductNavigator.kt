/*
 * Navigation contract for product details, cart, a category by id, home and going back.
 */
package unnamed

import com.dranero.android.browsecommons.model.ProductDetailsParameters

interface ProductNavigator {

    fun navigateToProductDetails(productViewParameters: ProductDetailsParameters)

    fun navigateToCart()

    fun navigateBack()

    fun navigateToCategory(categoryId: String)

    fun navigateToHome()
}
