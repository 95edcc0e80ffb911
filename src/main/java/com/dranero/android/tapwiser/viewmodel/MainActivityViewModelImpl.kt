/*
 * Backs the main screen. It loads the current account, or the multi-contract account when that
 * mode is on, and detects switches between them. A real switch empties the cart, shows the
 * data-consent banner, publishes the new selection and refetches the access-management badge. It
 * also gates the MiNegocio and promotions entries, tracks analytics events and exposes cart count,
 * badge, menu, tab and locale-change state. Fields such as lastAccountId, multiContractAccountId,
 * storeId and multiContractAccount are shared state set by coroutines on viewModelScope. The
 * configuration checks read multiContractAccount, so loadAccounts or loadStoreId must fill it
 * first. Observers attached in init are detached in onCleared.
 */
package com.dranero.android.tapwiser.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementFeatureEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementPendingRequestsQuantityUseCase
import com.dranero.account.orchestrator.ui.accessmanagement.MyAccountAccessManagementBadgeListener
import com.dranero.account.orchestrator.ui.multilanguage.listener.MyAccountMultiLanguageListener
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.accountinfo.repository.AccountInfoRepository
import com.dranero.android.beesdatasource.datasource.cart.integration.CartBeesAppService
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.contract.repository.ContractRepository
import com.dranero.android.beesdatasource.datasource.minegocio.repository.MiNegocioRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Configurations
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import com.dranero.android.tapwiser.core.constants.SegmentConstants
import com.dranero.android.tapwiser.ui.main.menu.BeesMenuItem
import com.dranero.insights.core.isInsightsEnabled
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AccountChangeCallback
import unnamed.SelectedAccount
import unnamed.AnalyticsLogger
import unnamed.ChangePocNavigator
import unnamed.ContractResult
import unnamed.ConsentManager
import unnamed.FailureReasonLog
import unnamed.FeatureFlagProvider
import unnamed.MainActivityViewModel
import unnamed.NormalizedAccountModel
import unnamed.UriLog
import unnamed.ViewModelParams
import unnamed.asLiveData

import java.util.Locale

/**
 * viewModelParameters and accountSelectionAction are used only during construction. The first goes
 * to the superclass and the multi-contract flag, and the second gets this view model as its
 * listener.
 */
class MainActivityViewModelImpl(
    viewModelParameters: ViewModelParams,
    private val accountInfoRepository: AccountInfoRepository,
    private val cartBeesAppService: CartBeesAppService,
    private val sdkLogsDI: AnalyticsLogger,
    private val analyticsTracker: AnalyticsTracker?,
    accountSelectionAction: ChangePocNavigator,
    private val baseAppActions: BaseAppActions,
    private val paymentMethodsRepository: PaymentMethodRepository,
    private val userRepository: UserRepository,
    private val dataConsentUsage: ConsentManager,
    private val multiContractAccountRepository: MultiContractAccountRepository,
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val storeRepository: StoreRepository,
    internal val contractRepository: ContractRepository,
    private val getAccessManagementFeatureEnabledUseCase: GetAccessManagementFeatureEnabledUseCase,
    private val getAccessManagementPendingRequestsQuantityUseCase: GetAccessManagementPendingRequestsQuantityUseCase,
    private val myAccountAccountSelectionListener: MyAccountAccessManagementBadgeListener,
    private val myAccountMultiLanguageListener: MyAccountMultiLanguageListener,
    private val miNegocioRepository: MiNegocioRepository
) : MainActivityViewModel(viewModelParameters) {

    /**
     * Written only by loadMenu; stays false when the configs are null or reading them throws.
     */
    var salesRepresentativeEnabled: Boolean = false
    /**
     * Null until the first onNavigationResume, which records a baseline instead of signalling a
     * change.
     */
    private var currentLocale: Locale? = null

    /**
     * Read once from remote config at construction, so later flag changes are not seen here.
     * isMultiContractFlagEnabled instead asks sdkFeatureFlags on every call, and the two sources
     * can disagree.
     */
    override val isMultiContractEnabled: Boolean = viewModelParameters.getRemoteConfig().isFeatureEnabled(
        MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED
    )
    /**
     * Filled by loadAccounts when multi-contract is off. performAccountChange reads it to learn
     * whether the current account is an ABI POC.
     */
    val account = MutableLiveData<Account?>()
    /**
     * Set by loadAccounts in multi-contract mode and by loadStoreId. While it is null,
     * getCurrentConfigurations returns null, so the promotions and MiNegocio gates report false in
     * multi-contract mode.
     */
    val multiContractAccount = MutableLiveData<MultiContractAccount?>()
    /**
     * Acts as a one-shot event: onAccountSelectionClicked sets a pair and then posts null.
     */
    private val _accountPocChange = MutableLiveData<Pair<NormalizedAccountModel, ChangePocScreen>?>()
    val accountPocChange: LiveData<Pair<NormalizedAccountModel, ChangePocScreen>?> =
        _accountPocChange.asLiveData()
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.asLiveData()
    /**
     * Has no replay or buffer, so an emit with no active collector is dropped.
     */
    private val _refresh = MutableSharedFlow<Unit>()
    val refresh: SharedFlow<Unit> = _refresh.asSharedFlow()
    /**
     * Set to true by showDataConsentBanner on an account switch and back to false by
     * resetCheckout. It is exposed through clearCheckoutLive.
     */
    private val _dataConsentVisible = MutableLiveData<Boolean>()
    private val dataConsentVisible: LiveData<Boolean> = _dataConsentVisible.asLiveData()

    /**
     * Has two writers: the fetchTotalQuantity collection started in init and loadStores. The last
     * write wins.
     */
    private val _truckQuantity = MutableLiveData<Int>()
    val truckQuantity: LiveData<Int> = _truckQuantity

    /**
     * Holds the My Account badge count. totalRequestsObserver writes it, and clearCartCount resets
     * it to 0 through postValue.
     */
    private val _count = MutableLiveData<Int>()

    val count: LiveData<Int>
        get() = _count

    private val _menuItems = MutableStateFlow<List<BeesMenuItem>>(emptyList())
    val menuItems: StateFlow<List<BeesMenuItem>> = _menuItems.asStateFlow()

    /**
     * Holds the selected tab index, starting at 0.
     */
    private val _countState = MutableStateFlow(0)
    val countState: StateFlow<Int> = _countState.asStateFlow()
    /**
     * Stays empty until the first applyAccountChange. An empty value means no account has been
     * seen yet, so the first account never counts as a switch.
     */
    var lastAccountId: String = ""
    /**
     * Returns the account id recorded by applyAccountChange.
     */
    override val lastStoreId: String get() = lastAccountId
    /**
     * Filled asynchronously by setCurrentStoreId. It stays empty until that coroutine finishes, or
     * when there is no current store.
     */
    override var storeId: String = ""
    /**
     * Holds the account paired with its first contract, or null when saveContract cannot build a
     * lookup.
     */
    private val contractResult = MutableLiveData<Pair<MultiContractAccount?, Contract?>?>()
    /**
     * Updated only when the account or contract changes from one known id to another, never on the
     * first load.
     */
    private val _accountInfoState = MutableLiveData<SelectedAccount>()
    val accountInfoState: MutableLiveData<SelectedAccount> = _accountInfoState

    /**
     * Plays the same role for selectContract that lastAccountId plays for applyAccountChange.
     */
    var multiContractAccountId: String = ""
    private val _miNegocioEnabled = MutableLiveData<Boolean>()
    private val miNegocioEnabled: LiveData<Boolean> = _miNegocioEnabled.asLiveData()
    /**
     * Starts false and is recomputed only in loadStoreId.
     */
    private val _promotionsEnabled = MutableLiveData<Boolean>(false)
    private val promotionsEnabled: LiveData<Boolean> = _promotionsEnabled

    /**
     * The observer is kept as a field so onCleared can remove the same instance. observeForever
     * has no lifecycle to detach it.
     */
    private val totalRequestsObserver = Observer<Int> {
        _count.value = it
    }
    /**
     * A language change from the My Account listener feeds the same _loading signal that
     * onNavigationResume sets.
     */
    private val languageChangedObserver = Observer<Boolean> {
        _loading.value = it
    }
    /**
     * Internal visibility lets code in the same module post to it. This class only exposes it
     * through menuRebuildLive.
     */
    internal val contractResultSource = MutableLiveData<ContractResult>()
    private val _isLoading = MutableLiveData(false)
    private val _canChangePoc = MutableLiveData(false)
    /**
     * Holds at most one access-management collector. Each fetch cancels the previous one before
     * launching a new one.
     */
    private var accessManagementJob: Job? = null

    /**
     * Runs in this order: register as the account-selection listener, start the store-id lookup,
     * attach both forever-observers, then collect the cart quantity.
     */
    init {
        accountSelectionAction.setListener(this)
        setCurrentStoreId()
        myAccountAccountSelectionListener.totalOfAccessManagementPendingRequests.observeForever(
            totalRequestsObserver
        )
        myAccountMultiLanguageListener.onLanguageChanged.observeForever(languageChangedObserver)
        // This collection runs until viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch {
            cartBeesAppService.fetchTotalQuantity().collect {
                _truckQuantity.value = it
            }
        }
    }

    override fun clearCheckoutLive(): LiveData<Boolean> {
        return dataConsentVisible
    }

    /**
     * Returns the configurations of the storeList entry whose id equals currentStore's id. For
     * example, with stores [A, B] and current B, it returns B's configurations. It returns null
     * when nothing is loaded, there is no current store or no entry matches.
     */
    private fun getCurrentConfigurations(): Configurations? {
        val storeInfo = multiContractAccount.value?.storeInfo
        val currentStoreId = storeInfo?.currentStore?.id
        return storeInfo?.storeList?.firstOrNull { it.id == currentStoreId }?.configurations
    }

    /**
     * Outside multi-contract mode it always returns true. In multi-contract mode only the exact
     * string "ENABLED" passes, and a null or any other value gives false.
     */
    private fun isMiNegocioFeatureEnabled(): Boolean {
        if (!isMultiContractEnabled) return true
        val config = getCurrentConfigurations()?.features?.miNegocio
        return config == "ENABLED"
    }

    private fun isMultiContractFlagEnabled(): Boolean {
        return sdkFeatureFlags.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)
    }

    /**
     * Signals only real changes after the baseline. For example, en then en does nothing, while en
     * then es sets _loading to true. This method never sets it back to false.
     */
    override fun onNavigationResume() {
        val locale = getCurrentLocale()
        val previousLocale = currentLocale
        if (previousLocale == null) {
            currentLocale = locale
            return
        }
        if (previousLocale != locale) {
            currentLocale = locale
            _loading.value = true
        }
    }

    /**
     * postValue applies the 0 later on the main thread, not immediately.
     */
    fun clearCartCount() {
        _count.postValue(0)
    }

    override fun getMiNegocioEnabledLive(): LiveData<Boolean> {
        return miNegocioEnabled
    }

    private fun getCurrentLocale(): Locale {
        return getCurrentSession().getLocalization().getLocale()
    }

    /**
     * The result is false when the configuration gate fails, or when both the repository and the
     * insights check say no. Otherwise it is true unless partner store is enabled.
     * Short-circuiting skips the repository call when the gate fails and skips insights when the
     * repository says yes. Null ids become "" only for the repository, while insights gets the raw
     * values.
     */
    override fun selectDeliveryCenter(
        deliveryCenterId: String?,
        vendorId: String?,
        isAbiPoc: Boolean?,
        segmentId: String?
    ) {
        viewModelScope.launch {
            val shouldShow = isMiNegocioFeatureEnabled() && (
                miNegocioRepository.isMiNegocioEnabled(
                    deliveryCenterId ?: "",
                    segmentId ?: "",
                    vendorId ?: ""
                ) || isInsightsEnabled(deliveryCenterId, vendorId, isAbiPoc, segmentId)
                )
            if (!shouldShow) {
                _miNegocioEnabled.value = false
                return@launch
            }
            _miNegocioEnabled.value = !baseAppActions.isPartnerStoreEnabled()
        }
    }

    override fun isPromotionsEnabledLive(): LiveData<Boolean> {
        return promotionsEnabled
    }

    /**
     * Hands the account to baseAppActions in a coroutine, so the update completes after this
     * method returns.
     */
    fun setAccountState(account: Account?) {
        viewModelScope.launch {
            baseAppActions.updateAccount(account)
        }
    }

    /**
     * Uses the same gate as MiNegocio but reads the promotions feature. It reflects whatever
     * multiContractAccount holds at call time.
     */
    override fun isPromotionsEnabled(): Boolean {
        if (!isMultiContractEnabled) return true
        val config = getCurrentConfigurations()?.features?.promotions
        return config == "ENABLED"
    }

    /**
     * Tracking is skipped only when both the target and the current account are ABI POCs. After
     * that, the stored payment selection is cleared, the account is selected and the home screen
     * is refreshed.
     */
    override fun performAccountChange(
        accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>,
        callback: AccountChangeCallback?
    ) {
        if (accountPocChange.first.isAbiPoc) {
            // Only tracked when the current account is not an ABI POC as well
            if (account.value?.isAbiPoc != true) {
                trackPartnerStoreSwitched(accountPocChange)
            }
        } else {
            trackPartnerStoreSwitched(accountPocChange)
        }
        paymentMethodsRepository.clearAllPaymentSelected()
        selectAccount(accountPocChange.first, callback = callback)
        baseAppActions.refreshHome()
    }

    /**
     * Takes only the first emission. storeId becomes "" when there is no account or no current
     * store.
     */
    override fun setCurrentStoreId() {
        viewModelScope.launch {
            val currentAccount = userRepository.getCurrentMultiContractAccount().first()
            storeId = currentAccount?.storeInfo?.getCurrentStoreDetails()?.id ?: ""
        }
    }

    override fun resetCheckout() {
        _dataConsentVisible.value = false
    }

    fun trackCleanCartAlertDismissed() {
        analyticsTracker?.track(CleanCartAlertDismissedTracker)
    }

    /**
     * Negative indices are ignored. For example, -1 keeps the previous tab.
     */
    override fun setSelectedTab(tempTabIndex: Int) {
        if (tempTabIndex >= 0) {
            _countState.value = tempTabIndex
        }
    }

    /**
     * Builds a (from, to) pair. With the flag on, it pairs the current store id with the current
     * store id of the repository account matching the target's accountId. With the flag off, it
     * pairs the two vendor ids. Any missing value becomes "".
     */
    fun trackPartnerStoreSwitched(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>) {
        viewModelScope.launch {
            val storeIds: Pair<String, String> = if (isMultiContractFlagEnabled()) {
                val currentStore = userRepository.getCurrentMultiContractAccount().firstOrNull()
                    ?.storeInfo?.currentStore?.id ?: ""
                val newStore = multiContractAccountRepository.getAccounts().firstOrNull {
                    it.accountId == accountPocChange.first.accountId
                }?.storeInfo?.currentStore?.id ?: ""
                currentStore to newStore
            } else {
                val currentVendorId = userRepository.getCurrentAccount().firstOrNull()?.vendorId ?: ""
                val newVendorId = accountPocChange.first.vendor?.vendorId ?: ""
                currentVendorId to newVendorId
            }
            analyticsTracker?.track(PartnerStoreSwitchedTracker(storeIds, accountPocChange))
        }
    }

    override fun setMenuItems(beesMenuItems: List<BeesMenuItem>) {
        _menuItems.value = beesMenuItems
    }

    /**
     * Trace with lastAccountId "": account A is not a switch, and lastAccountId becomes A. Account
     * B then clears the cart, shows the banner, publishes B and stores B. A repeat of B only
     * refetches and updates the state. A null account after A counts as a switch and resets
     * lastAccountId to "". The badge fetch and setAccountState run on every emission.
     */
    private fun applyAccountChange(account: Account?) {
        val isDifferentAccount =
            lastAccountId.isNotEmpty() && !account?.accountId.equals(lastAccountId)
        if (isDifferentAccount) {
            clearCart()
            showDataConsentBanner()
            _accountInfoState.value = SelectedAccount(account = account)
        }
        fetchAccountAccessManagementRequests(false)
        if (lastAccountId.isEmpty() || isDifferentAccount) {
            lastAccountId = account?.accountId ?: ""
        }
        setAccountState(account)
    }

    /**
     * Matches the deep link's "store" parameter against store names, ignoring case. If it matches
     * a store other than the current one, that store becomes current and onContinue gets its id.
     * If there is no usable match and a name was given, onFailure gets the name. Every other case,
     * including a match with the current store or no store info, ends in onContinue(null).
     */
    override fun uploadImage(
        deepLinkUri: Uri?,
        onContinue: (String?) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        viewModelScope.launch {
            val storeInfo = userRepository.getCurrentMultiContractAccount().first()?.storeInfo
            if (storeInfo != null) {
                val storeName = deepLinkUri?.getQueryParameter("store")
                val store = storeInfo.storeList?.firstOrNull {
                    it.name.equals(storeName, ignoreCase = true)
                }
                val currentStoreId = storeInfo.getCurrentStoreDetails()?.id
                if (store != null && currentStoreId != null) {
                    if (currentStoreId != store.id) {
                        userRepository.setCurrentStore(store.id)
                        onContinue(store.id)
                        return@launch
                    }
                } else if (!storeName.isNullOrEmpty()) {
                    onFailure(storeName)
                    return@launch
                }
            }
            onContinue(null)
        }
    }

    override fun resetState() {
        analyticsTracker?.track(CleanCartAlertCancelledTracker)
    }

    /**
     * The tracked vendorId is the current store id when the flag is on, and "" otherwise.
     */
    override fun setChangePocScreen(changePocScreen: ChangePocScreen) {
        viewModelScope.launch {
            val vendorId = if (isMultiContractFlagEnabled()) {
                userRepository.getCurrentMultiContractAccount().firstOrNull()
                    ?.storeInfo?.currentStore?.id ?: ""
            } else {
                ""
            }
            analyticsTracker?.track(CleanCartDialogDisplayedTracker(changePocScreen, vendorId))
        }
    }

    override fun setSearchQuery(failuredReason: String) {
        sdkLogsDI.trackDeeplinkEvent(FailureReasonLog(failuredReason))
    }

    override fun setImageUri(imageUri: Uri?) {
        sdkLogsDI.trackDeeplinkEvent(UriLog(imageUri))
    }

    /**
     * Maps the navigation destination to a screen name before tracking the filter click.
     */
    override fun setCurrentDestination(currentDestination: Int?) {
        val screenName = SegmentConstants.getScreenNameForDestination(currentDestination)
        analyticsTracker?.track(FilterClickedTracker(screenName))
    }

    override fun onInAppReviewFailed() {
        viewModelScope.launch {
            analyticsTracker?.track(InAppRatingLoadFailedTracker)
        }
    }

    override fun trackPocChange() {
        viewModelScope.launch {
            analyticsTracker?.track(InAppRatingViewedTracker)
        }
    }

    /**
     * Tracks both the referrer screen and the current screen, each mapped from its destination id.
     */
    override fun navigateWithReferrer(currentDestination: Int?, referrerDestination: Int?) {
        val screenName = SegmentConstants.getScreenNameForDestination(currentDestination)
        val referrerScreenName = SegmentConstants.getScreenNameForDestination(referrerDestination)
        analyticsTracker?.track(ProductsSearchStartedTracker(referrerScreenName, screenName, this))
    }

    /**
     * Stores the account before computing promotions, because isPromotionsEnabled reads
     * multiContractAccount.
     */
    override fun loadStoreId() {
        viewModelScope.launch {
            multiContractAccount.value =
                userRepository.getCurrentMultiContractAccount().first()
            _promotionsEnabled.value = isPromotionsEnabled()
        }
    }

    /**
     * Works like applyAccountChange for contracts, but without clearing the cart or showing the
     * consent banner. The badge fetch runs before the comparison, and runs on every call.
     */
    override fun selectContract(contract: MultiContractAccount?) {
        val isDifferentContract =
            multiContractAccountId.isNotEmpty() && !contract?.accountId.equals(multiContractAccountId)
        fetchAccountAccessManagementRequests(false)
        if (isDifferentContract) {
            _accountInfoState.value = SelectedAccount(multiContractAccount = contract)
        }
        if (multiContractAccountId.isEmpty() || isDifferentContract) {
            multiContractAccountId = contract?.accountId ?: ""
        }
    }

    override fun storeIdLive(): LiveData<String> {
        return storeRepository.storeChanged
    }

    /**
     * Tracks the dismissal of the clean-cart alert, then performs the change with the given
     * callback.
     */
    override fun changeAccount(
        accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>,
        callback: AccountChangeCallback?
    ) {
        trackCleanCartAlertDismissed()
        performAccountChange(accountPocChange, callback)
    }

    /**
     * Returns the Job so the caller can wait for or cancel it. Refresh is emitted only when the
     * preference center exists, a user is present and consent was given. The notification is then
     * marked viewed, even if no one collected the emission.
     */
    override fun onLoadingDismissed(): Job {
        return viewModelScope.launch {
            if (!dataConsentUsage.isPreferenceCenterAvailable()) return@launch
            val currentUser = getCurrentSession().getUserRepository().getCurrentUser().first()
                ?: return@launch
            if (dataConsentUsage.isUserConsentGiven(currentUser.userID)) {
                _refresh.emit(Unit)
                dataConsentUsage.setDataConsentNotificationViewed(currentUser.userID)
            }
        }
    }

    /**
     * setValue delivers the pair to current observers. The posted null then clears it, so an
     * observer attaching later gets null instead of a replay, and observers must ignore null.
     */
    override fun onAccountSelectionClicked(
        normalizedAccountModel: NormalizedAccountModel,
        changePocScreen: ChangePocScreen
    ) {
        _accountPocChange.value = normalizedAccountModel to changePocScreen
        _accountPocChange.postValue(null)
    }

    /**
     * Detaching here drops the listeners' references to this view model, which observeForever
     * would otherwise keep.
     */
    override fun onCleared() {
        super.onCleared()
        myAccountAccountSelectionListener.totalOfAccessManagementPendingRequests.removeObserver(
            totalRequestsObserver
        )
        myAccountMultiLanguageListener.onLanguageChanged.removeObserver(languageChangedObserver)
    }

    /**
     * Zeroes the badge, then replaces any previous collector so only one fetch loop stays active.
     */
    override fun fetchAccountAccessManagementRequests(forceRefresh: Boolean) {
        clearCartCount()
        accessManagementJob?.cancel()
        accessManagementJob = viewModelScope.launch {
            // This keeps collecting until the next call or the end of the view model's lifetime,
            // and every true emission triggers another fetch.
            getAccessManagementFeatureEnabledUseCase.isEnabled().collect { isEnabled ->
                if (isEnabled) {
                    getAccessManagementPendingRequestsQuantityUseCase(forceRefresh)
                }
            }
        }
    }

    /**
     * The branch uses the construction-time flag. Each collector runs until the scope ends, so
     * calling this twice handles every emission twice. onEach updates the LiveData before the
     * change logic runs.
     */
    override fun loadAccounts() {
        if (!isMultiContractEnabled) {
            viewModelScope.launch {
                getCurrentSession().getUserRepository().getCurrentAccount()
                    .onEach { account.value = it }
                    .collect { applyAccountChange(it) }
            }
        } else {
            viewModelScope.launch {
                getCurrentSession().getUserRepository().getCurrentMultiContractAccount()
                    .onEach { multiContractAccount.value = it }
                    .collect { selectContract(it) }
            }
        }
    }

    /**
     * Any exception is swallowed and the previous value is kept. A null config chain gives false.
     */
    override fun loadMenu() {
        runCatching {
            salesRepresentativeEnabled =
                accountInfoRepository.getConfigs()?.header?.featureShowSalesRepresentativeEnabled
                    ?: false
        }
    }

    /**
     * Gated by the per-call feature flag. A failure or a null cart list gives 0, which overwrites
     * the quantity from the init collector.
     */
    override fun loadStores() {
        if (!isMultiContractFlagEnabled()) return
        viewModelScope.launch {
            val totalQuantity = runCatching {
                cartBeesAppService.fetchMultipleCarts()?.totalItemsQuantity ?: 0
            }.getOrDefault(0)
            _truckQuantity.value = totalQuantity
        }
    }

    fun getContractPair(): MutableLiveData<Pair<MultiContractAccount?, Contract?>?> {
        return contractResult
    }

    /**
     * Needs both the account id and the current store's vendorId. Without them, null is set at
     * once. Otherwise the lookup runs asynchronously and pairs the account with its first
     * contract. For example, contracts [c1, c2] give (account, c1), and an empty list gives
     * (account, null).
     */
    override fun saveContract(account: MultiContractAccount?) {
        val accountId = account?.accountId
        val vendorId = account?.storeInfo?.getCurrentStoreDetails()?.vendorId
        if (accountId != null && vendorId != null) {
            viewModelScope.launch {
                val contracts = contractRepository.getContractsByVendorId(accountId, vendorId)
                getContractPair().value = account to contracts.firstOrNull()
            }
            return
        }
        getContractPair().value = null
    }

    /**
     * Deletes every cart item in a coroutine, so the call returns before the cart is empty.
     */
    fun clearCart() {
        viewModelScope.launch {
            cartBeesAppService.deleteAll()
        }
    }

    /**
     * The collection never completes, so onFinish runs once per emission, not just once.
     */
    override fun getContractStore(onFinish: () -> Unit) {
        viewModelScope.launch {
            userRepository.getCurrentMultiContractAccount().collect { currentAccount ->
                saveContract(currentAccount)
                onFinish()
            }
        }
    }

    fun showDataConsentBanner() {
        _dataConsentVisible.value = true
    }

    override fun accountLive(): LiveData<Account?> = account

    override fun selectedAccountLive(): LiveData<SelectedAccount> = accountInfoState

    override fun contractPairLive(): LiveData<Pair<MultiContractAccount?, Contract?>?> = getContractPair()

    override fun changePocLive(): LiveData<Pair<NormalizedAccountModel, ChangePocScreen>?> = accountPocChange

    override fun localeChangeLive(): LiveData<Boolean> = loading

    override fun dataConsentRequests(): SharedFlow<Unit> = refresh

    override fun getCartCountLive(): LiveData<Int> = truckQuantity

    override fun getMyAccountBadgeLive(): LiveData<Int> = count

    override fun getMenuItemsFlow(): StateFlow<List<BeesMenuItem>> = menuItems

    override fun getSelectedTabFlow(): StateFlow<Int> = countState

    override fun menuRebuildLive(): LiveData<ContractResult> = contractResultSource

    /**
     * With multi-contract, each change of the current account's store posts the store's contract
     * (delivery center, vendor, segment) for the menu to be rebuilt, then reloads the cart count.
     */
    override fun getAreStoreAvailableFlow(): Flow<MultiContractAccount?> {
        if (!isMultiContractEnabled) return emptyFlow()
        // One collector is created per call and shared by every collection of the returned flow.
        // The flow is cold, so emit runs only while it is being collected.
        val collector = ContractStoreCollector(this, ::loadStores)
        return userRepository.getCurrentMultiContractAccount().onEach { collector.emit(it) }
    }

    override fun setAccountLabel(accountLabel: String?) {
        baseAppActions.setAccountLabel(false, accountLabel)
    }

    /**
     * Lists every repository account, marking as selected the one whose accountId equals the
     * current multi-contract account's id.
     */
    override suspend fun refreshAccounts(): List<AccountItem<NormalizedAccountModel>> {
        val current = userRepository.getCurrentMultiContractAccount().firstOrNull()?.accountId
        return multiContractAccountRepository.getAccounts().map {
            val model = NormalizedAccountModel.fromMultiContractAccount(it)
            AccountItem(id = model.accountId, title = model.name, subtitle = model.nickname, data = model, isSelected = model.accountId == current)
        }
    }

    override fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    override fun isLoading(): Boolean = _isLoading.value == true

    override fun getIsLoadingLive(): LiveData<Boolean> = _isLoading

    override fun canChangePoc(): Boolean = _canChangePoc.value == true

    override fun getContractStateLive(): LiveData<Boolean> = _canChangePoc

    /** Every change of POC empties the cart (applyAccountChange), so a cart with items asks first. */
    override fun isProcessing(): Boolean = true

    /**
     * Leaves out the callback, relying on the parameter's default, and, unlike changeAccount, does
     * not track an alert dismissal.
     */
    override fun changePoc(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>) {
        performAccountChange(accountPocChange)
    }

    /**
     * Goes through changeAccount, so the dismissal is tracked before the change is performed.
     */
    override fun onChangePocConfirmed(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>) {
        changeAccount(accountPocChange)
    }

    /**
     * Runs the block at once without asking for confirmation; a null block does nothing.
     */
    override fun runWithConfirmation(block: (() -> Unit)?) {
        block?.invoke()
    }
}
