package com.dranero.android.deals.features.list.ui.i_main

import unnamed.TabsConfiguration

/**
 * The deals screen's state: nothing asked yet, loading, the tabs to show, no tab enabled, or a
 * failed load.
 */
internal sealed class DealsViewState {
    object Idle : DealsViewState()
    object Loading : DealsViewState()
    data class Tabs(val tabs: TabsConfiguration) : DealsViewState()
    object Empty : DealsViewState()
    data class Error(val error: Throwable) : DealsViewState()
}
