package unnamed

import com.dranero.android.browsecommons.model.ProductDetailsParameters

/**
 * What the deals' product screens ask of the app: a category by its name, a product's details.
 */
interface ProductActions {
    fun selectCategory(categoryName: String)
    fun openProductDetails(productDetailsParameters: ProductDetailsParameters)
}
