package com.dranero.android.deals.features.list.ui.i_main

import unnamed.TabsConfiguration

/**
 * One-off orders of the deals screen: open the tab at a position, the tab at a position was
 * refreshed by a swipe, the tabs were built.
 */
internal sealed class DealsEffect {
    data class NavigateToTab(val position: Int) : DealsEffect()
    data class SwipeRefreshed(val position: Int) : DealsEffect()
    data class TabsLoaded(val tabs: TabsConfiguration) : DealsEffect()
}
