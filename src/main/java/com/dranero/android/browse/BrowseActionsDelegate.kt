/*
 * Implements CategoryNavigator and ProductListener by handing calls to three collaborators.
 * Navigation requests go to BrowseNavigator, recommendation content goes to
 * RecommendationNavigator, and top-deals content goes to DealsActionsListener. shareUrl is the
 * exception and builds and starts its own intent. The class keeps no state beyond the constructor
 * references. Several interface methods with different signatures end in the same navigator call.
 * Along the way they reorder arguments, and any navigator parameter they do not pass falls back to
 * its default of null.
 */
package com.dranero.android.browse

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import unnamed.CategoryNavigator
import unnamed.DealsActionsListener
import unnamed.NavControllerCallback
import unnamed.ProductListener
import unnamed.R
import unnamed.RecommendationNavigator

class BrowseActionsDelegate(
    val browseActions: BrowseNavigator,
    val recommenderActionsListener: RecommendationNavigator,
    val browseDeepLinkListener: NavControllerCallback,
    val dealsActionsListener: DealsActionsListener,
) : CategoryNavigator, ProductListener {

    /**
     * Forwards all seven arguments unchanged and in the same order; showCategoryScreen below makes
     * the identical call.
     */
    override fun openCategoryScreen(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        subcategoryName: String?,
        itemId: String?,
        itemName: String?,
        breadcrumbs: BreadcrumbsData?
    ) {
        browseActions.openCategory(
            categoryName,
            categoryId,
            subcategoryId,
            subcategoryName,
            itemId,
            itemName,
            breadcrumbs
        )
    }

    override fun showCategories(categoryData: Array<CategoryData>) {
        browseActions.openCategories(categoryData)
    }

    override fun showBrand(
        brandName: String,
        brandImageUrl: String,
        storeId: String,
        storeName: String?
    ) {
        browseActions.openBrand(brandName, brandImageUrl, storeId, storeName)
    }

    /**
     * The parameter order here matches the navigator's openItems, with breadcrumbs fourth and
     * subcategoryName fifth, so every value passes through in position.
     */
    override fun openItemsScreen(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        breadcrumbs: BreadcrumbsData?,
        subcategoryName: String?
    ) {
        browseActions.openItems(
            categoryName,
            categoryId,
            subcategoryId,
            breadcrumbs,
            subcategoryName
        )
    }

    override fun openUri(experienceUri: Uri, context: Context) {
        browseActions.openExperience(experienceUri, context)
    }

    override fun showProductDetails(productDetailsParameters: ProductDetailsParameters) {
        browseActions.openProductDetails(productDetailsParameters)
    }

    override fun showReferrer(referrer: String, referrerName: String?) {
        browseActions.openReferrer(referrer, referrerName)
    }

    override fun showCategoryDeals(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?
    ) {
        browseActions.openCategoryDeals(categoryName, categoryId, subcategoryId)
    }

    override fun openVendorDocument(
        fragment: Fragment,
        document: String,
        businessName: String,
        originalVendorName: String,
        originalVendorId: String
    ) {
        browseActions.openDocumentForVendor(fragment, document, businessName, originalVendorName, originalVendorId)
    }

    /**
     * Takes the same arguments as openCategoryScreen but routes them to openCategoryPath, which
     * has no defaults, so every value is passed explicitly.
     */
    override fun showCategoryPath(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        subcategoryName: String?,
        itemId: String?,
        itemName: String?,
        breadcrumbs: BreadcrumbsData?
    ) {
        browseActions.openCategoryPath(
            categoryName,
            categoryId,
            subcategoryId,
            subcategoryName,
            itemId,
            itemName,
            breadcrumbs
        )
    }

    /**
     * The callback is passed on unchanged; whether and when it receives a composable depends on
     * recommenderActionsListener.
     */
    override fun showComposeDialog(accountId: String, context: Context, callback: (@Composable () -> Unit) -> Unit) {
        recommenderActionsListener.showAccountRecommendations(accountId, context, callback)
    }

    override fun setContent(callback: (@Composable () -> Unit) -> Unit) {
        recommenderActionsListener.showDefaultRecommendations(callback)
    }

    override fun goHome() {
        browseActions.openHome()
    }

    override fun showFragment(fragment: Fragment) {
        browseActions.openFragment(fragment)
    }

    override fun onNavigateUp() {
        browseActions.navigateUp()
    }

    override fun showView(accountId: String, context: Context, callback: (View) -> Unit) {
        recommenderActionsListener.loadRecommendationView(accountId, context, callback)
    }

    override fun setOnStoreChanged(onStoreChanged: () -> Unit) {
        browseActions.setStoreChangeListener(onStoreChanged)
    }

    /**
     * The show flag and callback go straight to the deals listener's getTopDealsComponent.
     */
    override fun setOverlay(show: Boolean, callback: (@Composable () -> Unit) -> Unit) {
        dealsActionsListener.getTopDealsComponent(show, callback)
    }

    override fun showCategoryScreen(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        subcategoryName: String?,
        itemId: String?,
        itemName: String?,
        breadcrumbs: BreadcrumbsData?
    ) {
        browseActions.openCategory(
            categoryName,
            categoryId,
            subcategoryId,
            subcategoryName,
            itemId,
            itemName,
            breadcrumbs
        )
    }

    /**
     * Computed on every read: each access asks the deals listener again, so no fragment is cached
     * here.
     */
    override val currentFragment: Fragment
        get() = dealsActionsListener.getTopDealsFragment()

    /**
     * Builds a plain-text ACTION_SEND intent whose text is the share_message string formatted with
     * the url. It wraps that intent in a chooser so the user picks the receiving app. The null
     * chooser title leaves the heading to the system.
     */
    override fun shareUrl(context: Context, url: String) {
        val shareText = context.getString(R.string.share_message, url)
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }

    /**
     * Unlike openItemsScreen, this method has no subcategoryName, so the navigator's default of
     * null is used for it.
     */
    override fun openCategoryItems(
        categoryName: String,
        categoryId: String,
        subcategoryId: String?,
        breadcrumbs: BreadcrumbsData?
    ) {
        browseActions.openItems(
            categoryName,
            categoryId,
            subcategoryId,
            breadcrumbs
        )
    }

    /**
     * This signature puts the id before the name, while the navigator takes the name first, so the
     * two are swapped in the call. Only breadcrumbs is passed by name. The subcategory and item
     * arguments become null, and parentId, parentName, sellerId and source are not forwarded.
     */
    override fun openCategory(
        categoryId: String,
        categoryName: String,
        parentId: String?,
        parentName: String?,
        sellerId: String?,
        source: String?,
        breadcrumbs: BreadcrumbsData?
    ) {
        browseActions.openCategory(categoryName, categoryId, breadcrumbs = breadcrumbs)
    }

    /**
     * Uses the same id-name swap as the openCategory above. Only name, id and breadcrumbs are
     * forwarded, so subcategoryId and subcategoryName take their null defaults. sellerId and
     * source are not passed on.
     */
    override fun openItems(
        categoryId: String,
        categoryName: String,
        sellerId: String?,
        breadcrumbs: BreadcrumbsData?,
        source: String?
    ) {
        browseActions.openItems(categoryName, categoryId, breadcrumbs = breadcrumbs)
    }

    override fun openProductDetails(parameters: ProductDetailsParameters) {
        browseActions.openProductDetails(parameters)
    }

    /** Opens the search screen, the query's screen as its referrer. */
    override fun openSearch(query: String, searchBarSeeded: String?, searchTrigger: String?, searchFlow: String?) {
        // searchFlow becomes the referrer name; searchBarSeeded and searchTrigger are not
        // forwarded.
        browseActions.openReferrer(query, searchFlow)
    }

    /** A brand's products, the brand's id standing for its store. */
    override fun openBrand(brandId: String, brandName: String, source: String?) {
        // The source value is placed in the navigator's storeName position.
        browseActions.openBrand(brandName, "", brandId, source)
    }

    override fun openFragment(fragment: Fragment, categoryId: String, firstItem: String, source: String?, sponsoredAdInfo: String?) {
        // Only the fragment reaches the navigator; categoryId, firstItem, source and
        // sponsoredAdInfo are not forwarded.
        browseActions.openFragment(fragment)
    }

    /** A category of a store. */
    override fun openCategory(categoryId: String, categoryName: String, storeId: String, source: String?, referrer: String) {
        // No breadcrumbs are passed, so the navigator's null default applies, along with null
        // subcategory and item values. storeId, source and referrer are not forwarded.
        browseActions.openCategory(categoryName, categoryId)
    }

    /** A brand's products in a store, the supplier standing for the store's name. */
    override fun openBrand(brandName: String, supplierId: String?, storeId: String?, referrer: String) {
        // orEmpty turns a null storeId into an empty string because the navigator's storeId
        // parameter is non-null. The referrer is not forwarded.
        browseActions.openBrand(brandName, "", storeId.orEmpty(), supplierId)
    }

    override fun navigateToSubcategories(
        categoryName: String,
        categoryId: String,
        storeId: String?,
        categoryLevel: String?,
        tileName: String?,
        referrer: String?,
        breadcrumbs: BreadcrumbsData?
    ) {
        // Name and id already come in navigator order here. Only those two and breadcrumbs are
        // forwarded, while storeId, categoryLevel, tileName and referrer are not.
        browseActions.openCategory(categoryName, categoryId, breadcrumbs = breadcrumbs)
    }

    override fun navigateToProductList(categoryName: String, categoryId: String, storeId: String?, breadcrumbs: BreadcrumbsData?) {
        // Ends in the same navigator call as openCategoryItems with no subcategory; storeId is not
        // forwarded.
        browseActions.openItems(categoryName, categoryId, breadcrumbs = breadcrumbs)
    }
}
