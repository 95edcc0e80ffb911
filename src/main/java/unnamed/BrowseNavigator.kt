/*
 * Implements BrowseNavigator by forwarding navigation requests, mostly to BaseAppActions and in
 * one case to IdentityAccessManagementInterface, both obtained from Koin. No state is kept beyond
 * these two services, so calls can come in any order. openHome and openBrowseModule end in the
 * same underlying call, and openFragment shows a Koin-provided dialog rather than the fragment it
 * receives.
 */
package unnamed

import android.content.Context
import android.net.Uri

import androidx.fragment.app.Fragment

import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagementInterface
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browse.BrowseNavigator
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.ui.fragments.FifoInformationDialog

import org.koin.java.KoinJavaComponent

class BrowseNavigatorImpl : BrowseNavigator {
    /**
     * Both services resolve through Koin's lazy inject on first access, so a matching Koin
     * definition must exist by the time any method here runs, not when the object is built.
     */
    private val baseAppActions: BaseAppActions by KoinJavaComponent.inject<BaseAppActions>(BaseAppActions::class.java)
    private val identityAccess: IdentityAccessManagementInterface by KoinJavaComponent.inject<IdentityAccessManagementInterface>(IdentityAccessManagementInterface::class.java)

    override fun openCategory(
        categoryName: String,
        categoryId: String,
        imageUrl: String?,
        searchTerm: String?,
        bannerUrl: String?,
        categoryBarExperienceId: String?,
        breadcrumbInfo: BreadcrumbsData?,
    ) {
        // Arguments pass through positionally and unchanged, so their order must match
        // openBrowseWithBreadcrumbs.
        baseAppActions.openBrowseWithBreadcrumbs(categoryName, categoryId, imageUrl, searchTerm, bannerUrl, categoryBarExperienceId, breadcrumbInfo)
    }

    override fun openCategories(categoryData: Array<CategoryData>) {
        baseAppActions.updateCategories(categoryData)
    }

    override fun openBrand(brandName: String, brandImageUrl: String, storeId: String, superBrandId: String?) {
        baseAppActions.openBrandStore(brandName, brandImageUrl, storeId, superBrandId)
    }

    override fun openItems(
        categoryName: String,
        categoryId: String,
        itemsTitle: String?,
        breadcrumbInfo: BreadcrumbsData?,
        searchLocation: String?,
    ) {
        // A category's items open as search results, with the category name and id as the first
        // two arguments.
        baseAppActions.openSearchResults(categoryName, categoryId, itemsTitle, breadcrumbInfo, searchLocation)
    }

    override fun openExperience(experienceUri: Uri, context: Context) {
        // The experience URI is handled as a deep link, resolved with the given context.
        baseAppActions.handleDeepLink(experienceUri, context)
    }

    override fun openProductDetails(productDetailsParameters: ProductDetailsParameters) {
        baseAppActions.openProductDetails(productDetailsParameters)
    }

    override fun openReferrer(referrer: String, nrtBuId: String?) {
        baseAppActions.openSearch(referrer, nrtBuId)
    }

    override fun openCategoryDeals(categoryName: String, categoryId: String, brandName: String?) {
        // Category deals open through openBrandDetails, and brandName may be null.
        baseAppActions.openBrandDetails(categoryName, categoryId, brandName)
    }

    override fun openDocumentForVendor(
        fragment: Fragment,
        document: String,
        businessName: String?,
        originalVendorName: String,
        registerVendorId: String,
    ) {
        // When the fragment is not attached to an activity, activity is null and nothing happens;
        // otherwise only the activity and registerVendorId reach the identity access call.
        fragment.activity?.let { activity ->
            identityAccess.goToNBR3P(activity, registerVendorId)
        }
    }

    override fun openCategoryPath(
        categoryName: String,
        categoryId: String,
        title: String?,
        bannerUrl: String?,
        experienceId: String?,
        details: String?,
        breadcrumbsData: BreadcrumbsData?,
    ) {
        baseAppActions.openCategoryProducts(categoryName, categoryId, title, bannerUrl, experienceId, details, breadcrumbsData)
    }

    override fun setStoreChangeListener(onStoreChanged: () -> Unit) {
        // The listener is handed over through backToBees with true. The confirmation screen
        // is then responsible for invoking it.
        baseAppActions.backToBees(true, onStoreChanged)
    }

    override fun openBrowseModule(isFromBack: Boolean) {
        baseAppActions.openBrowseModule(isFromBack)
    }

    override fun setBrowseVisible(isVisible: Boolean) {
        // Browse visibility is expressed as toolbar visibility.
        baseAppActions.setToolbarVisible(isVisible)
    }

    override fun openHome() {
        // Same call as openBrowseModule with isFromBack set to true.
        baseAppActions.openBrowseModule(true)
    }

    override fun navigateUp() {
        baseAppActions.navigateUp()
    }

    override fun openFragment(fragment: Fragment) {
        // The passed fragment only hosts the dialog through its childFragmentManager, tagged with
        // the dialog class name; the fragment itself is never shown.
        val dialog = KoinJavaComponent.get<FifoInformationDialog>(FifoInformationDialog::class.java)
        dialog.show(fragment.childFragmentManager, FifoInformationDialog::class.java.name)
    }
}
