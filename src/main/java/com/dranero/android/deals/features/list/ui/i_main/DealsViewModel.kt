/*
 * Drives the deals tabs. load publishes a TabsLoaded effect built from browse flags, while the
 * interceptor repository's stream of tab configurations feeds setupTabs, which sets the view state
 * to Tabs or Empty. View state is exposed through a StateFlow, and one-off effects go through a
 * SharedFlow with no replay, so only active collectors receive them. The first tabs emission
 * navigates to the deep-linked tab, and later ones go back to the last selected tab.
 */
package com.dranero.android.deals.features.list.ui.i_main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealTypeMapper
import unnamed.TabsPositionStateRepository
import unnamed.DeepLinkMapper
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.Tab
import unnamed.TabsConfiguration

internal class DealsViewModel(
    private val segmentExecutor: ProductTracker,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val browseFlags: BrowseFlags,
    private val interceptorRepository: InterceptorRepository,
    private val isInternetAvailable: InternetAvailability,
    private val getDeepLinkPositionUseCase: DeepLinkMapper,
    private val tabPositionToDealTypeUseCase: DealTypeMapper,
    private val tabsPositionStateRepository: TabsPositionStateRepository,
) : ViewModel() {

    /**
     * Stays empty unless setDeepLink receives a non-null value, and is passed as-is to the
     * deep-link mapper.
     */
    private var deepLink: String = ""

    // The deep-linked tab is only navigated to on the first tabs emission.
    private var isDeepLinkPending = false

    private val _effects = MutableSharedFlow<DealsEffect>()
    val effects: SharedFlow<DealsEffect> = _effects

    private val mutableViewState = MutableStateFlow<DealsViewState>(DealsViewState.Idle)
    val viewState: StateFlow<DealsViewState> = mutableViewState

    private var selectedTab: Int = 0
    /**
     * Null unless the view state is Tabs, so tab changes and refreshes made before tabs arrive
     * skip the DealType lookup.
     */
    private val currentTabs: TabsConfiguration?
        get() = (viewState.value as? DealsViewState.Tabs)?.tabs

    init {
        viewModelScope.launch {
            interceptorRepository.values.collectLatest { tabs ->
                setupTabs(tabs)
            }
        }

        isDeepLinkPending = true
    }

    internal fun setDeepLink(deepLinkValue: String?) {
        if (deepLinkValue != null) {
            deepLink = deepLinkValue
        }
    }

    internal fun load() {
        interceptorRepository.disableUnavailableFlags()

        mutableViewState.value = DealsViewState.Loading

        // Any exception from building or emitting the tabs or from the connectivity check becomes
        // an Error state.
        viewModelScope.launch(dispatcher.io) {
            try {
                checkTabsAvailable()
            } catch (e: Exception) {
                mutableViewState.emit(DealsViewState.Error(e))
            }
        }
    }

    private fun setupTabs(tabs: TabsConfiguration) {
        viewModelScope.launch {
            // all is also true for an empty tab list, so a configuration with no tabs yields
            // Empty.
            if (tabs.tabs.all { !it.enabled }) {
                mutableViewState.value = DealsViewState.Empty
                return@launch
            }

            mutableViewState.value = DealsViewState.Tabs(tabs)

            // After the first emission, the last selected tab is sent again so the view returns to
            // it.
            if (isDeepLinkPending.not()) {
                navigateToCurrentTab()
            } else {
                // The mapper receives the possibly empty deepLink together with the configuration
                // just received.
                _effects.emit(
                    DealsEffect.NavigateToTab(
                        getDeepLinkPositionUseCase.tabIndexFromDeepLink(
                            deepLink,
                            tabs
                        )
                    )
                )
                // Cleared only after the effect is emitted, so every later emission uses
                // selectedTab.
                isDeepLinkPending = false
            }
        }
    }

    internal fun onEvent(event: DealsEvent) {
        when (event) {
            is DealsEvent.OnDeepLinkValue -> setDeepLink(event.deeplink)
            DealsEvent.Load -> load()
            is DealsEvent.OnTabChanged -> onTabChanged(event.position)
            // Returns to Idle and resets the interceptor, and also clears the saved position,
            // which InterceptorReset leaves in place.
            DealsEvent.TabsReset -> {
                mutableViewState.value = DealsViewState.Idle
                clearInterceptor()
                tabsPositionStateRepository.clear()
            }
            DealsEvent.InterceptorReset -> {
                mutableViewState.value = DealsViewState.Idle
                clearInterceptor()
            }
            DealsEvent.SwipeToRefresh -> onSwipeToRefresh()
            DealsEvent.Retry -> load()
        }
    }

    private fun onSwipeToRefresh() {
        viewModelScope.launch(dispatcher.io) {
            // The effect carries the index last reported through OnTabChanged, which is 0 if none
            // was reported.
            _effects.emit(
                DealsEffect.SwipeRefreshed(
                    position = selectedTab,
                )
            )
            // The DealType at that index is saved only while the view state is Tabs.
            currentTabs?.let {
                tabsPositionStateRepository.save(
                    tabPositionToDealTypeUseCase.toDealType(
                        tabsConfiguration = it,
                        position = selectedTab
                    )
                )
            }
        }
    }

    private suspend fun checkTabsAvailable() {
        // TabsLoaded is emitted before connectivity is checked, and the flags snapshot is taken
        // only when offline.
        emitTabsLoaded()
        checkInternet()
    }

    private suspend fun emitTabsLoaded() = _effects.emit(
        DealsEffect.TabsLoaded(buildTabs())
    )

    private fun checkInternet() {
        if (!isInternetAvailable.isAvailable()) {
            interceptorRepository.snapshotFlags()
        }
    }

    private fun navigateToCurrentTab() {
        viewModelScope.launch {
            _effects.emit(
                DealsEffect.NavigateToTab(position = selectedTab)
            )
        }
    }

    /**
     * Each tab's orderIndex is dealsTabsOrder.indexOf applied to its name, which is -1 when the
     * name is absent, and reorderTabs then arranges the list.
     */
    private fun buildTabs() = TabsConfiguration(
        arrayListOf(
            Tab(
                name = "COMBOS",
                enabled = browseFlags.comboPromotionsEnabled,
                orderIndex = browseFlags.dealsTabsOrder.indexOf("COMBOS"),
            ),
            Tab(
                name = "DISCOUNTS",
                enabled = browseFlags.discountPromotionsEnabled,
                orderIndex = browseFlags.dealsTabsOrder.indexOf("DISCOUNTS"),
            ),
            Tab(
                name = "FREEGOODS",
                enabled = browseFlags.freeGoodPromotionsEnabled,
                orderIndex = browseFlags.dealsTabsOrder.indexOf("FREEGOODS"),
            )
        )
    ).reorderTabs()

    private fun clearInterceptor() {
        interceptorRepository.reset()
    }

    private fun onTabChanged(position: Int) {
        // Stored even when no tabs are loaded, so later refreshes and re-navigation use this
        // index.
        selectedTab = position
        currentTabs?.let {
            if (tabPositionToDealTypeUseCase.toDealType(
                    tabsConfiguration = it,
                    position = position
                ) == DealType.INTERACTIVE_COMBO
            ) {
                // Only a tab that maps to INTERACTIVE_COMBO sends a screen event, with empty
                // properties.
                segmentExecutor.trackScreenEvent(name = "Deals", properties = HashMap())
            }
        }
    }
}
