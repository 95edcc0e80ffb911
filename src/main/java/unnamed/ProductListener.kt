/*
 * Declares the navigation calls the product pages make: category, sub-category and item screens,
 * brands, referrers, deals, vendor documents, sharing, home and back.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.model.ProductDetailsParameters

/**
 * The navigation that the product pages (category, list and details) ask of the browse actions.
 */
interface ProductListener {
    /**
     * Category name and id are required; the sub-category, item and breadcrumbs are optional, as
     * in showCategoryPath and showCategoryScreen, which take the same parameters.
     */
    fun openCategoryScreen(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        subcategoryName: String?,
        itemId: String?,
        itemName: String?,
        breadcrumbs: BreadcrumbsData?
    )
    /**
     * Brand name, image URL and store id are required; only the store name may be null.
     */
    fun showBrand(brandName: String, brandImageUrl: String, storeId: String, storeName: String?)
    fun openItemsScreen(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        breadcrumbs: BreadcrumbsData?,
        subcategoryName: String?
    )
    fun showProductDetails(productDetailsParameters: ProductDetailsParameters)
    fun showReferrer(referrer: String, referrerName: String?)
    fun showCategoryDeals(categoryName: String, categoryId: String, subcategoryId: String?)
    /**
     * Takes the fragment the document is opened from together with the business and the original
     * vendor's name and id, all required.
     */
    fun openVendorDocument(
        fragment: Fragment,
        document: String,
        businessName: String,
        originalVendorName: String,
        originalVendorId: String
    )
    fun showCategoryPath(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        subcategoryName: String?,
        itemId: String?,
        itemName: String?,
        breadcrumbs: BreadcrumbsData?
    )
    fun goHome()
    fun showFragment(fragment: Fragment)
    fun onNavigateUp()
    /**
     * Registers a callback with no arguments or result for a store change.
     */
    fun setOnStoreChanged(onStoreChanged: () -> Unit)
    fun showCategoryScreen(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        subcategoryName: String?,
        itemId: String?,
        itemName: String?,
        breadcrumbs: BreadcrumbsData?
    )
    /**
     * Needs a Context besides the URL to share.
     */
    fun shareUrl(context: Context, url: String)
    /**
     * Like openItemsScreen without the sub-category name.
     */
    fun openCategoryItems(categoryName: String, categoryId: String, subcategoryId: String?, breadcrumbs: BreadcrumbsData?)
    /** The classic category's subcategory with children: that category's own page. */
    fun navigateToSubcategories(
        categoryName: String,
        categoryId: String,
        storeId: String?,
        categoryLevel: String?,
        tileName: String?,
        referrer: String?,
        breadcrumbs: BreadcrumbsData?
    )
    /** The classic category's "show all" or a leaf subcategory: its products. */
    fun navigateToProductList(categoryName: String, categoryId: String, storeId: String?, breadcrumbs: BreadcrumbsData?)
}
