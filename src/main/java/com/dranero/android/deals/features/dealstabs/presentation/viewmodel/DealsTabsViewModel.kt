/*
 * Holds the load state of the deals tab strip and the tab the user has chosen. Tab configurations
 * come from the interceptor repository's values flow, which is collected on the io dispatcher from
 * init. Each emission replaces the state with Success when at least one tab is enabled, or with
 * Failure otherwise, and sets the default tab from the pending deep link. resetWithDeepLink puts
 * the state back to Loading and stores a new link for the next emission to use. Selecting a tab
 * stores it and sends a menu interaction event.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.dranero.android.browsedomain.deals.model.DealsType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsActions
import unnamed.DeepLinkMapper
import unnamed.ProductTracker
import unnamed.Tab
import unnamed.TabsConfiguration
import unnamed.toDealType

class DealsTabsViewModel(
    private val getDeepLinkPositionUseCase: DeepLinkMapper,
    private val interceptorRepository: InterceptorRepository,
    private val dealsListener: DealsActions,
    private val segment: ProductTracker,
    dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows that state until the first configuration is
     * collected.
     */
    private val mutableViewState = MutableStateFlow<TabsLoadState>(TabsLoadState.Loading)
    val viewState: StateFlow<TabsLoadState> = mutableViewState

    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean>
        get() = _isLoading

    /** Whether a tab's filter or sort sheet is open (the tabs' lists hide under it). */
    val filterOpen = mutableStateOf(false)
    /**
     * Assigned only in selectTab; reading it before the first selection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTab: Tab

    var pendingDeepLink: String? = ""

    init {
        viewModelScope.launch(dispatcher.io) {
            interceptorRepository.values
                .collectLatest { refreshTabs(it) }
        }
    }

    internal fun resetWithDeepLink(deepLink: String?) {
        mutableViewState.value = TabsLoadState.Loading
        // refreshTabs reads this value on the next emission of the configuration flow, so it
        // decides the default tab from then on.
        pendingDeepLink = deepLink
        interceptorRepository.disableUnavailableFlags()
    }

    internal fun onEvent(event: TabsAction) {
        when (event) {
            TabsAction.Initialize -> dealsListener.onDismiss()
            is TabsAction.UpdatePageIndex -> selectTab(event.currentTab)
            is TabsAction.LoadTabs -> resetWithDeepLink(event.defaultTab)
        }
    }

    fun selectTab(tab: Tab) {
        selectedTab = tab
        trackPromotionsTab(tab.getDealsType())
    }

    private fun refreshTabs(tabsConfiguration: TabsConfiguration) {
        mutableViewState.value = when {
            tabsConfiguration.tabs.any { it.enabled } -> {
                // The resolved default tab is written into the emitted configuration object
                // itself, and a null pending link is passed to the mapper as an empty string.
                tabsConfiguration.defaultTab = getDeepLinkPositionUseCase.tabNameFromDeepLink(pendingDeepLink.orEmpty())
                TabsLoadState.Success(tabsConfiguration)
            }

            else -> {
                // Reached when the tab list is empty or every tab is disabled.
                TabsLoadState.Failure
            }
        }
    }

    fun trackPromotionsTab(dealsType: DealsType?) {
        if (dealsType == null) return
        // No event is sent when dealsType is null.
        segment.trackActionEvent(AnalyticsEvent.OnMenuInteractionEvent("Promotions", dealsType.toDealType()))
    }
}
