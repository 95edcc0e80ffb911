/*
 * Declares the calls a screen uses to open categories, brands, items, searches, product details,
 * URIs and fragments, and to show Compose or View content; currentFragment may be null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.model.ProductDetailsParameters

interface CategoryNavigator {
    val currentFragment: Fragment?
    fun showCategories(categoryData: Array<CategoryData>)
    /**
     * With its defaults, a call giving only id and name resolves to this overload; the store
     * overload below needs storeId, source and referrer.
     */
    fun openCategory(categoryId: String, categoryName: String, parentId: String? = null, parentName: String? = null, sellerId: String? = null, source: String? = null, breadcrumbs: BreadcrumbsData? = null)
    /** A category of a store, with the screen that opened it. */
    fun openCategory(categoryId: String, categoryName: String, storeId: String, source: String?, referrer: String)
    /**
     * The implementation hands a composable block to the content function rather than the function
     * returning one, and setContent and setOverlay do the same.
     */
    fun showComposeDialog(tag: String, context: Context, content: (@Composable () -> Unit) -> Unit)
    fun setContent(content: (@Composable () -> Unit) -> Unit)
    fun setOverlay(isOverlay: Boolean, content: (@Composable () -> Unit) -> Unit)
    /**
     * Like the Compose variants, the content function receives a View from the implementation.
     */
    fun showView(tag: String, context: Context, content: (View) -> Unit)
    fun openUri(uri: Uri, context: Context)
    fun openSearch(query: String, searchBarSeeded: String?, searchTrigger: String?, searchFlow: String?)
    /**
     * This overload takes the brand id; the one below identifies the brand by name, with optional
     * supplier and store.
     */
    fun openBrand(brandId: String, brandName: String, source: String?)
    /** A brand's products in a store (the home's shop by brand). */
    fun openBrand(brandName: String, supplierId: String?, storeId: String?, referrer: String)
    fun openFragment(fragment: Fragment, categoryId: String, firstItem: String, source: String?, sponsoredAdInfo: String?)
    fun openItems(categoryId: String, categoryName: String, sellerId: String? = null, breadcrumbs: BreadcrumbsData? = null, source: String? = null)
    fun openProductDetails(parameters: ProductDetailsParameters)
    /** The seller's document page where the account registers to buy from it (the DSM home's register card). */
    fun openVendorDocument(fragment: Fragment, document: String, businessName: String, originalVendorName: String, originalVendorId: String)
}
