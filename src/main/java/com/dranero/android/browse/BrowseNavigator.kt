/*
 * Navigation contract that BrowseActionsDelegate forwards its requests to. It covers opening
 * categories, item lists, brands, experiences, product details, deals, referrers and fragments,
 * plus home, back navigation and a store-change listener. Default arguments on openCategory and
 * openItems let callers pass just the name and id, adding extras such as breadcrumbs by name.
 */
package com.dranero.android.browse

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.model.ProductDetailsParameters

interface BrowseNavigator {
    fun openCategory(
        categoryName: String,
        categoryId: String,
        subcategoryId: String? = null,
        subcategoryName: String? = null,
        itemId: String? = null,
        itemName: String? = null,
        breadcrumbs: BreadcrumbsData? = null
    )

    fun openCategories(categoryData: Array<CategoryData>)

    fun openBrand(
        brandName: String,
        brandImageUrl: String,
        storeId: String,
        storeName: String?
    )

    /**
     * breadcrumbs comes before subcategoryName here, the reverse of openCategory, so positional
     * callers must keep this order.
     */
    fun openItems(
        categoryName: String,
        categoryId: String,
        subcategoryId: String? = null,
        breadcrumbs: BreadcrumbsData? = null,
        subcategoryName: String? = null
    )

    fun openExperience(experienceUri: Uri, context: Context)

    fun openReferrer(referrer: String, referrerName: String?)

    fun openProductDetails(productDetailsParameters: ProductDetailsParameters)

    fun openCategoryDeals(categoryName: String, categoryId: String, subcategoryId: String?)

    fun openDocumentForVendor(
        fragment: Fragment,
        document: String,
        businessName: String?,
        originalVendorName: String,
        originalVendorId: String
    )

    fun openCategoryPath(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        subcategoryName: String?,
        itemId: String?,
        itemName: String?,
        breadcrumbs: BreadcrumbsData?
    )
    /**
     * isStoreValid is false when a caller omits it.
     */
    fun openBrowseModule(isStoreValid: Boolean = false)

    fun setBrowseVisible(isVisible: Boolean)

    fun openHome()

    fun navigateUp()

    fun openFragment(fragment: Fragment)

    /**
     * BrowseActionsDelegate.setOnStoreChanged passes its lambda straight through to this method.
     */
    fun setStoreChangeListener(onStoreChanged: () -> Unit)
}
