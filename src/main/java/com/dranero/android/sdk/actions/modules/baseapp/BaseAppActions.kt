/*
 * Declares the app-wide actions that feature modules call: opening screens by ids and names, deep
 * links and URLs, toolbar, search and bottom-bar visibility, account changes and sign-out. It
 * extends SettingsActions and redeclares its setSettings, so one implementation serves both
 * contracts. Most methods return Unit. Several report state as Boolean results, and
 * isPartnerStoreEnabled and updateAccount are suspend functions. Many parameters have defaults, so
 * callers pass only what differs from the deep-link case.
 */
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
import com.dranero.account.orchestrator.navigation.SettingsActions

/**
 * BaseAppActionsDI binds this interface as a Koin single, so every requester in that container
 * shares one BaseAppActionsImpl.
 */
interface BaseAppActions : SettingsActions {

    /**
     * Both arguments are optional: a plain backToBees() changes no account and calls back nothing.
     */
    fun backToBees(changeAccount: Boolean = false, onStoreChanged: () -> Unit = BaseAppActionsBackToBees)

    /**
     * Unlike the details openers below, no argument has a default here, so callers must give id,
     * inBrowse and referrerScreen.
     */
    fun openDeepLink(
        id: String,
        inBrowse: Int,
        referrerScreen: String
    )

    fun refreshHome()

    fun setShowLoading(showProgress: Boolean)

    fun refreshAccount()

    fun openMainScreen()

    /**
     * Only id is required; the rest default to referrerScreen "DeepLink", zeros and no
     * recommendation info. Here promotionBonusRule comes before promotionBonusQuantity.
     */
    fun openComboDetails(
        id: String,
        referrerScreen: String = "DeepLink",
        inBrowse: Int = 0,
        promotionBonusRule: Int = 0,
        promotionBonusQuantity: Int = 0,
        recommendationComboInfo: RecommendationComboInfo2? = null
    )

    fun menuBrowseAction(isBrowseChecked: Boolean)

    /**
     * Same defaults as openComboDetails, without recommendation info, but quantity comes before
     * rule: (id, ref, 0, 2, 5) gives quantity 2 and rule 5 here, yet rule 2 and quantity 5 there,
     * so pass these by name.
     */
    fun openInteractiveComboDetails(
        id: String,
        referrerScreen: String = "DeepLink",
        inBrowse: Int = 0,
        promotionBonusQuantity: Int = 0,
        promotionBonusRule: Int = 0
    )

    fun openHome()

    fun openOrderDetails(categoryName: String)

    /**
     * The name and id are required non-null; both image arguments may be null, as in the other
     * category openers.
     */
    fun openCheckout(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?)

    /**
     * Both arguments are optional: source defaults to null and isSearch to false.
     */
    fun openCart(source: String? = null, isSearch: Boolean = false)

    fun openViewEntireOrder(hexa: String?)

    /**
     * With no arguments, uri is null and isSearch is false.
     */
    fun openRewards(uri: Uri? = null, isSearch: Boolean = false)

    /**
     * Both flags default to false; unlike the other navigation calls, this one returns a Boolean
     * to its caller.
     */
    fun navigateBack(useLastHomeSavedDestination: Boolean = false, useDefaultBehavior: Boolean = false): Boolean

    fun openWebView(activity: Activity, appScheme: String, link: String?)

    /**
     * Redeclared from SettingsActions with the same signature, so one implementation here fulfils
     * it for both interfaces.
     */
    override fun setSettings(showNotification: Boolean)

    fun openContextualPopup()

    fun handleDeepLink(experienceUri: Uri, context: Context)

    fun openUrl(uri: String)

    /**
     * Both URL parts default to null, so openInsights() is a valid call.
     */
    fun openInsights(baseUrl: String? = null, url: String? = null)

    fun updateCategories(categoryData: Array<CategoryData>)

    fun setSearchVisible(isVisible: Boolean)

    fun openCategory(deepLinkDirection: String)

    fun openSearchBar(entryPoint: String?, isVisible: Boolean)

    /**
     * registerCompleted defaults to false, so a bare setToolbarVisible() passes false.
     */
    fun setToolbarVisible(registerCompleted: Boolean = false)

    fun clearSession()

    fun setAccountLabel(isBrowseChecked: Boolean, storeName: String?)

    /**
     * A suspend function, so callers must run in a coroutine; updateAccount is the only other one
     * in this interface.
     */
    suspend fun isPartnerStoreEnabled(): Boolean

    fun isTutorialShown(): Boolean

    /**
     * Only promotionId is required; promotionTitle and deals may be null, and the rest follows the
     * deep-link defaults.
     */
    fun navigateToFreeGoodDetails(promotionId: String, promotionTitle: String? = null, deals: Deals? = null, referrerScreen: String = "DeepLink", inBrowse: Int = 0, promotionBonusQuantity: Int = 0, promotionBonusRule: Int = 0)

    fun openAccountSwitch(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?)

    fun openBrandDetails(categoryName: String, categoryId: String, imageFallback: String?)

    /**
     * Defaults to false; callers must pass true explicitly.
     */
    fun openBrowseModule(isClickedFromHomeBottomBar: Boolean = false)

    /**
     * isHardLogout and isSoftLogout default to false, so callers must opt in to clearing; cause may
     * be null.
     */
    fun doSignOut(context: Context, isHardLogout: Boolean = false, isSoftLogout: Boolean = false, cause: NetworkUnauthenticatedException? = null)

    fun navigateToRoute(routeModel: RouteModel)

    fun openLogin()

    fun openPoCTray()

    fun changeAccount(account: Account, changeAccountOrigin: ChangeAccountOrigin)

    fun isSearchEnabled(): Boolean

    /**
     * The result is nullable, so callers must handle a null fragment.
     */
    fun getCurrentFragment(): Fragment?

    fun openFragment(fragment: Fragment)

    fun setNavController(navController: NavController)

    fun openSearchResults(categoryName: String, categoryId: String, categoryImg: String?, categoryList: BreadcrumbsData?, entryPoint: String?)

    fun launchActivity(activity: Activity)

    fun openBanner(storeId: String?)

    /**
     * Suspends like isPartnerStoreEnabled, and null is an accepted account.
     */
    suspend fun updateAccount(account: Account?)

    fun isLoggedIn(): Boolean

    /**
     * referrerScreen has no default here; entryPoint defaults to null.
     */
    fun openSearch(referrerScreen: String, entryPoint: String? = null)

    fun isHexaEnabled(): Boolean

    fun openBrandStore(brandName: String, brandImageUrl: String, storeId: String, storeName: String?)

    fun openSearchResultsScreen(searchHint: String?, categoryName: String?)

    fun openCategoryProducts(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?, brandName: String?, brandImg: String?, productBrands: BreadcrumbsData?)

    fun openBrowseWithBreadcrumbs(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?, brandName: String?, brandImg: String?, productBrands: BreadcrumbsData?)

    /**
     * Same defaults as navigateToFreeGoodDetails, with quantity before rule, but itemId and
     * promotionId are both required and deals must be given, even if null.
     */
    fun openDiscountDetails(itemId: String, promotionId: String, deals: Deals?, referrerScreen: String = "DeepLink", inBrowse: Int = 0, promotionBonusQuantity: Int = 0, promotionBonusRule: Int = 0)

    fun openStore(storeUrl: String?)

    fun isAccountSelected(): Boolean

    fun navigateUp()

    fun openProductDetails(productDetailsParameters: ProductDetailsParameters)

    /** A product's details, opened from a screen ([from]) at a position of its list. */
    fun openProduct(to: String, from: String, trackingPosition: Int)

    fun openDashboard()

    fun openHexaFilter()

    fun openHexaSort()

    /**
     * The listener has the same () -> Unit shape as the onStoreChanged callback of backToBees.
     */
    fun setOnDismissListener(listener: () -> Unit)

    /**
     * The bottom menu's my-account and promotions tabs; isSingleTop reuses the tab's screen when it
     * is already on top.
     */
    fun openMyAccount(isSingleTop: Boolean)

    fun openDeals(isSingleTop: Boolean)

    /**
     * The DSM bottom bar tells whether its browse tab is the one selected.
     */
    fun setBottomBarVisible(isVisible: Boolean)
}
