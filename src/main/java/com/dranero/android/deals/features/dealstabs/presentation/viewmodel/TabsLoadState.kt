/*
 * Represents tab loading as loading, failure or success; only Success carries the loaded
 * TabsConfiguration.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

import unnamed.TabsConfiguration

sealed class TabsLoadState {
    object Loading : TabsLoadState()
    object Failure : TabsLoadState()
    data class Success(val tabs: TabsConfiguration) : TabsLoadState()
}
