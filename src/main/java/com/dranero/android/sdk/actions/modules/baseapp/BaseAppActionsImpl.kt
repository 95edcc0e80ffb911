/*
 * Implements BaseAppActions by turning app-level requests into navigation on one attached
 * NavController, and hands a few other calls to the sign-in, SSO, rating, account-change and
 * home-fragment collaborators. setNavController must run first: until then every navigation is
 * skipped through safe calls and the destination queries return false. Most destinations come in
 * two variants, picked on each call by browseFlags.isComposeEnabled() or by the remote-config
 * isHexaDsmEnabled flag. Three pieces of mutable state link the methods: refreshHome saves a
 * destination id that navigateBack(true) consumes, setShowLoading and backToBees set a busy flag
 * that isAccountSelected reports, and setOnDismissListener stores the callback that openPoCTray
 * runs.
 */
package com.dranero.android.sdk.actions.modules.baseapp

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections

import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmSettingsToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetMyAccountHubSettingsEnabledUseCase
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.android.accessmanagement.iam.IAMActions
import com.dranero.android.beerrecommender.data.providers.RecommenderFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.RecommendationComboInfo2
import com.dranero.android.beesdatasource.datasource.myaccount.repository.MyAccountHubRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.beeshome.ui.fragments.HomeFragment
import com.dranero.android.browse.enums.BrowseDeepLink
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.browsecommons.ui.BrowseWebViewActivity
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.ratings.config.RatingService
import com.dranero.android.sdk.network.NetworkUnauthenticatedException
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import com.dranero.android.shopexcommons.analytics.PartnerStoreTrack
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import com.dranero.android.shopexcommons.ui.fragments.compose.FilterSortNavigation
import com.dranero.fintech.wallet.onboarding.models.WebviewFragmentArguments
import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ActionIds
import unnamed.BrowseFlags
import unnamed.CategoryNavDirections
import unnamed.ChangePocNavigator
import unnamed.CoroutinesDispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.HomeFragmentProvider
import unnamed.MainNavDirections
import unnamed.MultiContractUseCase
import unnamed.NavActionIds
import unnamed.NavControllerCallback
import unnamed.SsoLoginActions
import unnamed.defaultNavOptions
import unnamed.navigateSafely
import unnamed.navigateToId
import unnamed.navigateToUri

/**
 * Receives all collaborators through the constructor; coroutineScope runs every coroutine launched
 * here (home scroll, menu browse handling, back-to-store switching), and dispatcher.main is used
 * to return to the main thread before some navigation and callbacks.
 */
class BaseAppActionsImpl(
    private val coroutineScope: CoroutineScope,
    private val iamActions: IAMActions,
    private val scrollHomeToZeroFlow: MutableSharedFlow<Unit>,
    private val accountSelectionAction: ChangePocNavigator,
    private val browseFlags: BrowseFlags,
    private val browseDeepLinkListener: NavControllerCallback,
    private val partnerStoreTrack: PartnerStoreTrack,
    private val homeFragmentProvider: HomeFragmentProvider,
    private val userRepository: UserRepository,
    private val myAccountHubRepository: MyAccountHubRepository,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val multiContractUseCase: MultiContractUseCase,
    private val getMyAccountHubEnabledUseCase: GetMyAccountHubEnabledUseCase,
    private val recommenderRemoteProvider: RecommenderFirebaseRemoteConfigProvider,
    private val getMyAccountHubSettingsEnabledUseCase: GetMyAccountHubSettingsEnabledUseCase,
    private val getMembershipHexaDsmSettingsToggleUseCase: GetMembershipHexaDsmSettingsToggleUseCase,
    private val accountRelationshipsUseCase: AccountRelationshipsUseCase,
    private val ssoLoginActions: SsoLoginActions,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val accountRepository: MyAccountRepository,
): BaseAppActions {

    /**
     * Null until setNavController is called, and replaced on each later call; every navigation
     * below reads it through a safe call, so nothing happens while it is null.
     */
    private var navController: NavController? = null
    /**
     * Written by refreshHome and read once by navigateBack(true), which clears it after a pop
     * attempt whether or not the pop succeeded.
     */
    private var previousDestinationId: Int? = null
    /**
     * Returned as-is by isAccountSelected; only setShowLoading writes it, either directly or
     * through backToBees.
     */
    private var busy = false
    /**
     * Destinations that make isHexaEnabled return true.
     */
    private val browseDestinationIds = setOf(
        ActionIds.categoriesFragment, ActionIds.itemsFragment, ActionIds.brandsFragment
    )
    /**
     * Holds only the most recently registered listener; the default no-op means openPoCTray does
     * nothing before a listener is set.
     */
    private var pocTrayCallBack: () -> Unit = { }
    /**
     * Whether the DSM bottom bar's browse tab is selected (setBottomBarVisible).
     */
    var isBottomBarVisible = false
        /**
         * Callers can read the flag but change it only through setBottomBarVisible.
         */
        private set
    /**
     * The browse home: the browse graph's start (the DSM home where the DSM flag makes it the start).
     */
    private val browseHomeId: Int
        get() = (navController?.graph?.findNode(ActionIds.browseNavigation) as? NavGraph)?.startDestinationId
            ?: ActionIds.homeFragment

    companion object

    /**
     * The emit is launched rather than called inline because emit is a suspend call; with no
     * active collector and no replay on the flow, the Unit is simply dropped.
     */
    fun scrollHomeToZero() {
        coroutineScope.launch {
            scrollHomeToZeroFlow.emit(Unit)
        }
    }

    /**
     * Returns true only when the account-relationships flag is on and the use case reports
     * relationships; with the flag off the use case is never queried.
     */
    override suspend fun isPartnerStoreEnabled(): Boolean {
        if (browseFlags.isAccountRelationshipsEnabled()) {
            return accountRelationshipsUseCase.hasAccountRelationships()
        }
        return false
    }

    /**
     * Also hands the controller to the deep-link listener so it can attach to the same instance
     * used for all navigation here.
     */
    override fun setNavController(navController: NavController) {
        this.navController = navController
        browseDeepLinkListener.onNavControllerAttached(navController)
    }

    /**
     * Asks the provider for the home fragment; this does not look at the NavController's current
     * destination.
     */
    override fun getCurrentFragment(): Fragment? {
        return homeFragmentProvider.getHomeFragment()
    }

    /**
     * Saves the current destination id, or null when there is no controller or destination, so a
     * later navigateBack(true) can pop back to it; calling this again overwrites the earlier id.
     */
    override fun refreshHome() {
        previousDestinationId = navController?.currentDestination?.id
    }

    /**
     * Chooses the account hub route when the hub use case is enabled, otherwise the plain account
     * route; openMyAccount and setSearchVisible both navigate here.
     */
    fun getHomeRoute(): NavDirections {
        return if (getMyAccountHubEnabledUseCase()) MainNavDirections.toAccountHub()
        else MainNavDirections.toAccount()
    }

    override fun launchActivity(activity: Activity) {
        iamActions.signIn(activity)
    }

    /**
     * Passes both logout flags and the optional cause to IAM unchanged.
     */
    override fun doSignOut(context: Context, isHardLogout: Boolean, isSoftLogout: Boolean, cause: NetworkUnauthenticatedException?) {
        iamActions.signOut(context, isHardLogout, isSoftLogout, cause)
    }

    override fun setOnDismissListener(listener: () -> Unit) {
        pocTrayCallBack = listener
    }

    override fun openMyAccount(isSingleTop: Boolean) {
        // isSingleTop only decides whether defaultNavOptions are applied; false navigates with no
        // options.
        navController?.navigateSafely(getHomeRoute(), if (isSingleTop) defaultNavOptions() else null)
    }

    override fun openDeals(isSingleTop: Boolean) {
        navController?.navigateSafely(
            ActionOnlyNavDirections(
                if (browseFlags.isComposeEnabled()) ActionIds.actionOpenDealsCompose else ActionIds.actionOpenDeals
            ),
            if (isSingleTop) defaultNavOptions() else null
        )
    }

    /**
     * Kept for the shell: the browse tab of the DSM bottom bar is the one selected.
     */
    override fun setBottomBarVisible(isVisible: Boolean) {
        isBottomBarVisible = isVisible
    }

    /**
     * With useLastHomeSavedDestination, a saved id is popped to (kept on the stack) and then
     * cleared; without a saved id it pops to browseHomeId, which is read from the current graph's
     * browse node and falls back to homeFragment. Example: refreshHome saved 42, so
     * navigateBack(true, x) pops to 42, clears the id and returns the pop result, even false,
     * without trying browse home; useDefaultBehavior is ignored on this path.
     */
    override fun navigateBack(useLastHomeSavedDestination: Boolean, useDefaultBehavior: Boolean): Boolean {
        return if (useLastHomeSavedDestination) {
            // popBackStack ?: false always yields a Boolean, so the also below runs whenever an id
            // was saved, and the run fallback is reached only when none was.
            previousDestinationId?.let {
                navController?.popBackStack(it, inclusive = false) ?: false
            }?.also {
                previousDestinationId = null
            } ?: run {
                navController?.popBackStack(browseHomeId, inclusive = false) ?: false
            }
        } else if (useDefaultBehavior) {
            // Plain single pop; returns false with no controller or when nothing could be popped.
            navController?.popBackStack() ?: false
        } else {
            // Pops back to the home fragment
            navController?.popBackStack(browseHomeId, inclusive = false) ?: false
        }
    }

    /**
     * Wraps the server-driven RouteModel into its navigation route and always applies
     * defaultNavOptions.
     */
    override fun navigateToRoute(routeModel: RouteModel) {
        navController?.navigateSafely(
            MainNavDirections.toServerDrivenRoute(routeModel),
            defaultNavOptions()
        )
    }

    override suspend fun updateAccount(account: Account?) {
      homeFragmentProvider.updateAccount(account)
    }

    /**
     * The two variants take different data: the Compose route gets promotionTitle but not deals,
     * the older route gets deals but not promotionTitle. No nav options are passed.
     */
    override fun navigateToFreeGoodDetails(promotionId: String, promotionTitle: String?, deals: Deals?, referrerScreen: String, inBrowse: Int, promotionBonusQuantity: Int, promotionBonusRule: Int) {
        navController?.let {
            it.navigateSafely(
                if (browseFlags.isComposeEnabled()) MainNavDirections.toFreeGoodDetailsCompose(
                    referrerScreen,
                    inBrowse,
                    promotionBonusQuantity,
                    promotionBonusRule,
                    promotionId,
                    promotionTitle,
                )
                else MainNavDirections.toFreeGoodDetails(referrerScreen, inBrowse, promotionBonusQuantity, promotionBonusRule, deals, promotionId)
            )
        }
    }

    override fun openUrl(uri: String) {
        // The string is parsed into a Uri with no validation before being handed to navigateToUri.
        navController?.navigateToUri(uri.toUri())
    }

    override fun openMainScreen() {
        navController?.navigateSafely(
            MainNavDirections.toMainScreen(),
            defaultNavOptions()
        )
    }

    /**
     * True only when the current destination is the login destination; false when there is no
     * controller or destination.
     */
    override fun isLoggedIn(): Boolean {
        return navController?.currentDestination?.id == ActionIds.loginDestination
    }

    override fun openStore(storeUrl: String?) {
        navController?.navigateSafely(
            MainNavDirections.toStore(storeUrl),
            defaultNavOptions()
        )
    }

    override fun openInsights(baseUrl: String?, url: String?) {
        navController?.navigateSafely(
            MainNavDirections.toInsights(baseUrl, url),
            defaultNavOptions()
        )
    }

    override fun openOrderDetails(categoryName: String) {
        val link = Uri.Builder()
            .scheme("browse")
            .authority(if (browseFlags.isComposeEnabled()) "openItemsFragmentCompose" else "openItemFragment")
            .path("/$categoryName")
            .build()
        // Calls NavController.navigate directly instead of navigateSafely, so a link that matches
        // no destination in the graph throws IllegalArgumentException.
        navController?.navigate(NavDeepLinkRequest.Builder.fromUri(link).build())
    }

    override fun openLogin() {
        navController?.navigateSafely(MainNavDirections.toLogin(), defaultNavOptions())
    }

    override fun openProduct(to: String, from: String, trackingPosition: Int) {
        // Builds ProductDetailsParameters from the item id and a TrackingInfo holding the referrer
        // and position, then takes the same path as openProductDetails.
        openProductDetails(
            ProductDetailsParameters(itemId = to, trackingInfo = TrackingInfo(referrer = from, position = trackingPosition))
        )
    }

    /**
     * Nullable fields are filled in before navigating: missing strings become empty,
     * recommendedQuantity becomes -1L, isSuggested false and isRegular true; only the Compose
     * route also receives categoryName, categoryId and referrer.
     */
    override fun openProductDetails(productDetailsParameters: ProductDetailsParameters) {
        if(browseFlags.isComposeEnabled()) {
            navController?.navigateSafely(
                MainNavDirections.toProductDetailsCompose(
                    productDetailsParameters.itemId,
                    productDetailsParameters.trackingInfo,
                    productDetailsParameters.categoryName.orEmpty(),
                    productDetailsParameters.recommendationId.orEmpty(),
                    productDetailsParameters.recommendationType.orEmpty(),
                    productDetailsParameters.recommendedQuantity ?: -1L,
                    productDetailsParameters.isSuggested ?: false,
                    productDetailsParameters.isRegular ?: true,
                    productDetailsParameters.categoryId.orEmpty(),
                    productDetailsParameters.referrer.orEmpty()
                )
            )
        } else {
            navController?.navigateSafely(
                MainNavDirections.toProductDetails(
                    productDetailsParameters.itemId,
                    productDetailsParameters.trackingInfo,
                    productDetailsParameters.recommendationId.orEmpty(),
                    productDetailsParameters.recommendationType.orEmpty(),
                    productDetailsParameters.recommendedQuantity ?: -1L,
                    productDetailsParameters.isSuggested ?: false,
                    productDetailsParameters.isRegular ?: true,
                )
            )
        }
    }

    /**
     * Only the Compose route receives itemId; both receive deals and promotionId, in different
     * argument positions.
     */
    override fun openDiscountDetails(itemId: String, promotionId: String, deals: Deals?, referrerScreen: String, inBrowse: Int, promotionBonusQuantity: Int, promotionBonusRule: Int) {
        navController?.let {
            it.navigateSafely(
                if(browseFlags.isComposeEnabled()) MainNavDirections.toDiscountDetailsCompose(
                    itemId,
                    referrerScreen,
                    inBrowse,
                    promotionBonusQuantity,
                    promotionBonusRule,
                    deals,
                    promotionId
                )
                else MainNavDirections.toDiscountDetails(referrerScreen, inBrowse, promotionBonusQuantity, promotionBonusRule, deals, promotionId)
            )
        }
    }

    /**
     * The two factories take the same values in a different positional order (for instance
     * recommendationComboInfo comes last in one and fourth in the other), so changing either call
     * needs the order checked against its own factory.
     */
    override fun openComboDetails(id: String, referrerScreen: String, inBrowse: Int, promotionBonusRule: Int, promotionBonusQuantity: Int, recommendationComboInfo: RecommendationComboInfo2?) {
        navController?.let {
            it.navigateSafely(
                if (browseFlags.isComposeEnabled()) MainNavDirections.toComboDetailsCompose(
                    id,
                    referrerScreen,
                    promotionBonusQuantity,
                    inBrowse,
                    promotionBonusRule,
                    recommendationComboInfo
                )
                else MainNavDirections.toComboDetails(
                    id,
                    referrerScreen,
                    promotionBonusQuantity,
                    recommendationComboInfo,
                    inBrowse,
                    promotionBonusRule
                )
            )
        }
    }

    override fun navigateUp() {
        navController?.navigateUp()
    }

    /**
     * Both variants take the same five arguments in the same order.
     */
    override fun openInteractiveComboDetails(id: String, referrerScreen: String, inBrowse: Int, promotionBonusQuantity: Int, promotionBonusRule: Int) {
        navController?.let {
            it.navigateSafely(
                if (browseFlags.isComposeEnabled()) MainNavDirections.toInteractiveComboCompose(id, referrerScreen, inBrowse, promotionBonusQuantity, promotionBonusRule)
                else MainNavDirections.toInteractiveCombo(id, referrerScreen, inBrowse, promotionBonusQuantity, promotionBonusRule)
            )
        }
    }

    /**
     * Two navigations in sequence: first to browse home, then the category on top of it, so going
     * back from the category lands on browse home. The four optional category arguments are passed
     * as null.
     */
    override fun openCheckout(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?) {
        navController?.let {
            it.navigateSafely(
                MainNavDirections.toBrowseHome()
            )
        }
        navController?.let {
            it.navigateSafely(
                CategoryNavDirections.openCategory(categoryName, categoryId, null, null, null, null)
            )
        }
    }

    override fun openCart(source: String?, isSearch: Boolean) {
        // A search entry saves the current destination first, so navigateBack(true) can later
        // return to it.
        if (isSearch) {
            refreshHome()
        }
        navController?.navigateSafely(MainNavDirections.toCart(), defaultNavOptions())
    }

    /**
     * Picks the account hub or plain account deep-link route from
     * myAccountHubRepository.isEnabled() (not the hub use case used in getHomeRoute), passes the
     * direction string through and navigates without options.
     */
    override fun openCategory(deepLinkDirection: String) {
        if (myAccountHubRepository.isEnabled()) {
            MainNavDirections.toAccountHubDeepLink(deepLinkDirection)
        } else {
            MainNavDirections.toAccountDeepLink(deepLinkDirection)
        }.let {
            navController?.navigateSafely(it)
        }
    }

    /**
     * Same two-step pattern as openCheckout, but the second step opens the items screen with only
     * name and id.
     */
    override fun openAccountSwitch(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?) {
        navController?.let {
            it.navigateSafely(
                MainNavDirections.toBrowseHome()
            )
        }
        navController?.let {
            it.navigateSafely(
                CategoryNavDirections.openItems(categoryName, categoryId, null)
            )
        }
    }

    /**
     * Opens the wallet web view with empty arguments through NavController.navigate, which throws
     * IllegalArgumentException if the action cannot be resolved from the current destination.
     */
    override fun openDashboard() {
        val webViewArguments = WebviewFragmentArguments(null)
        MainNavDirections.toWalletWebView(webViewArguments).also {
            navController?.navigate(it)
        }
    }

    /**
     * Navigates to the main graph and hands it registerCompleted as an argument.
     */
    override fun setToolbarVisible(registerCompleted: Boolean) {
        navController?.navigateToId(
            NavActionIds.mainGraph,
            bundleOf("registerCompleted" to registerCompleted),
            defaultNavOptions()
        )
    }

    /**
     * Opens the store graph with storeId, which may be null, and no nav options.
     */
    override fun openBanner(storeId: String?) {
        navController?.navigateToId(
            NavActionIds.storeGraph,
            bundleOf("storeId" to storeId)
        )
    }

    /**
     * The Compose route takes only referrerScreen; the older route also takes entryPoint, with
     * null turned into an empty string.
     */
    override fun openSearch(referrerScreen: String, entryPoint: String?) {
        if(browseFlags.isComposeEnabled()){
            navController?.navigateSafely(
                MainNavDirections.toSearchCompose(referrerScreen)
            )
        }else {
            navController?.navigateSafely(
                MainNavDirections.toSearch(referrerScreen, entryPoint.orEmpty())
            )
        }
    }

    override fun updateCategories(categoryData: Array<CategoryData>) {
        // Passes the whole CategoryData array as the all-categories argument.
        navController?.navigateSafely(CategoryNavDirections.openAllCategories(categoryData))
    }

    override fun setAccountLabel(isBrowseChecked: Boolean, storeName: String?) {
        // Navigates only when storeName is non-null; a null name does nothing.
        storeName?.let {
            navController?.navigateSafely(
                MainNavDirections.toAccountLabel(
                    storeName
                ),
                defaultNavOptions()
            )
        }
    }

    override fun openSearchBar(entryPoint: String?, isVisible: Boolean) {
        // Saving the destination before navigating lets navigateBack(true) come back to the screen
        // the search bar was opened from.
        if (isVisible) refreshHome()
        if (browseFlags.isComposeEnabled()) {
            navController?.navigateSafely(MainNavDirections.toSearchBarCompose(entryPoint), defaultNavOptions())
        } else {
            navController?.navigateSafely(MainNavDirections.toSearchBar(entryPoint), defaultNavOptions())
        }
    }

    override fun setSearchVisible(isVisible: Boolean) {
        // Saves the destination when isVisible is true, then navigates to getHomeRoute(), the
        // account hub or account screen.
        if (isVisible) refreshHome()
        navController?.navigateSafely(getHomeRoute(), defaultNavOptions())
    }

    override fun refreshAccount() {
        navController?.navigateSafely(MainNavDirections.toRefreshAccount(), defaultNavOptions())
    }

    override fun setShowLoading(showProgress: Boolean) {
        busy = showProgress
    }

    /**
     * When the ABI-store flow first emits true: already on browse home it only scrolls home to the
     * top, otherwise it goes back on the main thread using the saved destination when the browse
     * tab is unchecked. Otherwise a checked tab runs backToBees(true) with a plain pop as its
     * callback, and an unchecked tab goes back through the saved destination or browse home. A
     * null or false emission takes the second branch.
     */
    override fun menuBrowseAction(isBrowseChecked: Boolean) {
        coroutineScope.launch {
            if (multiContractUseCase.isAbiStore().first() == true) {
                if (navController?.currentDestination?.id == browseHomeId) {
                    scrollHomeToZero()
                } else {
                    withContext(dispatcher.main) {
                        navigateBack(!isBrowseChecked)
                    }
                }
            } else {
                if (isBrowseChecked) {
                    backToBees(true) {
                        navigateBack(false)
                    }
                } else {
                    withContext(dispatcher.main) {
                        navigateBack(true)
                    }
                }
            }
        }
    }

    /**
     * The target settings screen comes from getSettingsDestinationId, and showNotification is
     * passed as an argument.
     */
    override fun setSettings(showNotification: Boolean) {
        navController?.navigateToId(
            getSettingsDestinationId(),
            bundleOf("showNotification" to showNotification),
            defaultNavOptions()
        )
    }

    /**
     * Reports the busy flag set by setShowLoading or backToBees.
     */
    override fun isAccountSelected(): Boolean = busy

    /**
     * Both branches open the listing from search; only the Compose branch also passes entryPoint
     * and the breadcrumbs, with null in the third position.
     */
    override fun openSearchResults(categoryName: String, categoryId: String, categoryImg: String?, categoryList: BreadcrumbsData?, entryPoint: String?) {
        if (browseFlags.isComposeEnabled()) {
            navController?.let { navController ->
                navController.navigateSafely(
                    CategoryNavDirections.openPlpFromSearch(categoryName, categoryId, null, entryPoint, categoryList)
                )
            }
        } else {
            navController?.let { navController ->
                navController.navigateSafely(
                    CategoryNavDirections.openPlpFromSearch(categoryName, categoryId)
                )
            }
        }
    }

    /**
     * Both variants open a category by name and id with every optional argument set to null.
     */
    override fun openBrandDetails(categoryName: String, categoryId: String, imageFallback: String?) {
        if (browseFlags.isComposeEnabled()) {
            navController?.let {
                it.navigateSafely(
                    CategoryNavDirections.openCategoryCompose(categoryName, categoryId, null, null, null, null, null)
                )
            }
        } else {
            navController?.let {
                it.navigateSafely(
                    CategoryNavDirections.openCategory(categoryName, categoryId, null, null, null, null)
                )
            }
        }
    }

    /**
     * Opens the listing for a brand from the brand's name, image and store id; storeName is not
     * forwarded.
     */
    override fun openBrandStore(brandName: String, brandImageUrl: String, storeId: String, storeName: String?) {
        navController?.let {
            it.navigateSafely(
                CategoryNavDirections.openPlpFromShopByBrand(brandName, brandImageUrl, storeId, "")
            )
        }
    }

    override fun openRewards(uri: Uri?, isSearch: Boolean) {
        // A search entry saves the current destination before rewards opens.
        if (isSearch) {
            refreshHome()
        }
        navController?.navigateSafely(MainNavDirections.toRewards(uri), defaultNavOptions())
    }

    /**
     * Navigates to browse home first, then stacks the listing with the breadcrumbs on top,
     * following the same two-step pattern as openCheckout.
     */
    override fun openCategoryProducts(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?, brandName: String?, brandImg: String?, productBrands: BreadcrumbsData?) {
        navController?.let {
            it.navigateSafely(
                MainNavDirections.toBrowseHome()
            )
        }
        navController?.let { navController ->
            navController.navigateSafely(
                CategoryNavDirections.openPlp(categoryName, categoryId, null, null, productBrands)
            )
        }
    }

    /**
     * Behaviour depends on the Compose flag. With Compose, all work runs in a coroutine and busy
     * is set only after the store or account switch has started. Without Compose, it runs
     * synchronously: changeAccount and onStoreChanged are not used, and the main graph is opened
     * unless the current screen is already the browse screen or browse home.
     */
    override fun backToBees(changeAccount: Boolean, onStoreChanged: () -> Unit) {
        if (browseFlags.isComposeEnabled()) {
            coroutineScope.launch {
                // Multi-contract mode switches the current store back to the default store instead
                // of changing accounts.
                if (multiContractUseCase.isMultiContractEnabled()) {
                    // Each id comes from its own first() collection of the use case's flow; a
                    // missing store or id becomes an empty string.
                    val current = multiContractUseCase()
                        .first()?.storeInfo?.currentStore?.id.orEmpty()
                    val default =  multiContractUseCase()
                        .first()?.storeInfo?.defaultStore?.id.orEmpty()
                    partnerStoreTrack.trackPartnerStoreSwitched(
                        current,
                        default,
                        ChangeAccountOrigin.BACK_TO_BEES
                    )
                    // The switch is tracked before the store is written, with the current and
                    // default ids read above.
                    userRepository.setCurrentStore(default)
                    // The callback runs on the main thread because callers such as
                    // menuBrowseAction navigate from it.
                    withContext(dispatcher.main) { onStoreChanged() }
                } else {
                    if (changeAccount) {
                        // Only when changeAccount is true and a valid ABI account exists does it
                        // go through changeAccount with the BACK_TO_BEES origin; otherwise nothing
                        // is switched.
                        partnerStoreUseCase.getFirstValidAbiAccount()?.let {
                            this@BaseAppActionsImpl.changeAccount(it, ChangeAccountOrigin.BACK_TO_BEES)
                        }
                    }
                }
                // Reached in both Compose branches, after the switch above has been started.
                setShowLoading(true)
            }
        } else {
            // Both ids are compared against the live current destination; with no controller both
            // checks pass, and openBrowseModule then does nothing.
            if (
                navController?.currentDestination?.id != ActionIds.browseFragment
                && navController?.currentDestination?.id != browseHomeId
            ) {
                openBrowseModule(true)
            }
            setShowLoading(true)
        }
    }


    override fun openSearchResultsScreen(searchHint: String?, categoryName: String?) {
        navController?.navigateSafely(
            MainNavDirections.toSearchResults(searchHint, categoryName),
            defaultNavOptions()
        )
    }


    /**
     * The label is read before navigating because afterwards currentDestination is the popup. When
     * the hexa flag is on, that label is copied onto the new destination; NavDestination is a
     * graph node, so the label stays for later visits too. If navigation did not happen, the label
     * is written back to the same destination it came from.
     */
    override fun openContextualPopup() {
        val configs = recommenderRemoteProvider.configs
        val destination = navController?.currentDestination
        val destinationLabel = destination?.label
        val action = if (configs.isHexaDsmEnabled == true) {
            MainNavDirections.toContextualPopupHexa()
        } else MainNavDirections.toContextualPopup()
        navController?.navigateSafely(
            action,
            defaultNavOptions()
        )
        // The popup takes over the label of the screen it was opened from
        val added = configs.isHexaDsmEnabled == true
        if (added) {
            navController?.currentDestination?.label = destinationLabel
        }
    }

    override fun openHexaFilter() {
        // Filter and sort share one fragment; the Route argument decides which options it shows.
        navController?.navigateToId(
            ActionIds.filterSortFragment,
            bundleOf("Route" to FilterSortNavigation.FILTER_OPTIONS.route)
        )
    }

    override fun openHexaSort() {
        navController?.navigateToId(
            ActionIds.filterSortFragment,
            bundleOf("Route" to FilterSortNavigation.SORT_OPTIONS.route)
        )
    }

    override fun openPoCTray() {
        // Runs whichever listener was registered last.
        pocTrayCallBack()
    }

    override fun openViewEntireOrder(hexa: String?) {
        val configs = recommenderRemoteProvider.configs
        // A null isHexaDsmEnabled counts as false, which selects the non-hexa entire-order route.
        val action = if (configs.isHexaDsmEnabled == true) {
            MainNavDirections.toEntireOrderHexa(hexa)
        } else MainNavDirections.toEntireOrder(hexa)
        navController?.navigateSafely(
            action,
            defaultNavOptions()
        )
    }

    override fun openWebView(activity: Activity, appScheme: String, link: String?) {
        // Hands off to SSO login with the activity, scheme and optional link; the NavController is
        // not involved.
        ssoLoginActions.startLogin(
            activity,
            appScheme,
            link
        )
    }

    /**
     * A missing controller or destination gives a null id, which is not in the set, so the result
     * is false.
     */
    override fun isHexaEnabled() =
        navController?.currentDestination?.id in browseDestinationIds

    override fun isSearchEnabled(): Boolean {
        return navController?.currentDestination?.id == ActionIds.searchFragment
    }

    /**
     * Only the Compose variant carries productBrands; brandName and brandImg are passed to
     * neither.
     */
    override fun openBrowseWithBreadcrumbs(categoryName: String, categoryId: String, categoryImg: String?, categoryImgFallback: String?, brandName: String?, brandImg: String?, productBrands: BreadcrumbsData?) {
        if (browseFlags.isComposeEnabled()) {
            navController?.let {
                it.navigateSafely(
                    CategoryNavDirections.openCategoryCompose(categoryName, categoryId, null, null, null, null, productBrands)
                )
            }
        } else {
            navController?.let {
                it.navigateSafely(
                    CategoryNavDirections.openCategory(categoryName, categoryId, null, null, null, null)
                )
            }
        }
    }

    /**
     * Opens the main graph with default options, except when Compose is on and the call did not
     * come from the home bottom bar; in that case it goes back to the saved destination or browse
     * home instead.
     */
    override fun openBrowseModule(isClickedFromHomeBottomBar: Boolean) {
        if (browseFlags.isComposeEnabled()) {
            if (isClickedFromHomeBottomBar) {
                navController?.let {
                    it.navigateToId(
                        NavActionIds.mainGraph,
                        navOptions = defaultNavOptions()
                    )
                }
            } else {
                navigateBack(true)
            }
        } else {
            navController?.let {
                it.navigateToId(
                    NavActionIds.mainGraph,
                    navOptions = defaultNavOptions()
                )
            }
        }
    }

    /**
     * Navigates to the browse deep link for OPEN_FILTER_FRAGMENT.
     */
    override fun clearSession() {
        navController?.let {
            it.navigateToUri(
                BrowseDeepLink.OPEN_FILTER_FRAGMENT.toUri()
            )
        }
    }

    override fun openFragment(fragment: Fragment) {
        // Only HomeFragment instances are notified of the account update; any other fragment is
        // ignored and no navigation happens.
        if (fragment is HomeFragment) {
            fragment.onAccountUpdate()
        }
    }

    override fun isTutorialShown(): Boolean = navController?.currentDestination?.id == ActionIds.tutorialFragment

    /**
     * Starts the browse web-view activity from the given context and needs no NavController.
     */
    override fun handleDeepLink(experienceUri: Uri, context: Context) {
        BrowseWebViewActivity.start(
            experienceUri,
            context
        )
    }

    /**
     * Both variants take id, referrer and inBrowse in the same order.
     */
    override fun openDeepLink(id: String, inBrowse: Int, referrerScreen: String) {
        navController?.let {
            it.navigateSafely(
                if (browseFlags.isComposeEnabled()) MainNavDirections.toDeepLinkCompose(id, referrerScreen, inBrowse)
                else MainNavDirections.toDeepLink(id, referrerScreen, inBrowse)
            )
        }
    }

    override fun changeAccount(
        account: Account,
        changeAccountOrigin: ChangeAccountOrigin
    ) {
        // BACK_TO_BEES maps to its own screen; every other origin opens the change-POC screen as
        // the partner-store card.
        val screen = if (changeAccountOrigin == ChangeAccountOrigin.BACK_TO_BEES) {
            ChangePocScreen.BACK_TO_BEES
        } else ChangePocScreen.PARTNER_STORE_CARD
        accountSelectionAction.navigateToChangePoc(
            account,
            screen
        )
    }

    override fun openHome() {
        // Starts the rating service with the BFF host from the account configs as base_url, using
        // an empty string when the host is null.
        RatingService.initRatingService(
            bundleOf(
                "base_url" to accountRepository.configs.bffHostUrl.orEmpty()
            )
        )
    }

    /**
     * The hub settings toggle is checked first: with it off the classic settings screen is used
     * whatever the hexa toggle says; with it on, the hexa DSM toggle chooses between hexa DSM
     * settings and account hub settings.
     */
    fun getSettingsDestinationId() =
        if (getMyAccountHubSettingsEnabledUseCase.isEnabled()) {
            if (getMembershipHexaDsmSettingsToggleUseCase.isHexaDsmSettingsEnabled()) {
                ActionIds.hexaDsmSettingsFragment
            } else ActionIds.accountHubSettingsFragment
        } else ActionIds.settingsFragment
}
