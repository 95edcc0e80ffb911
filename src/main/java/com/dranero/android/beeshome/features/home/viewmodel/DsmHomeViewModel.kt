/*
 * Backs the home screen. It collects the unified account info into a top-navigation state and
 * several store fields, loads the home sections once, and sends one-shot view actions. Those
 * actions tell the UI to show the hosted quick order, featured offers and top deals, to scroll, or
 * to open registration. The UI hands the hosted composable content back, and it is kept in
 * separate state flows. Register checks and analytics read fields that only fill in after the
 * account info flow emits, so calls made before that see defaults. Analytics events go through a
 * lazily created, nullable segment tracker.
 */
package com.dranero.android.beeshome.features.home.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.home.presentation.HomeSections
import com.dranero.android.beeshome.features.home.usecase.NewProductsEnabledUseCase
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.AccountSwitcher
import com.segment.generated.BeesLogoClicked
import com.segment.generated.HomepageRegisterToBuyStarted
import com.segment.generated.HomepageRegisterToBuyViewed
import com.segment.generated.StorefrontBackIconClicked
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.GetAccountIdForQuickOrderUseCase
import unnamed.GetUnifiedAccountInfoUseCase
import unnamed.OptimizelyFeatureFlag

/**
 * storeRepository is not kept as a property; it is used only to build storeChangedFlow.
 */
class DsmHomeViewModel(
    private val homeActions: HomeActions,
    private val browseFlags: BrowseFlags,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val userRepository: UserRepository,
    private val sdkAnalytics: SDKAnalyticsDI,
    private val accountUseCase: AccountUseCase,
    private val getHomeSectionsUseCase: GetHomeSectionsUseCase,
    private val newProductsEnabledUseCase: NewProductsEnabledUseCase,
    private val getUnifiedAccountInfoUseCase: GetUnifiedAccountInfoUseCase,
    private val getAccountIdForQuickOrderUseCase: GetAccountIdForQuickOrderUseCase,
    private val accountRelationshipsUseCase: AccountRelationshipsUseCase,
    storeRepository: StoreRepository
) : ViewModel() {

    /**
     * One-shot commands sent on viewActionFlow. That shared flow has no replay or buffer, so an
     * action emitted while nothing collects is dropped, and emit suspends until every current
     * collector has received it.
     */
    sealed class ViewAction {
        object ShowFeaturedOffersView : ViewAction()
        data class ScrollTo(val position: Int) : ViewAction()
        data class ShowTopDealsView(val isSimpleLoading: Boolean) : ViewAction()
        /**
         * Emitted only with a non-null, non-empty account id taken from the quick order use case.
         */
        data class ShowQuickOrderView(val accountId: String) : ViewAction()
        /**
         * Built by openRegister; the names fall back to empty strings when account info has not
         * been collected yet.
         */
        data class GoToRegister(
            val document: String,
            val businessName: String,
            val vendorName: String,
            val vendorId: String
        ) : ViewAction()
    }

    /**
     * equals and hashCode depend only on unifiedAccountInfo. Because of that, re-emitting equal
     * account info through MutableStateFlow.update is conflated and does not notify collectors
     * again.
     */
    data class TopNavigationState(
        val unifiedAccountInfo: UnifiedAccountInfo? = null
    ) {
        fun withAccountInfo(unifiedAccountInfo: UnifiedAccountInfo?): TopNavigationState {
            return TopNavigationState(
                unifiedAccountInfo = unifiedAccountInfo
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as TopNavigationState

            return this.unifiedAccountInfo == other.unifiedAccountInfo
        }

        override fun hashCode(): Int {
            // A null unifiedAccountInfo hashes to 0 through Kotlin's nullable hashCode.
            return this.unifiedAccountInfo.hashCode()
        }
    }

    /**
     * The content lambda is compared with its own equals, which is identity for a lambda that does
     * not override it. Passing the same instance again is a no-op for the state flow; any new
     * instance counts as a change.
     */
    data class QuickOrderState(
        val quickOrderContent: (@Composable () -> Unit)? = null
    ) {

        fun withContent(quickOrderContent: (@Composable () -> Unit)?): QuickOrderState {
            return QuickOrderState(quickOrderContent)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as QuickOrderState

            return this.quickOrderContent == other.quickOrderContent
        }

        override fun hashCode(): Int {
            return this.quickOrderContent.hashCode()
        }
    }

    /**
     * Same comparison rule as QuickOrderState: only the identity of the featured offers lambda
     * decides whether collectors see an update.
     */
    data class FeaturedOffersState(
        val featuredOffersContent: (@Composable () -> Unit)? = null
    ) {
        fun withContent(featuredOffersContent: (@Composable () -> Unit)?): FeaturedOffersState {
            return FeaturedOffersState(featuredOffersContent)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as FeaturedOffersState

            return this.featuredOffersContent == other.featuredOffersContent
        }

        override fun hashCode(): Int {
            return this.featuredOffersContent.hashCode()
        }
    }

    data class TopDealsState(
        val topDealsContent: (@Composable () -> Unit)? = null
    ) {
        fun withContent(topDealsContent: (@Composable () -> Unit)?): TopDealsState {
            return TopDealsState(topDealsContent)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This javaClass comparison also returns false for a null other, matching the class
            // check used by the sibling states.
            if (javaClass != other?.javaClass) return false

            other as TopDealsState

            return this.topDealsContent == other.topDealsContent
        }

        override fun hashCode(): Int {
            return this.topDealsContent.hashCode()
        }
    }

    /**
     * Stays false until checkNewProductsFeature replaces it with the use case result.
     */
    data class NewProductsCarouselState(
        val isNewProductsEnabled: Boolean = false
    )

    /**
     * Overwritten with the current store id on every account emission, and also settable through
     * setStoreId. Every analytics event here attaches it, and it may be null.
     */
    private var storeId: String? = null

    /**
     * Current store from the latest account emission; null before the first emission or when that
     * emission has no store info.
     */
    private val currentState = MutableStateFlow<Store?>(null)
    val currentStateFlow = currentState.asStateFlow()

    /**
     * Stays UNKNOWN until updateRegisterStatus or setRegisterStatus sets it. isRegisterAvailable
     * only tracks the viewed event when this is REGISTER.
     */
    private var registerStatus: AccountRelationshipsUseCase.RegisterStatus = AccountRelationshipsUseCase.RegisterStatus.UNKNOWN

    private var isAbiStore: Boolean = false
    /**
     * First entry of the latest store list; openRegister uses its name as the vendor name.
     */
    private var listStore: Store? = null
    /**
     * Latest account name; openRegister sends it as the business name.
     */
    private var fullNameCurrentAccount: String? = null

    /**
     * Compose state so the UI recomposes on change; callers only get the read-only State from
     * getErrorState.
     */
    private val errorState: MutableState<Boolean> = mutableStateOf(false)
    fun getErrorState(): State<Boolean> = errorState

    /**
     * Created on first use. It is nullable, so each track call goes through a safe call and
     * silently does nothing when the SDK returns no tracker.
     */
    val segmentTracker: AnalyticsTracker? by lazy {
        sdkAnalytics.segment()
    }

    private val _newProductsStateFlow = MutableStateFlow(
        DsmHomeViewModel.NewProductsCarouselState()
    )
    val newProductsStateFlow = _newProductsStateFlow.asStateFlow()

    private val _topNavigationStateFlow = MutableStateFlow(TopNavigationState())
    val topNavigationStateFlow = _topNavigationStateFlow.asStateFlow()

    /**
     * Converts the repository's store-changed LiveData to a Flow for collectors; the view model
     * does not collect it itself.
     */
    val storeChangedFlow = storeRepository.storeChanged.asFlow()

    private val _quickOrderStateFlow = MutableStateFlow(QuickOrderState())
    val quickOrderStateFlow = _quickOrderStateFlow.asStateFlow()

    private val _featuredOffersFlow = MutableStateFlow(FeaturedOffersState())
    val featuredOffersFlow = _featuredOffersFlow.asStateFlow()

    private val _topDealsStateFlow = MutableStateFlow(TopDealsState())
    val topDealsStateFlow = _topDealsStateFlow.asStateFlow()

    private val _viewActionFlow = MutableSharedFlow<ViewAction>()
    val viewActionFlow: SharedFlow<ViewAction> = _viewActionFlow.asSharedFlow()

    /**
     * Starts as an empty section list and is replaced once fetchHomeSection's use case returns.
     */
    private val _homeSections = MutableStateFlow(HomeSections(emptyList()))
    val homeSectionsFlow = _homeSections.asStateFlow()

    /**
     * The loading state that the hosted top deals are built with; the home sets it once its
     * sections and components are requested.
     */
    private var loadingState: LoadingState = LoadingState.FULL_LOADING

    /**
     * Kept so a rebuild can cancel the previous coroutine first. Without that, two account
     * collectors or two pending emits could run at once. Quick order keeps no job and is never
     * cancelled.
     */
    private var homeLoadingJob: Job? = null
    private var featuredOffersLoadingJob: Job? = null
    private var topDealsLoadingJob: Job? = null

    init {
        // Account collection starts before the section fetch; both run as independent coroutines
        // on viewModelScope.
        buildHome()
        fetchHomeSection()
        // Every scroll-to-top event from the home actions scrolls the home back to the first position
        viewModelScope.launch {
            homeActions.getEvents().collect {
                _viewActionFlow.emit(ViewAction.ScrollTo(0))
            }
        }
    }

    /**
     * collectAccountInfo keeps suspending while the account flow stays active, so this job is
     * long-lived. Cancelling it first keeps at most one collector.
     */
    fun buildHome() {
        homeLoadingJob?.cancel()

        homeLoadingJob = viewModelScope.launch {
            collectAccountInfo()
        }
    }

    fun buildFeaturedOffers() {
        featuredOffersLoadingJob?.cancel()

        featuredOffersLoadingJob = viewModelScope.launch {
            _viewActionFlow.emit(ViewAction.ShowFeaturedOffersView)
        }
    }

    /**
     * Only the first value of the account id flow is used. A null or empty id emits nothing, so
     * the quick order view is never requested.
     */
    fun buildQuickOrder() {
        viewModelScope.launch {
            getAccountIdForQuickOrderUseCase().first()?.let {
                if (it.isNotEmpty()) {
                    _viewActionFlow.emit(ViewAction.ShowQuickOrderView(it))
                }
            }
        }
    }

    /**
     * The flag is read when the coroutine runs. SIMPLE_LOADING maps to isSimpleLoading true and
     * FULL_LOADING to false; with the flag off, nothing is emitted.
     */
    fun buildTopDeals(state: LoadingState) {
        topDealsLoadingJob?.cancel()

        topDealsLoadingJob = viewModelScope.launch {
            if (browseFlags.topDealsEnabled) {
                _viewActionFlow.emit(ViewAction.ShowTopDealsView(state == LoadingState.SIMPLE_LOADING))
            }
        }
    }

    /**
     * Only affects the next loadHomeComponents call; a top deals view already shown keeps its old
     * mode.
     */
    fun setLoadingState(state: LoadingState) {
        loadingState = state
    }

    /** The home window's height in dp, as the home layout last measured it. */
    private var windowHeight: Int = 0

    fun setWindowHeightDp(heightDp: Int) {
        windowHeight = heightDp
    }

    /**
     * Requests the hosted components (quick order, featured offers, top deals).
     */
    fun loadHomeComponents() {
        // Each of the three launches its own coroutine. Quick order first suspends on the account
        // id flow, so its action can reach the UI after the featured offers and top deals actions.
        buildQuickOrder()
        buildFeaturedOffers()
        buildTopDeals(loadingState)
    }

    /**
     * Replaces the held content wholesale; passing null clears it for collectors.
     */
    fun updateFeaturedOffers(featuredOffersContent: (@Composable () -> Unit)?) {
        _featuredOffersFlow.update {
            it.withContent(featuredOffersContent)
        }
    }

    fun updateQuickOrder(quickOrderContent: (@Composable () -> Unit)?) {
        _quickOrderStateFlow.update {
            it.withContent(quickOrderContent)
        }
    }

    fun updateTopDeals(topDealsContent: (@Composable () -> Unit)?) {
        _topDealsStateFlow.update {
            it.withContent(topDealsContent)
        }
    }

    fun navigateTo(referrerScreen: String) {
        homeActions.navigateTo(referrerScreen)
    }

    fun getRegisterStatus(): AccountRelationshipsUseCase.RegisterStatus = registerStatus

    fun getStoreId(): String? = storeId

    /**
     * Depends only on the register-to-buy flag, not on the store type or the register status.
     */
    fun isStoreBrowsable(): Boolean {
        return browseFlags.isRegisterToBuyComponentEnabled
    }

    fun setRegisterStatus(status: AccountRelationshipsUseCase.RegisterStatus) {
        registerStatus = status
    }

    fun setStoreId(id: String?) {
        storeId = id
    }

    fun setErrorState(error: Boolean) {
        errorState.value = error
    }

    /**
     * Has a side effect. For example, with isAbiStore true, the flag on and status REGISTER, it
     * tracks a viewed event and returns true. With status UNKNOWN it returns true without
     * tracking, and it tracks again on every qualifying call.
     */
    fun isRegisterAvailable(): Boolean {
        val shouldShowRegister = isAbiStore && browseFlags.isRegisterToBuyComponentEnabled
        if (shouldShowRegister && registerStatus == AccountRelationshipsUseCase.RegisterStatus.REGISTER) {
            trackAlertRegisterViewed()
        }
        return shouldShowRegister
    }

    /**
     * The account name comes from the latest top-navigation state, so it is null before the first
     * account emission.
     */
    fun trackAccountSwitcher() {
        segmentTracker?.track {
            accountSwitcher(
                AccountSwitcher.Builder()
                    .valueStream("")
                    .pocName(_topNavigationStateFlow.value.unifiedAccountInfo?.accountName)
                    .referrer("Homepage")
                    .screenName("Homepage")
                    .storeId(storeId)
                    .build()
            )
        }
    }

    /**
     * The vendor id is fetched inside the coroutine, and a null id is sent as an empty string.
     */
    fun trackAlertRegisterViewed() {
        viewModelScope.launch {
            val registerToBuyViewed = HomepageRegisterToBuyViewed.Builder()
                .referrer("Homepage")
                .screenName("Homepage")
                .storeId(storeId)
                .vendorId(accountUseCase.getVendorId().orEmpty())
                .build()
            segmentTracker?.track {
                homepageRegisterToBuyViewed(registerToBuyViewed)
            }
        }
    }

    fun trackBeesLogoClicked() {
        segmentTracker?.track {
            beesLogoClicked(
                BeesLogoClicked.Builder()
                    .referrer("Homepage")
                    .screenName("Homepage")
                    .storeId(storeId)
                    .build()
            )
        }
    }

    /**
     * Counts as marketplace when the store list still has entries after removing the default
     * store. For example, stores [A, B] with default A leaves [B], giving true; [A] with default A
     * gives false. A missing store info or store list gives false.
     */
    fun trackMarketplaceScenario() {
        viewModelScope.launch {
            val unifiedAccountInfoState = getUnifiedAccountInfoUseCase().firstOrNull()
            val isMarketplace =
                unifiedAccountInfoState?.storeInfo?.storeList?.toMutableList()?.apply {
                    remove(unifiedAccountInfoState.storeInfo?.defaultStore)
                }.let {
                    !it.isNullOrEmpty()
                }
            optimizelyFeatureFlag.updateMarketplaceScenario(isMarketplace)
        }
    }

    fun trackRegisterClicked(vendorId: String) {
        viewModelScope.launch {
            segmentTracker?.track {
                homepageRegisterToBuyStarted(
                    HomepageRegisterToBuyStarted.Builder()
                        .referrer("Homepage")
                        .screenName("Homepage")
                        .storeId(storeId)
                        .vendorId(vendorId)
                        .build()
                )
            }
        }
    }

    /**
     * Unlike the viewed event, a null vendor id is passed through as null here.
     */
    fun trackStorefrontBackIconClicked() {
        viewModelScope.launch {
            val vendorId = accountUseCase.getVendorId()
            segmentTracker?.track {
                storefrontBackIconClicked(
                    StorefrontBackIconClicked.Builder()
                        .position(null)
                        .screenName("Partner store")
                        .storeId(storeId)
                        .vendorId(vendorId)
                        .build()
                )
            }
        }
    }

    /**
     * With the flag off the coroutine returns early, leaving registerStatus at its previous value.
     * The status is derived from the type of the current account relationship, which may be null.
     */
    fun updateRegisterStatus() {
        viewModelScope.launch {
            if (!browseFlags.dtaasOnlyAccountEnabled) return@launch
            val accountType = accountRelationshipsUseCase.getAccountRelationship()?.type
            registerStatus = accountRelationshipsUseCase.getRegisterStatus(accountType)
        }
    }

    fun onHomeLogoClicked(onStoreChanged: () -> Unit) {
        homeActions.backToBees(true, onStoreChanged)
    }

    /**
     * The home actions refresh is triggered before the account switcher event, and the event uses
     * whatever account name the state holds at that moment.
     */
    fun refreshHome() {
        homeActions.refreshHome()
        trackAccountSwitcher()
    }

    /**
     * Runs for every emission. The top-navigation state is updated first, then the store fields.
     * The register status is refreshed in a separate coroutine, so it can lag behind the other
     * fields for a moment.
     */
    private suspend fun collectAccountInfo() {
        getUnifiedAccountInfoUseCase().collect {
            _topNavigationStateFlow.update { state ->
                state.withAccountInfo(unifiedAccountInfo = it)
            }
            // A missing store info sets the current store, storeId and listStore to null, and
            // isAbiStore to false.
            currentState.value = it.storeInfo?.currentStore
            storeId = it.storeInfo?.currentStore?.id
            isAbiStore = it.storeInfo?.isAbiStore() ?: false
            listStore = it.storeInfo?.storeList?.firstOrNull()
            fullNameCurrentAccount = it.accountName
            updateRegisterStatus()
        }
    }

    /**
     * Replaces the carousel state with a fresh one holding only the use case result.
     */
    fun checkNewProductsFeature() {
        viewModelScope.launch {
            _newProductsStateFlow.update {
                DsmHomeViewModel.NewProductsCarouselState(
                    newProductsEnabledUseCase.isNewProductsEnabled()
                )
            }
        }
    }

    fun fetchHomeSection() {
        viewModelScope.launch {
            _homeSections.update {
                HomeSections(getHomeSectionsUseCase.getHomeSections())
            }
        }
    }

    /**
     * Every value is read when the coroutine runs, so the business and vendor names reflect the
     * most recently collected account info.
     */
    fun openRegister() {
        viewModelScope.launch {
            val multiContractCustomer =
                userRepository.getCurrentMultiContractAccount().firstOrNull()
            val vendorId = accountUseCase.getVendorId().orEmpty()
            val document = multiContractCustomer?.taxId.toString()
            val businessName = fullNameCurrentAccount ?: ""
            val vendorName = listStore?.name ?: ""
            _viewActionFlow.emit(
                ViewAction.GoToRegister(
                    document = document,
                    businessName = businessName,
                    vendorName = vendorName,
                    vendorId = vendorId
                )
            )
            // Runs after the emit returns, that is, once every active collector has received the
            // GoToRegister action.
            trackRegisterClicked(vendorId)
        }
    }
}
