package com.dranero.android.sdk.actions.modules.baseapp

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.RecommendationComboInfo2
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.network.NetworkUnauthenticatedException
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel

/**
 * Navigation, session and UI actions exposed to feature modules; the implementation is bound in
 * BaseAppActionsDI.
 */
interface BaseAppActions {

    fun backToBees()

    fun openDeepLink(
        deepLink: String,
        flags: Int,
        source: String
    )

    fun refreshHome()

    fun setShowLoading(show: Boolean)

    fun refreshAccount()

    fun openDestination(destinationId: String, source: String)

    /**
     * The defaults describe a deep-link entry: source "DeepLink" at section, row and column 0.
     * Callers opening from a list pass their own indices.
     */
    fun openComboDetails(
        comboId: String,
        source: String = "DeepLink",
        sectionIndex: Int = 0,
        rowIndex: Int = 0,
        columnIndex: Int = 0,
        info: RecommendationComboInfo2? = null
    )

    fun setBottomBarVisible(visible: Boolean)

    /**
     * Same deep-link defaults as openComboDetails, without recommendation info.
     */
    fun openInteractiveComboDetails (
        comboId: String,
        source: String = "DeepLink",
        sectionIndex: Int = 0,
        rowIndex: Int = 0,
        columnIndex: Int = 0
    )

    fun openHome()

    fun openOrderDetails(orderId: String)

    fun openCheckout(orderId: String, cartId: String, offerIds: String?, deliveryTime: String?)

    /**
     * Both arguments are optional: cartId defaults to null and updateProduct to false.
     */
    fun openCart(cartId: String? = null, updateProduct: Boolean = false)

    fun openViewEntireOrder(accountId: String)

    fun openRewards(uri: Uri? = null, hasInternetAccess: Boolean = false)

    /**
     * Both flags default to false, so a plain navigateBack() uses neither option.
     */
    fun navigateBack(useLastHomeSavedDestination: Boolean = false, useDefaultBehavior: Boolean = false): Boolean

    fun openWebView(activity: Activity, url: String, title: String)

    fun openSettings(fromWebView: Boolean = false)

    fun openContextualPopup()

    fun handleDeepLink(uri: Uri?, context: Context)

    fun openUrl(url: String)

    fun openInsights(url: String? = null, entryPoint: String? = null)

    fun updateCategories(categoryData: Array<CategoryData>)

    fun setSearchVisible(visible: Boolean)

    fun openCategory(categoryId: String)

    fun showConfirmation(show: Boolean, keepLoginKey: () -> Unit)

    fun setToolbarVisible(visible: Boolean)

    fun clearSession()

    fun setAccountLabel(visible: Boolean, accountAlias: String)

    fun isPartnerStoreEnabled(): Boolean

    fun isTutorialShown(): Boolean

    /**
     * Only id is required; type and deals may be null, and the rest follows the deep-link
     * defaults.
     */
    fun navigateToFreeGoodDetails(id: String, type: String? = null, deals: Deals? = null, source: String = "DeepLink", sectionIndex: Int = 0, rowIndex: Int = 0, columnIndex: Int = 0)

    fun openDeals(categoryId: String? = null, outdoor: Boolean = false)

    fun openBrandDetails(value: String, type: String, source: String)

    fun openBrowseModule(refreshBreadcrumbs: Boolean = false)

    /**
     * clearCart and clearFilters default to false, so callers must opt in to clearing; error may
     * be null.
     */
    fun doSignOut(context: Context, clearCart: Boolean = false, clearFilters: Boolean = false, error: NetworkUnauthenticatedException? = null)

    fun navigateToRoute(route: RouteModel)

    fun openLogin()

    fun openPoCTray()

    fun changeAccount(account: Account, origin: ChangeAccountOrigin)

    fun isSearchEnabled(): Boolean

    fun getCurrentFragment(): Fragment

    fun showFragment(fragment: Fragment)

    fun setNavController(navController: NavController)

    fun openSearchResults(filterType: String?, reference: String?, id: String?, searchType: BreadcrumbsData?, source: String?)

    fun launchActivity(activity: Activity)

    fun openBanner(bannerUrl: String)

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun updateAccount(account: Account)

    fun isLoggedIn(): Boolean

    fun openSearch(categoryId: String?, query: String? = null)

    fun isHexaEnabled(): Boolean

    fun openPromotion(value: String?, type: String?, name: String?, source: String?)

    fun openContent(value: String?, type: String?, name: String?, source: String?)

    fun openCategoryProducts(categoryId: String, name: String?, filterType: String?, reference: String?, query: String?, source: String?, breadCrumbsData: BreadcrumbsData)

    fun openProductList(id: String, name: String?, filterType: String?, reference: String?, query: String?, source: String?, breadCrumbsData: BreadcrumbsData)

    /**
     * Same deep-link defaults as the combo methods; deals may be null.
     */
    fun openDiscountDetails(value: String, type: String, deals: Deals?, source: String = "DeepLink", sectionIndex: Int = 0, rowIndex: Int = 0, columnIndex: Int = 0)

    fun openStore(value: String?)

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun isAccountSelected(): Boolean

    fun navigateUp()

    /**
     * The parameter name starts with a capital letter, and named-argument callers must spell it
     * that way.
     */
    fun openProductDetails(ProductDetailsParameters: ProductDetailsParameters)

    fun openDashboard()

    fun openHexaFilter()

    fun openHexaSort()

    fun setOnDismissListener(listener: () -> Unit)
}
