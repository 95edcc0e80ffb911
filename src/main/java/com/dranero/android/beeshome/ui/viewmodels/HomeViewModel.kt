/*
 * Drives a home screen: refreshEvent starts a cancellable job that resets the screen through
 * one-shot UiEvents, then picks one of three fetch paths (multi-contract, separate CMS banners and
 * categories, or one combined categories-and-banners source) from the multi-contract setting and
 * the removeDiscountedPrice flag. Each path collects a result flow and, for each result, launches
 * a setup coroutine that writes banners and tiles into the ViewState StateFlow and emits show,
 * hide and ContentLoaded events. Home-style, partner-store, store-selector and quick-order events
 * are layered on top, and the steps of a refresh run in sequence, so each collect must finish
 * before the next step starts.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BannersUseCase
import unnamed.BrowseFlags
import unnamed.ChooserIntentFactory
import unnamed.CarouselBannersInfo
import unnamed.CatalogItem
import unnamed.CatalogItemMapper
import unnamed.CategoriesFetcher
import unnamed.MultiContractCategoriesFetcher
import unnamed.CurrentAccountUseCase
import unnamed.FeatureFlag
import unnamed.HomeStyleUseCase
import unnamed.ListResultSource
import unnamed.MultiContractUseCase
import unnamed.QuickOrderAccountIdUseCase

class HomeViewModel(
    private val categoriesAndBannersUseCase: ListResultSource,
    private val accountUseCase: AccountUseCase,
    private val accountIdForQuickOrderUseCase: QuickOrderAccountIdUseCase,
    private val analyticsDI: SDKAnalyticsDI,
    private val partnerStoreRemoteConfigUseCase: FeatureFlag,
    private val categoriesUseCase: CategoriesFetcher,
    private val multiContractUseCase: MultiContractUseCase,
    private val currentAccountUseCase: CurrentAccountUseCase,
    private val bannersUseCase: BannersUseCase,
    private val homeStyleUseCase: HomeStyleUseCase,
    private val browseFlags: BrowseFlags,
    private val storeRepository: StoreRepository,
    private val chooserIntentUseCase: ChooserIntentFactory,
    private val accountRelationshipsUseCase: AccountRelationshipsUseCase,
    private val categoryRequest: MultiContractCategoriesFetcher
) : ViewModel() {

    /**
     * Persistent screen data; update replaces the whole ViewState, so writers change only their
     * own field through copy.
     */
    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    /**
     * Resolved on first use; it may be null, in which case tracking calls are skipped.
     */
    val segmentTracker: AnalyticsTracker? by lazy {
        analyticsDI.segment()
    }

    fun storeChanged(): LiveData<String> = storeRepository.storeChanged

    private suspend fun fetchStoreId(): String {
        // Yields "" when the flow is empty or any link of the chain is null.
        return multiContractUseCase.invoke().firstOrNull()?.storeInfo?.currentStore?.id ?: ""
    }

    // Stores of the account other than the currently selected one
    private suspend fun fetchStoresList(): List<Store> {
        // Reads the multi-contract flow again for each store to compare ids; if the first read has
        // no account or store list, the result is an empty list.
        return multiContractUseCase.invoke().firstOrNull()?.storeInfo?.storeList?.filter { store ->
            store.id != multiContractUseCase.invoke().firstOrNull()?.storeInfo?.currentStore?.id
        } ?: emptyList()
    }

    private suspend fun fetchCategories() {
        // first() throws if the flow completes without a value; a null first value ends the fetch
        // with no events.
        val account = multiContractUseCase.invoke().first() ?: return
        // Multi-contract categories are requested only when the account has relationships and the
        // feature flag is on.
        val isMultiContract =
            accountRelationshipsUseCase.hasAccountRelationships() && browseFlags.isAccountRelationshipsEnabled()
        categoryRequest(
            account,
            isMultiContract
        ).collect { result ->
            result.fold({ categories ->
                viewModelScope.launch { setupCategoriesMultiContract(categories) }
            }, {
                // Failure still emits ContentLoaded so the screen leaves its loading state without
                // categories; HideCategories goes first because both emits share one coroutine.
                viewModelScope.launch {
                    _events.emit(UiEvent.HideCategories)
                    _events.emit(UiEvent.ContentLoaded)
                }
            })
        }
    }

    private suspend fun fetchCategoriesCms() {
        categoriesUseCase.invoke().collect { result ->
            result.fold({ categories ->
                viewModelScope.launch { setupCategoriesCms(CatalogItemMapper.toCatalogItems(categories)) }
            }, {
                viewModelScope.launch {
                    _events.emit(UiEvent.HideCategories)
                    _events.emit(UiEvent.ContentLoaded)
                }
            })
        }
    }


    private suspend fun fetchBannersCms() {
        // With no vendor id, no banner request is made and loading is not cleared here.
        val vendorId = fetchVendorId() ?: return
        bannersUseCase(vendorIds = listOf(vendorId)).collect { result ->
            result.fold({ bannersInfo ->
                viewModelScope.launch { updateBannersInfo(bannersInfo) }
            }, {
                // Unlike the success path, failure clears loading without emitting ContentLoaded.
                setLoading(false)
            })
        }
    }

    private suspend fun fetchBannersMultiContract() {
        // For example, flag on and account id "A1" gives ["A1"]; flag on with a null id, or flag
        // off, gives an empty list.
        val accountIds: List<String> = if (browseFlags.removeDiscountedPrice) {
            listOfNotNull(accountUseCase.getAccountId())
        } else emptyList()

        bannersUseCase.getBanners(fetchStoreId(), accountIds).collect { result ->
            result.fold({ bannersInfo ->
                viewModelScope.launch { updateBannersInfo(bannersInfo) }
            }, {
                setLoading(false)
            })
        }
    }


    fun refreshEvent() {
        // A new refresh cancels the previous one together with its async children; coroutines
        // launched directly on viewModelScope inside fold callbacks are not children and keep
        // running.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            _events.emit(UiEvent.RefreshStarted)
            _events.emit(UiEvent.HideCategories)
            _events.emit(UiEvent.ClearBanners)
            _events.emit(UiEvent.ShowSkeleton)

            // Emitted before any fetch as a default; observeHomeStyle may later replace it with
            // ShowPartnerCategories.
            _events.emit(UiEvent.ShowDefaultHome)
            if (multiContractUseCase.isMultiContractEnabled()) {
                // Banners load concurrently with categories; the launched job does not complete
                // until this child finishes.
                async { fetchBannersMultiContract() }
                fetchCategories()
            } else {
                if (browseFlags.removeDiscountedPrice) {
                    async { fetchBannersCms() }
                    fetchCategoriesCms()
                } else {
                    // This collect must complete before observeHomeStyle and the later steps run.
                    fetchCategoriesAndBanners()
                    observeHomeStyle()
                }
            }

            // Runs only after the chosen fetch path has returned, and itself returns only when the
            // home-style flow completes.
            observePartnerStore()
            showStoreSelectorIfEnabled()
            // Launches its own coroutine, so ShowParTiles is not ordered against the events
            // emitted after it here.
            buildParTileSection()
            // A missing store sets storeId to "" rather than null.
            multiContractUseCase.invoke().first()?.storeInfo?.currentStore?.id.orEmpty()
                .let { storeId = it }
        }
    }

    private suspend fun fetchCategoriesAndBanners() {
        categoriesAndBannersUseCase.invoke()
            .collect { carouselBannersData ->
                carouselBannersData.second.fold({ categories ->
                    carouselBannersData.first.fold({ bannersInfo ->
                        viewModelScope.launch { setupBannersAndCategories(categories, bannersInfo) }
                    }, {
                        viewModelScope.launch {
                            setupBannersAndCategories(categories, CarouselBannersInfo(emptyList(), null))
                        }
                    })
                }, {
                    viewModelScope.launch {
                        _events.emit(UiEvent.HideCategories)
                        _events.emit(UiEvent.ContentLoaded)
                    }
                })
            }
    }

    private suspend fun setupBannersAndCategories(
        categories: List<CatalogItem>,
        carouselBannersInfo: CarouselBannersInfo
    ) {
        // With an empty list, home-style and quick-order events are skipped, but the state is
        // still written and HideCategories is emitted.
        if (categories.isNotEmpty()) {
            // Suspends until the home-style flow completes, so the state update and events below
            // wait for it.
            observeHomeStyle()
            buildQuickOrder()
        }
        _viewState.update {
            it.copy(carouselBannersInfo = carouselBannersInfo, categoryTiles = categories)
        }
        emitCategoryState(categories)
        emitBannerState(carouselBannersInfo.banners)
        _events.emit(UiEvent.ContentLoaded)
    }

    private suspend fun setupCategoriesMultiContract(
        categories: List<CatalogItem>
    ) {
        if (categories.isNotEmpty()) {
            // Suspends until the home-style flow completes before the tiles are stored.
            buildCategoryTitlesToMultiContractUi()
            buildQuickOrder()
        }
        _viewState.update {
            it.copy(categoryTiles = categories)
        }

        emitCategoryState(categories)
        _events.emit(UiEvent.ContentLoaded)
    }

    private suspend fun setupCategoriesCms(categories: List<CatalogItem>) {
        if (categories.isNotEmpty()) {
            observeHomeStyle()
            buildQuickOrder()
        }

        _viewState.update {
            it.copy(categoryTiles = categories)
        }
        emitCategoryState(categories)
        _events.emit(UiEvent.ContentLoaded)
    }

    private suspend fun updateBannersInfo(bannersInfo: CarouselBannersInfo) {
        _viewState.update {
            it.copy(carouselBannersInfo = bannersInfo)
        }
        emitBannerState(bannersInfo.banners)
        _events.emit(UiEvent.ContentLoaded)
        // Writes the Compose loading state after the banner events have been emitted.
        setLoading(false)
    }

    private suspend fun emitBannerState(banners: List<Banner>) {
        if (banners.isNotEmpty()) {
            _events.emit(UiEvent.ShowBanners)
        } else {
            _events.emit(UiEvent.ClearBanners)
        }
    }

    private suspend fun emitCategoryState(categories: List<CatalogItem>) {
        if (categories.isNotEmpty()) {
            _events.emit(UiEvent.ShowCategories)
        } else {
            _events.emit(UiEvent.HideCategories)
        }
    }
    private fun buildParTileSection() {
        viewModelScope.launch {
            _events.emit(UiEvent.ShowParTiles)
        }
    }

    private suspend fun showStoreSelectorIfEnabled() {
        if (browseFlags.topDealsEnabled) {
            _events.emit(UiEvent.ShowStoreSelector)
        }
    }

    private suspend fun buildPartnerBanner(partnerStoreBannerUrl: String) {
        // Banners are always cleared before the partner banner is either shown or hidden.
        _events.emit(UiEvent.ClearBanners)
        if (partnerStoreBannerUrl.isNotEmpty()) {
            _events.emit(UiEvent.ShowPartnerStoreBanner(partnerStoreBannerUrl))
        } else {
            _events.emit(UiEvent.HidePartnerBanner)
        }

    }

    private suspend fun observePartnerStore() {
        homeStyleUseCase.invoke().collect {
            // Partner banners apply only outside multi-contract mode; the remote config key is
            // passed as the banner URL.
            if (HomeStyle.PARTNER == it && !multiContractUseCase.isMultiContractEnabled()) {
                buildPartnerBanner(partnerStoreRemoteConfigUseCase.getKey())
            }
        }
    }

    private suspend fun observeHomeStyle() {
        homeStyleUseCase.invoke().collect {
            val isABI = it == HomeStyle.ABI
            // Partner categories need all three: remote config enabled, a non-empty partnerStore
            // flag and the ABI style; for example, PARTNER style always yields ShowDefaultHome.
            if (partnerStoreRemoteConfigUseCase.isEnabled() &&
                browseFlags.partnerStore.isNotEmpty() && isABI
            ) {
                _events.emit(UiEvent.ShowPartnerCategories)
            } else {
                _events.emit(UiEvent.ShowDefaultHome)
            }
        }
    }

    private suspend fun buildQuickOrder() {
        // A null or empty id emits nothing.
        val accountId = accountIdForQuickOrderUseCase.invoke().first() ?: ""
        if (accountId.isNotEmpty())
            _events.emit(UiEvent.ShowQuickOrderView(accountId))
    }

    private suspend fun buildCategoryTitlesToMultiContractUi() {
        homeStyleUseCase.invoke().collect {
            // Maps ABI to the default home and any other style to partner categories.
            val categoryTitle = if (HomeStyle.ABI == it) {
                UiEvent.ShowDefaultHome
            } else {
                UiEvent.ShowPartnerCategories
            }
            _events.emit(categoryTitle)
        }
    }

    fun trackCategoryTileClicked(categoryTile: CatalogItem, position: Int) {
        // The position is handed to the tracking builder unchanged; nothing is sent when
        // segmentTracker is null.
        segmentTracker?.track(trackCategoryTileClickedLambda(position, categoryTile))
    }

    private suspend fun fetchVendorId(): String? {
        // Null when the flow is empty, its first value is null or it has no vendor id.
        return currentAccountUseCase.invoke().firstOrNull()?.vendorId
    }

    /**
     * Written only through setAccountId, first by the init block.
     */
    private var accountId: String? = null

    fun setAccountId(accountId: String?) {
        this.accountId = accountId
    }

    /**
     * Public and mutable; set at the end of each refresh.
     */
    var storeId: String? = null

    enum class HomeStyle {
        ABI, PARTNER;
    }

    /**
     * Defaults are an empty carousel and no tiles, the state shown before any fetch succeeds.
     */
    data class ViewState(
        val carouselBannersInfo: CarouselBannersInfo = CarouselBannersInfo(emptyList(), null),
        val categoryTiles: List<CatalogItem> = emptyList()
    )

    /**
     * Holds the running refresh so refreshEvent can cancel it.
     */
    private var refreshJob: Job? = null

    /**
     * Initializers run in textual order, so accountId is already null when this block starts its
     * coroutine.
     */
    init {
        viewModelScope.launch {
            setAccountId(accountUseCase.getAccountId())
        }
    }

    /**
     * One-shot commands for the UI sent through events; only ShowPartnerStoreBanner and
     * ShowQuickOrderView carry data.
     */
    sealed class UiEvent {
        object RefreshStarted : UiEvent()
        object ShowBanners : UiEvent()
        object ShowCategories : UiEvent()
        object ClearBanners : UiEvent()
        object HideCategories : UiEvent()
        object HidePartnerBanner : UiEvent()
        object ShowParTiles : UiEvent()
        object ShowStoreSelector : UiEvent()
        object ShowSkeleton : UiEvent()
        object ShowDefaultHome : UiEvent()
        object ShowPartnerCategories : UiEvent()
        object ContentLoaded : UiEvent()
        data class ShowPartnerStoreBanner(val partnerStoreBannerUrl: String = "") : UiEvent()
        data class ShowQuickOrderView(val accountId: String) : UiEvent()
    }

    /**
     * Compose state toggled by setLoading; it starts false.
     */
    private val loading = mutableStateOf(false)

    //region Loading
    private val loadingState = MutableStateFlow<LoadingState>(LoadingState.FULL_LOADING)
    private fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }
}
