/*
 * Hosts the app's main screen: a navigation host, a toolbar and one of two bottom menus chosen by
 * a feature flag, all driven by MainActivityViewModel's LiveData and flows. onCreate runs a fixed
 * order of steps. It loads a Koin module that exposes this activity's NavController, then inflates
 * the layout, picks the bottom menu into baseBeesBottomMenu, and wires the toolbar and navigation,
 * which both read that menu. Account, contract and store changes go through buildMenu and
 * rebuildMenuIfStoreChanged, and a point-of-sale change may first ask for confirmation. Back
 * presses pass through an ordered chain of checks, and EventBus events trigger an in-app review or
 * a network error alert.
 */
package com.dranero.android.tapwiser.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.account_selection.ui.fragment.AccountSelectionBottomSheetFragment
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose.BottomNavBar
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.commons.base.BaseActivity
import com.dranero.android.sdk.commons.network.NetworkUnavailableException
import com.dranero.android.sdk.featureflag.provider.enums.BrowseFeatureFlag
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.core.constants.SegmentConstants
import com.dranero.android.tapwiser.ui.main.menu.BaseBeesBottomMenu
import com.dranero.android.tapwiser.ui.main.menu.BeesBottomMenu
import com.dranero.android.tapwiser.ui.main.menu.BeesMenuItem
import com.dranero.android.tapwiser.ui.main.menu.DsmBeesBottomMenu
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import unnamed.AccountSelectionInteractor
import unnamed.ActivityMainBinding
import unnamed.ConsentManager
import unnamed.ConfigProvider
import unnamed.DeeplinkState
import unnamed.MenuCallback
import unnamed.KeyboardUtils
import unnamed.LocaleContextWrapper
import unnamed.MainActivityViewModel
import unnamed.NetworkDnsErrorAlert
import unnamed.SdkFeatureFlags
import unnamed.AnalyticsLogger
import unnamed.NormalizedAccountModel
import unnamed.SelectedAccount
import unnamed.findNavController
import unnamed.isLogged
import unnamed.restartApp
import unnamed.setBeesToolbarMenuVisibility
import unnamed.setBeesToolbarNavigation
import unnamed.setModeSelector
import unnamed.setupBeesToolbarNavigation
import unnamed.updateBottomNavigationVisibility

/**
 * Also receives the account-selection callbacks accountUpdatedSuccessfully and onLoadingDismissed.
 */
class MainActivity : BaseActivity(), AccountSelectionInteractor.AccountSelectionListener {
    /**
     * The three SDK objects are filled by getSdkInjections before super.onCreate and are read with
     * safe calls, so a null feature-flag holder means the classic bottom menu.
     */
    private var analyticsTracker: AnalyticsTracker? = null
    private var sdkLogs: AnalyticsLogger? = null
    private var sdkFeatureFlags: SdkFeatureFlags? = null
    internal val mainActivityViewModel: MainActivityViewModel by viewModel()

    /**
     * Holds the last non-null selected account; a null selection leaves the previous value in
     * place. It is handed to the account bottom sheet.
     */
    private var currentAccount: SelectedAccount? = null

    private val beesConfiguration: BeesConfigurationRepository by inject()
    private val checkoutStateRepository: CheckoutStateRepository by inject()
    internal val dataConsentUsage: ConsentManager by inject()
    /**
     * Both menus receive this activity as a Koin parameter. Because inject resolves lazily, only
     * the menu that setupBottomMenu touches is created.
     */
    private val beesBottomMenu: BeesBottomMenu by inject { parametersOf(this) }
    private val dsmBeesBottomMenu: DsmBeesBottomMenu by inject { parametersOf(this) }
    private val baseAppActions: BaseAppActions by inject()
    internal val deeplinkHandler: ConfigProvider by inject()
    internal val deeplinkState: DeeplinkState by inject()
    /**
     * override = true lets this single replace an existing NavController definition. Its lambda
     * reads the navController getter on first request, so it needs the nav host fragment to exist.
     * The module is loaded in onCreate and unloaded in onDestroy.
     */
    private val mainKoinModule: Module = module(override = true) {
        single { navController }
    }
    private val backPressedDispatcher: OnBackPressedDispatcher by inject()
    /**
     * Created on first access, which happens in the selectedAccountLive observer.
     */
    val accountSelectionInteraction: AccountSelectionInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AccountSelectionInteractor(this)
    }

    /**
     * Is added and removed right away in onResume. When an account is already selected, it asks
     * for the menu with empty ids and isAbiPoc true, and turns off loading.
     */
    private val listenerDestination = NavController.OnDestinationChangedListener { _, _, _ ->
        baseAppActions.apply {
            if (isAccountSelected()) {
                buildMenu("", "", true, "")
                setShowLoading(false)
            }
        }
    }

    private lateinit var binding: ActivityMainBinding

    private val userRepository: UserRepository by inject()
    private val networkDNSErrorAlert: NetworkDnsErrorAlert by inject()
    /**
     * Set to true only by the compose-internal branch of onBackPressed. The toolbar's destination
     * listener reads it and resets it to false on every change, so it covers only the next
     * destination change.
     */
    private var isNavigatingBack = false

    /**
     * Assigned in setupBottomMenu; setupToolbar, setupNavController and onBackPressed read it and
     * would throw if they ran first.
     */
    lateinit var baseBeesBottomMenu: BaseBeesBottomMenu

    /**
     * Filled asynchronously by updateBeesToolbarAccounts from onStart. The cancel branch of the
     * POC dialog and the account bottom sheet read it and throw if the coroutine has not finished
     * yet.
     */
    lateinit var accountItems: List<AccountItem<NormalizedAccountModel>>

    /**
     * Forwards the DSM menu's item list and selected index into the view-model, whose flows
     * setupDsmMenuContent collects.
     */
    private val dsmBeesBottomMenuInterface = object : MenuCallback {
        override fun onMenuItemsChanged(bottomBarItems: List<BeesMenuItem>) {
            mainActivityViewModel.setMenuItems(bottomBarItems)
        }

        override fun onMenuItemSelected(i: Int) {
            mainActivityViewModel.setSelectedTab(i)
        }
    }

    fun isNavigatingBack(): Boolean = isNavigatingBack
    fun setNavigatingBack(value: Boolean) {
        isNavigatingBack = value
    }

    override fun onBackPressed() {
        // The tutorial is asked first. While it is shown, back is consumed and the dispatcher is
        // never called.
        val isOpenInteractiveComboDetails = baseAppActions.isTutorialShown()
        // Login and search state are read before the dispatcher runs, so the two early returns
        // below use the state from before the dispatch.
        val isLoggedIn = baseAppActions.isLoggedIn()
        if (isOpenInteractiveComboDetails) return

        val isSearchEnabled = baseAppActions.isSearchEnabled()
        // Example: a logged-in user gets only the dispatcher's handling, and none of the
        // menu-based steps below run.
        backPressedDispatcher.onBackPressed()
        if (isLoggedIn) return
        if (isSearchEnabled) return

        // The remaining steps are tried in order, and the first one that matches ends the method.
        if (baseAppActions.isHexaEnabled()) {
            super.onBackPressed()
            return
        }
        // Product list, category and product details destinations go up through baseAppActions
        // instead of popping the activity's back stack.
        if (shouldNavigateUp()) {
            baseAppActions.navigateUp()
            return
        }

        if (isCurrentAndPreviousDestinationFromSDUI()) {
            super.onBackPressed()
            return
        }

        // The flag lets the destination listener move the bottom menu selection back once the pop
        // lands.
        if (bottomNavigationHasInternalComposeNavigation()) {
            isNavigatingBack = true
            super.onBackPressed()
            return
        }

        // When the menu says back goes home, the main screen opens. Otherwise the menu may step
        // back one item, and the DSM home finishes the activity while any other destination opens
        // the browse module.
        if (bottomNavigationBackToHome() && !isCurrentAndPreviousDestinationFromSDUI()) {
            baseAppActions.openMainScreen()
        } else {
            if (bottomNavigationDefaultBack())
                baseBeesBottomMenu.selectPreviousItem()
            if (navController.currentDestination?.id == R.id.dsmHomeFragment) {
                finishAfterTransition()
                return
            } else baseAppActions.openBrowseModule(true)
        }
    }

    /**
     * These three helpers ask the current menu about the current destination, which may be null.
     */
    private fun bottomNavigationHasInternalComposeNavigation() =
        baseBeesBottomMenu.hasInternalComposeNavigation(navController.currentDestination)
    private fun bottomNavigationBackToHome() = baseBeesBottomMenu.shouldBackToHome(navController.currentDestination)
    private fun bottomNavigationDefaultBack() =
        baseBeesBottomMenu.shouldUseDefaultBack(navController.currentDestination)

    /**
     * The order matters. setupBrowseStartNavigation needs the nav host from setContentView, and
     * setupBottomMenu must assign baseBeesBottomMenu before setupToolbar and setupNavController
     * read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getSdkInjections()
        super.onCreate(savedInstanceState)
        // The same call is repeated before restartApp when localeChangeLive asks for a restart.
        LocaleContextWrapper.wrap(applicationContext, beesConfiguration.getLocale())
        injectNavController()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBrowseStartNavigation()
        trackScreen()
        setupBottomMenu()
        setupToolbar()
        setupNavController()
        handleObservables()
        setupBackToBeesLayout()
        handleSharedFlowObservers()
        fetchData()
    }

    /**
     * repeatOnLifecycle starts these collections each time the activity reaches STARTED and
     * cancels them when it stops.
     */
    private fun handleSharedFlowObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.getAreStoreAvailableFlow().launchIn(this)
                // The consent requests are watched before the loading state, whose end asks for them.
                launch { DataConsentObserver(this@MainActivity).observe() }
                launch { LoadingObserver(this@MainActivity).observe() }
            }
        }
    }

    /**
     * Unloading drops the NavController single, whose lambda refers to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unloadKoinModules(mainKoinModule)
    }

    /**
     * True only when both the current destination and the previous back stack entry are the
     * server-driven UI main fragment. A null current destination gives false.
     */
    private fun isCurrentAndPreviousDestinationFromSDUI() =
        navController.currentDestination?.id == com.dranero.serverdriven.orchestrator.R.id.serverDrivenUIMainFragment &&
                navController.previousBackStackEntry?.destination?.id == com.dranero.serverdriven.orchestrator.R.id.serverDrivenUIMainFragment

    /**
     * A null current destination is not in the list, so the result is false.
     */
    private fun shouldNavigateUp(): Boolean {
        val destinationsWithNavigateUp = listOf(
            R.id.productListFragment, R.id.categoryFragmentCompose, R.id.productDetailsFragmentCompose
        )

        return destinationsWithNavigateUp.contains(navController.currentDestination?.id)

    }

    /**
     * Runs in the view-model's scope, so the label update is not tied to the activity's lifecycle
     * scope.
     */
    private fun updateBeesToolbar(accountLabel: String?) {
        mainActivityViewModel.viewModelScope.launch {
            mainActivityViewModel.setAccountLabel(accountLabel)
        }
    }

    /**
     * It selects the delivery center, reloads the store id, clears loading and, unless told
     * otherwise, processes the pending deeplink. menuRebuildLive passes false so that a
     * view-model-requested rebuild does not rerun the deeplink upload.
     */
    private fun buildMenu(
        ddc: String?,
        vendorId: String?,
        isAbiPoc: Boolean?,
        segmentId: String?,
        shouldHandleDeeplink: Boolean = true
    ) {
        mainActivityViewModel.selectDeliveryCenter(ddc, vendorId, isAbiPoc, segmentId)

        mainActivityViewModel.loadStoreId()

        updateAccessManagementPendingRequestsFromCache()

        if (shouldHandleDeeplink) {
            handleDeeplink()
        }
    }

    /**
     * The three objects are resolved eagerly from Koin rather than by lazy injection.
     */
    private fun getSdkInjections() {
        analyticsTracker = getKoin().get<AnalyticsTracker>()
        sdkLogs = getKoin().get<AnalyticsLogger>()
        sdkFeatureFlags = getKoin().get<SdkFeatureFlags>()
    }

    private fun injectNavController() {
        loadKoinModules(mainKoinModule)
    }

    override fun onLoadingDismissed() {
        mainActivityViewModel.onLoadingDismissed()
    }

    /**
     * The deeplink uri, possibly null, is sent for upload. On success the menu is rebuilt if the
     * store changed, and DeeplinkTabLambda runs afterwards. On failure a message goes into the
     * search query and the state is cleared.
     */
    private fun handleDeeplink() {
        mainActivityViewModel.setImageUri(deeplinkState.uri)
        mainActivityViewModel.uploadImage(
            deeplinkState.uri,
            { storeId ->
                rebuildMenuIfStoreChanged(storeId, DeeplinkTabLambda(this))
            },
            { storeId ->
                mainActivityViewModel.setSearchQuery("The store $storeId does not exist!")
                // This runs before clear, while the uri is still set, so openHome is skipped here
                // unless the uri was already null.
                checkEntryPointFromDeepLink()
                deeplinkState.clear()
            })
    }

    /**
     * The first callback confirms the change. The second restores the toolbar selection from
     * accountItems and resets the state. The third only resets the state.
     */
    private fun callCreateQuestionAlertDialog(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>) {
        getString(R.string.dialog_question_title).let { title ->
            getString(R.string.dialog_question_message).let { message ->
                getString(R.string.dialog_question_button_yes_bt).let { positiveButton ->
                    getString(R.string.dialog_question_button_no_bt).let { negativeButton ->
                        createQuestionAlertDialog(
                            title,
                            message,
                            positiveButton,
                            negativeButton,
                            {
                                mainActivityViewModel.onChangePocConfirmed(accountPocChange)
                            }, {
                                binding.toolbar.updateSelectionCancelDialog(accountItems)
                                mainActivityViewModel.resetState()
                            }, {
                                mainActivityViewModel.resetState()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens home only when no deeplink uri is pending.
     */
    internal fun checkEntryPointFromDeepLink() {
        if (deeplinkState.uri == null) {
            executePendingRatingChecking()
        }
    }

    private fun executePendingRatingChecking() {
        baseAppActions.openHome()
    }

    /**
     * Looked up on each access. The cast throws if the navHostFragment container holds no
     * NavHostFragment.
     */
    private val navController: NavController
        get() = navHostFragment.navController

    internal val beesToolbar: BeesToolbar
        get() = binding.toolbar

    internal val navHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun setupToolbar() {
        beesToolbar.apply {
            setBottomNavEnabled(true)
            setTitle(R.string.browse_home_screen_title)
            setSupportActionBar(this)
            // Each destination change hides the keyboard and may step the menu selection back. It
            // then updates the menu and bottom bar, clears loading, reloads the store id for
            // logged destinations and refreshes the toolbar.
            findNavController()?.addOnDestinationChangedListener { _, destination, _ ->
                KeyboardUtils.hideKeyboard(currentFocus ?: View(this@MainActivity))

                val isTopLevelDestination =
                    baseBeesBottomMenu.getTopLevelDestinationIds().contains(destination.id)
                // Example: after a compose-internal back press lands on a non-top-level
                // destination, while the current item is a bottom menu destination outside the
                // top-level ids returned by getTopLevelDestinationIds(true), the previous item is
                // selected.
                if (!isTopLevelDestination &&
                    baseBeesBottomMenu.isBottomMenuDestination(baseBeesBottomMenu.getCurrentItemId()) &&
                    !baseBeesBottomMenu.getTopLevelDestinationIds(true).contains(baseBeesBottomMenu.getCurrentItemId()) &&
                    isNavigatingBack()
                )
                    baseBeesBottomMenu.selectPreviousItem()
                setNavigatingBack(false)

                baseBeesBottomMenu.onNavDestinationChanged(destination)

                binding.bottomNavigationContainer.updateBottomNavigationVisibility(destination)

                updateAccessManagementPendingRequestsFromCache()

                if (destination.isLogged()) {
                    mainActivityViewModel.loadStoreId()
                }

                // A destination without a label keeps the previous title.
                destination.label?.let { setTitle(it.toString()) }
                setBeesToolbarNavigation(destination, !isCurrentAndPreviousDestinationFromSDUI())
                setBeesToolbarMenuVisibility(destination)
                setModeSelector(destination)
            }
            addToolbarListeners()
        }
    }

    private fun setupBottomMenu() {
        // A null flag holder or a false flag both select the classic menu.
        if (sdkFeatureFlags?.isFeatureEnabled(BrowseFeatureFlag.HEXA_DSM_ENABLED) == true) {
            setupDsmBottomMenu()
        } else {
            setupBeesBottomMenu()
        }
    }

    private fun setupBeesBottomMenu() {
        binding.dsmBottomNavigation.visibility = View.GONE

        binding.bottomNavigation.visibility = View.VISIBLE
        baseBeesBottomMenu = beesBottomMenu
        beesBottomMenu.setNavigationView(binding.bottomNavigation)

        // Loading changes rebuild the classic menu with the current POC-change permission.
        // Contract changes rebuild it only once loading has a value.
        mainActivityViewModel.getIsLoadingLive().observe(this) { isLoading ->
            beesBottomMenu.rebuildMenu(isLoading, mainActivityViewModel.canChangePoc())
        }

        mainActivityViewModel.getContractStateLive().observe(this) { canChangePoc ->
            mainActivityViewModel.getIsLoadingLive().value?.let { isLoading ->
                beesBottomMenu.rebuildMenu(isLoading, canChangePoc)
            }
        }

        // Cart and account counts become badges on the classic menu.
        mainActivityViewModel.getCartCountLive().observe(this) { count ->
            beesBottomMenu.setTruckBadge(count)
        }

        mainActivityViewModel.getMyAccountBadgeLive().observe(this) { selectedTabCount ->
            beesBottomMenu.setMyAccountBadge(selectedTabCount)
        }
    }

    private fun setupDsmBottomMenu() {
        binding.dsmBottomNavigation.visibility = View.VISIBLE
        binding.bottomNavigation.visibility = View.GONE

        // The callback is set before content is composed, so menu item and tab changes reach the
        // view-model.
        dsmBeesBottomMenu.setDsmInterface(dsmBeesBottomMenuInterface)
        baseBeesBottomMenu = dsmBeesBottomMenu
        setupDsmMenuContent()
    }

    private fun setupBrowseStartNavigation() {
        // With the DSM flag on, the nested browse graph starts at the DSM home. If the user is
        // already on the old home, they are moved there. The cast throws if the browse_navigation
        // node is not a NavGraph.
        if (sdkFeatureFlags?.isFeatureEnabled(BrowseFeatureFlag.HEXA_DSM_ENABLED) == true) {
            navController.graph.apply {
                // Modify the start destination in the nested navigation graph
                val nestedNavGraph = findNode(R.id.browse_navigation) as NavGraph
                nestedNavGraph.setStartDestination(R.id.dsmHomeFragment)

                // Reassign the updated graph to the NavController
                navController.graph = this
                if (navController.currentDestination?.id == R.id.homeFragment) {
                    navController.navigate(R.id.action_open_dsmHome)
                }
            }
        }
    }

    private fun setupDsmMenuContent() {
        // Compose content reads all menu state from the view-model.
        binding.dsmBottomNavigation.setContent {
            val selectedTabCount by mainActivityViewModel.getSelectedTabFlow().collectAsState()
            val menuItems by mainActivityViewModel.getMenuItemsFlow().collectAsState()

            val cartCount by mainActivityViewModel.getCartCountLive().observeAsState(initial = 0)
            val myAccountCount by mainActivityViewModel.getMyAccountBadgeLive().observeAsState(initial = 0)
            val isLoading by mainActivityViewModel.getIsLoadingLive().observeAsState(initial = false)
            // This is kept as a State object, not a delegated value, because DsmMenuRefresher
            // receives the State itself.
            val isMiNegocioEnabled = mainActivityViewModel.getMiNegocioEnabledLive().observeAsState(initial = false)
            val canChangePoc by mainActivityViewModel.getContractStateLive()
                .observeAsState(initial = false)
            val isPromotionsEnabled by mainActivityViewModel.isPromotionsEnabledLive().observeAsState(initial = false)

            // The menu's items: insights with the account's MiNegocio, the deals with its promotions.
            LaunchedEffect(isMiNegocioEnabled.value, isPromotionsEnabled) {
                DsmMenuRefresher(this@MainActivity, isMiNegocioEnabled).refresh()
            }
            // Rebuilt on every recomposition. The effect below resyncs browse state only when the
            // items, the loading flag or the POC permission change.
            val navItems = dsmBeesBottomMenu.buildNavItems(
                beesMenuItems = menuItems,
                totalTruckBadge = cartCount,
                totalAccountBadge = myAccountCount,
                isMiNegocioEnabled = isMiNegocioEnabled.value
            )
            LaunchedEffect(navItems, isLoading, canChangePoc) {
                dsmBeesBottomMenu.syncBrowseState()
            }
            // The menu's index is set on every recomposition, so it follows the view-model's
            // selected tab.
            dsmBeesBottomMenu.setSelectedIndex(selectedTabCount)
            BottomNavBar(
                items = navItems,
                selectedTab = selectedTabCount,
                tabClick = { index ->
                    dsmBeesBottomMenu.onItemClicked(index)
                }
            )
        }
    }

    /**
     * Delivered on the main thread in posting order, only between onStart and onStop, while the
     * activity is registered. Every string other than "is_in_app_review" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: String) {
        when (event) {
            "is_in_app_review" -> {
                inAppReview()
            }
            else -> {}
        }
    }

    /**
     * Two asynchronous steps: request the review info, then launch the flow. A failure at either
     * step reports onInAppReviewFailed, and a completed launch calls trackPocChange.
     */
    private fun inAppReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request1 ->
            if (request1.isSuccessful) {
                val reviewInfo = request1.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    if (flow.isSuccessful) {
                        mainActivityViewModel.trackPocChange()
                    } else {
                        mainActivityViewModel.onInAppReviewFailed()
                    }
                }
            } else {
                mainActivityViewModel.onInAppReviewFailed()
            }
        }
    }

    private fun addToolbarListeners() {
        // The receiver is the current destination id, possibly null. On home the referrer is home
        // itself, and elsewhere it is the previous back stack entry's destination.
        beesToolbar.setOnSearchClickListener {
            navController.currentDestination?.id.apply {
                val lastPreviousDestinationId =
                    if (SegmentConstants.getScreenNameForDestination(this) == SegmentConstants.ScreenName.HOME.screenName) {
                        this
                    } else {
                        navController.previousBackStackEntry?.destination?.id
                    }

                mainActivityViewModel.navigateWithReferrer(
                    this,
                    lastPreviousDestinationId
                )
                baseAppActions.openCategory(
                    SegmentConstants.getScreenNameForDestination(this)
                )
            }
        }

        // Records the current destination before clearing the session.
        beesToolbar.setOnFilterClickListener {
            navController.currentDestination?.id.apply {
                mainActivityViewModel.setCurrentDestination(this)
                baseAppActions.clearSession()
            }
        }

        beesToolbar.truckOnClickListener = {
            baseAppActions.openCart()
        }

        beesToolbar.setOnCloseClickListener {
            baseAppActions.openBrowseModule()
        }

        beesToolbar.setOnSettingsClickListener {
            baseAppActions.setSettings()
        }

        // The tag check keeps a second account bottom sheet from opening while one is already
        // shown. Its selection callback is showCleanCart.
        baseAppActions.setOnDismissListener {
            supportFragmentManager.apply {
                if (findFragmentByTag("AccountSelectionBottomSheetFragment") == null) {
                    AccountSelectionBottomSheetFragment.newInstance(
                        accountItems, currentAccount, ::showCleanCart
                    ).show(supportFragmentManager, "AccountSelectionBottomSheetFragment")
                }
            }
        }
    }

    private fun handleObservables() {
        // distinctUntilChanged skips repeated equal accounts, so the menu is not rebuilt for the
        // same account.
        mainActivityViewModel.accountLive().distinctUntilChanged().observe(this) { account ->
            onReceiveAccountInformation(account)
        }

        // A null pair builds the menu with all-null ids.
        mainActivityViewModel.contractPairLive().observe(this) {
            onReceiveMultiContractAccountInformation(
                multiContractAccount = it?.first,
                contract = it?.second
            )
        }

        // The contract is selected even for a null account, but only a non-null account is saved.
        mainActivityViewModel.getDataSources().getMultiContractAccountRepository().multiContractAccount
            .distinctUntilChanged()
            .observe(this) { multiAccount ->
                mainActivityViewModel.selectContract(multiAccount)
                multiAccount?.let { mainActivityViewModel.saveContract(it) }
            }

        // Each time the activity reaches STARTED, the stores are loaded.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.loadStores()
            }
        }

        handleToolbarObservables()

        mainActivityViewModel.selectedAccountLive().observe(this) { accountSelected ->
            accountSelected?.let {
                currentAccount = it
            }

            // The multi-contract account id is preferred, with the plain account id used when it
            // is absent.
            val accountLabel = accountSelected?.multiContractAccount?.accountId
                ?: accountSelected?.account?.accountId
            accountSelectionInteraction.onAccountSelected(accountSelected)

            // Outside the old home, the toolbar label is updated and the main screen is reopened.
            if (navController.currentDestination?.id != R.id.homeFragment) {
                updateBeesToolbar(accountLabel)
                baseAppActions.openMainScreen()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.loadStores()
            }
        }

        // The checkout data is cleared first, and then the view-model's flag is reset.
        mainActivityViewModel.clearCheckoutLive().observe(this) { shouldClearCheckout ->
            if (shouldClearCheckout) {
                checkoutStateRepository.clearAllData()
                mainActivityViewModel.resetCheckout()
            }
        }

        mainActivityViewModel.localeChangeLive().observe(this) { shouldRestart ->
            if (shouldRestart) {
                LocaleContextWrapper.wrap(
                    applicationContext, beesConfiguration.getLocale()
                )
                restartApp()
            }
        }

        // A requested POC change goes through the same cart check as a toolbar selection.
        mainActivityViewModel.changePocLive().observe(this) { account ->
            account?.let {
                showCleanCart(account)
            }
        }

        // Only rebuildMenuIfStoreChanged's comparison matters here, because no block is passed. An
        // unchanged store does nothing.
        mainActivityViewModel.storeIdLive().observe(this) { storeId ->
            mainActivityViewModel.setCurrentStoreId()
            rebuildMenuIfStoreChanged(storeId)
        }

        // The menu is rebuilt without deeplink handling, and then the optional onFinish handler
        // runs.
        mainActivityViewModel.menuRebuildLive().observe(this) {
            buildMenu(it.deliveryCenterId, it.vendorId, it.isAbiPoc, it.segmentId, false)
            it.onFinish?.let { handler ->
                handler()
            }
        }
    }

    private fun handleToolbarObservables() {
        // Selecting the account that is already current is ignored. The cast throws if the item's
        // data is not a NormalizedAccountModel.
        beesToolbar.accountLiveData.observe(this) {
            val accountId = it.id
            if (accountId != mainActivityViewModel.lastStoreId) mainActivityViewModel.onAccountSelectionClicked(
                it.data as NormalizedAccountModel
            )
        }
    }

    /**
     * "ENABLED" gives true and any other value gives false. A null anywhere along the chain gives
     * null, for example a store without features.
     */
    private fun isAbiPoc(storeInfo: StoreInfo?): Boolean? {
        return storeInfo?.currentStore?.configurations?.features?.miNegocio?.let { it == "ENABLED" }
    }

    /**
     * The account's fields feed buildMenu, and a null account passes all nulls.
     */
    private fun onReceiveAccountInformation(account: Account?) {
        buildMenu(
            account?.deliveryCenterId,
            account?.vendorId,
            account?.isAbiPoc,
            account?.subSegment
        )
    }

    /**
     * The ids come from the contract, while the isAbiPoc flag comes from the multi-contract
     * account's store info.
     */
    private fun onReceiveMultiContractAccountInformation(
        multiContractAccount: MultiContractAccount?,
        contract: Contract?
    ) {
        val abiPoc = isAbiPoc(multiContractAccount?.storeInfo)
        buildMenu(
            contract?.deliveryCenterId,
            contract?.vendorId,
            abiPoc,
            contract?.subSegment
        )
    }

    /**
     * Example: picking another account with 3 items in the cart while processing stores the screen
     * and shows the confirmation dialog. With 0 items, or a null count, the POC changes at once.
     * Picking the current account does nothing.
     */
    private fun showCleanCart(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>) {
        if (accountPocChange.first.accountId != mainActivityViewModel.lastStoreId) {
            val cartRecycleView = mainActivityViewModel.getCartCountLive().value ?: 0
            if (mainActivityViewModel.isProcessing() && cartRecycleView > 0) {
                mainActivityViewModel.setChangePocScreen(accountPocChange.second)
                callCreateQuestionAlertDialog(accountPocChange)
            } else {
                mainActivityViewModel.changePoc(accountPocChange)
            }
        }
    }

    /**
     * The assignment happens when the coroutine finishes, not when this method returns.
     */
    private fun updateBeesToolbarAccounts() {
        mainActivityViewModel.viewModelScope.launch {
            accountItems = mainActivityViewModel.refreshAccounts()
        }
    }

    private fun trackScreen() {
        analyticsTracker?.screen(name = "Bees Main Screen", properties = HashMap())
    }

    /**
     * The menu's top-level destinations show no up arrow. Toolbar navigation clicks go to the back
     * dispatcher, and the classic bar is wired even in DSM mode.
     */
    private fun setupNavController() {
        findNavController()?.let { controller ->
            baseAppActions.setNavController(controller)
            val appBarConfiguration = AppBarConfiguration(baseBeesBottomMenu.getTopLevelDestinationIds().toSet())
            beesToolbar.setupWithNavController(controller, appBarConfiguration)
            beesToolbar.setupBeesToolbarNavigation(controller, appBarConfiguration) {
                backPressedDispatcher.onBackPressed()
            }

            binding.bottomNavigation.setupWithNavController(controller)
        }
    }

    /**
     * The back-to-home section gets the fragment from baseAppActions. A null fragment leaves the
     * section empty.
     */
    private fun setupBackToBeesLayout() {
        val fragment = baseAppActions.getCurrentFragment()
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(
                    binding.backToBeesSection.id, it
                ).commit()
        }
    }

    private fun fetchData() {
        mainActivityViewModel.apply {
            loadAccounts()
            loadStores()
            loadMenu()
            loadStoreId()
            updateAccessManagementPendingRequestsFromCache()
        }
    }

    /**
     * Only clears the view-model's loading flag.
     */
    private fun updateAccessManagementPendingRequestsFromCache() {
        mainActivityViewModel.setLoading(false)
    }

    /**
     * The reload is skipped while loading. The last fragment in the nav host is then reopened
     * through baseAppActions.
     */
    override fun accountUpdatedSuccessfully() {
        mainActivityViewModel.apply {
            if (!isLoading()) {
                loadStores()
                loadAccounts()
            }
        }

        navHostFragment.childFragmentManager.fragments.lastOrNull()?.let {
            baseAppActions.openFragment(it)
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivityViewModel.onNavigationResume()
        // Adding the listener notifies it of the current destination once; it is removed right after
        navController.addOnDestinationChangedListener(listenerDestination)
        navController.removeOnDestinationChangedListener(listenerDestination)
    }

    /**
     * Falls back to the default handling when no controller is found.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController()?.navigateUp() ?: super.onSupportNavigateUp()
    }

    override fun onStart() {
        super.onStart()
        // The check guards against double registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Refreshes accountItems each time the activity starts.
        updateBeesToolbarAccounts()
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Example: stored id "A" with new id "B" stores "B" and runs the block through
     * runWithConfirmation. A null on either side, or "A" again, runs the block directly, if there
     * is one.
     */
    private fun rebuildMenuIfStoreChanged(storeId: String?, block: (() -> Unit)? = null) {
        val currentStoreId = mainActivityViewModel.storeId
        if (currentStoreId != null && storeId != null && storeId != currentStoreId) {
            mainActivityViewModel.storeId = storeId
            mainActivityViewModel.runWithConfirmation(block)
        } else {
            block?.invoke()
        }
    }

    /**
     * The first emitted user supplies the id, or null, for the alert. runCatching covers only
     * launching the coroutine, and failures it catches are logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkDNSError(exceptionMessage: NetworkUnavailableException) {
        runCatching {
            lifecycleScope.launch {
                val user = userRepository.getCurrentUser().firstOrNull()
                networkDNSErrorAlert.showIfNetworkDnsEnabled(this@MainActivity, user?.userID)
            }
        }.onFailure { e ->
            sdkLogs?.logError(
                "NetworkDNSErrorActivity", e.message, e
            )
        }
    }

    /**
     * Resyncs the menu selection with the current destination, and does nothing when there is
     * none.
     */
    internal fun updateBottomNavSelected() {
        navController.currentDestination?.let {
            baseBeesBottomMenu.onNavDestinationChanged(it)
        }
    }
}
