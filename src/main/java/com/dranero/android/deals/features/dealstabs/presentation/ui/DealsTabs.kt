/*
 * Renders the deals screen: a top navigation bar with a title and back arrow, whose body switches
 * on the view model's load state between a spinner, a retry message and the tab pager. On success,
 * LoadTabs builds one tab for each known name (COMBOS, DISCOUNTS, FREEGOODS). Each tab is wired to
 * its own view models plus the shared deals and filter/sort view models. Only the enabled tabs are
 * shown, in configuration order. Tab switches and retries go back to DealsTabsViewModel through
 * onEvent.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui

import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.tabs.TabsParameters
import com.dranero.android.beesdsm.components.hexadsm.tabs.compose.Tabs
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Persistent
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.browsecommons.compose.extensions.idForTests
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.deals.features.dealstabs.presentation.ui.tabs.DealTab
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsTabsViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabsAction
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabsLoadState
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel

import unnamed.DealTabViewModels
import unnamed.DynamicFilterViewModels
import unnamed.TabViewModels
import unnamed.TabsConfiguration
import com.dranero.android.deals.R
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * The caller supplies every view model, so this function creates none and only reads state and
 * sends events.
 */
@Composable
fun DealsTabs(
    dealsTabsViewModel: DealsTabsViewModel,
    tabViewModels: TabViewModels,
    filterSortViewModel: FilterViewModel,
    dynamicFilterViewModels: DynamicFilterViewModels,
    onBack: () -> Unit
) {
    // collectAsState subscribes to the view model's state flow while this composable is in
    // composition, so each new state recomposes and reselects the body below.
    val state by dealsTabsViewModel.viewState.collectAsState()
    // The test tag makes the screen findable in UI tests, and fillMaxSize lets the navigation
    // container take the whole screen.
    val modifier = Modifier.testTag("deals_tabs").idForTests().fillMaxSize()
    val title = stringResource(R.string.dealsTabsTitle)
    // A View-based icon is built from the current Context and handed to the top bar; being
    // unremembered, it is created again on every recomposition.
    val backIcon = Icon(LocalContext.current, IconParameters(Size.LARGE, Name.ARROW_LEFT)).apply {
        // The click lambda is remembered per onBack, so the same listener instance is kept until
        // the caller passes a different callback.
        val onBackClick: (View) -> Unit = remember(onBack) { { onBack() } }
        setOnClickListener(onBackClick)
    }
    val topNavigationParameters = TopNavigationParameters(
        type = Type.SIMPLE, hasShadow = false, persistent = Persistent.ON, headerText = title, backIconComponent = backIcon
    )
    TopNavigationInterior(
        modifier,
        topNavigationParameters,
        TopNavigationInteriorViews({
            // Copying state into a local val lets the when smart-cast it, which a delegated
            // property does not allow. On Failure, the retry action re-sends Initialize to reload
            // the tabs.
            when (val currentState = state) {
                is TabsLoadState.Success -> LoadTabs(
                    currentState.tabs,
                    dealsTabsViewModel,
                    tabViewModels,
                    filterSortViewModel,
                    dynamicFilterViewModels
                )
                is TabsLoadState.Failure -> NoTabsAvailableMessage { dealsTabsViewModel.onEvent(TabsAction.Initialize) }
                is TabsLoadState.Loading -> LoadingComponent(testTag = "loading_deals_tabs")
            }
        })
    )
}

/**
 * Opts in to accompanist's experimental pager API.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun LoadTabs(
    tabsConfiguration: TabsConfiguration,
    dealsTabsViewModel: DealsTabsViewModel,
    tabViewModels: TabViewModels,
    filterSortViewModel: FilterViewModel,
    dynamicFilterViewModels: DynamicFilterViewModels
) {
    // Each of the three tabs compares its key with this name, so at most one is marked selected,
    // and none if the name matches no key.
    val defaultTab = tabsConfiguration.defaultTab
    // Tab content keyed by the tab names used in the configuration
    val tabsByName = HashMap<String, TabsParameters>()
    // All three tabs are built on every composition, including ones the configuration disables;
    // the filter below picks which are shown.
    tabsByName["COMBOS"] = createDealsTab(
        R.string.combosTabTitle,
        "COMBOS" == defaultTab,
        DealTabViewModels(
            dealsTabsViewModel,
            tabViewModels.combosViewModel,
            filterSortViewModel,
            dynamicFilterViewModels.comboFilterViewModel,
            dynamicFilterViewModels.comboDynamicFilterViewModel
        )
    )
    // Each tab pairs its own content view model and filter view models with the shared deals and
    // filter/sort view models.
    tabsByName["DISCOUNTS"] = createDealsTab(
        R.string.discountsTabTitle,
        "DISCOUNTS" == defaultTab,
        DealTabViewModels(
            dealsTabsViewModel,
            tabViewModels.discountsViewModel,
            filterSortViewModel,
            dynamicFilterViewModels.discountFilterViewModel,
            dynamicFilterViewModels.discountDynamicFilterViewModel
        )
    )
    tabsByName["FREEGOODS"] = createDealsTab(
        R.string.freeGoodsTabTitle,
        "FREEGOODS" == defaultTab,
        DealTabViewModels(
            dealsTabsViewModel,
            tabViewModels.freeGoodsViewModel,
            filterSortViewModel,
            dynamicFilterViewModels.freeGoodFilterViewModel,
            dynamicFilterViewModels.freeGoodDynamicFilterViewModel
        )
    )
    // Order follows tabsConfiguration.tabs, not the map. onTabsChange rebuilds this same list with
    // the same enabled-and-known test so a pager index maps back to its tab. For example, with
    // [COMBOS disabled, DISCOUNTS, FREEGOODS], index 1 resolves to FREEGOODS. Changing one filter
    // without the other would send the wrong tab to UpdatePageIndex.
    val tabs = tabsConfiguration.tabs.mapNotNull { tab ->
        if (tab.enabled) {
            // An enabled tab whose name is not COMBOS, DISCOUNTS or FREEGOODS is skipped.
            tabsByName[tab.name]
        } else {
            // Disabled tabs are dropped even when named as defaultTab, in which case no shown tab
            // is marked selected.
            null
        }
    }
    // The tab bar is hidden when there is a single tab or while the view model is loading.
    Tabs(
        tabsParameters = tabs.toTypedArray(),
        shouldHideTabs = tabsConfiguration.isSingleTab() || dealsTabsViewModel.isLoading.value,
        onTabsChange = {
            dealsTabsViewModel.onEvent(TabsAction.UpdatePageIndex(tabsConfiguration.tabs.filter { tab -> tab.enabled && tabsByName.containsKey(tab.name) }[it]))
        }
    )
}

/**
 * Must be called from composition because stringResource is composable.
 */
@Composable
private fun createDealsTab(
    titleRes: Int,
    isSelected: Boolean,
    dealTabViewModels: DealTabViewModels
): TabsParameters {
    // The title is resolved here, but the trailing lambda is not run here, so DealTab composes
    // only when Tabs invokes it.
    return TabsParameters(stringResource(titleRes), isSelected) {
        // Every tab composes the same DealTab and differs only by the view models passed in.
        DealTab(dealTabViewModels)
    }
}
