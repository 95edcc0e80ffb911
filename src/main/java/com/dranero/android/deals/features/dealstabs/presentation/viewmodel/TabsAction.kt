/*
 * Internal set of tab actions, visible only within this module.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

import unnamed.Tab

internal sealed class TabsAction {
    object Initialize : TabsAction()
    data class LoadTabs(
        val defaultTab: String = ""
    ) : TabsAction()
    /**
     * Carries the current Tab itself, not a numeric index.
     */
    data class UpdatePageIndex(val currentTab: Tab) : TabsAction()
}
