/*
 * Enumerates the inputs DealsViewModel.onEvent handles, and Load and Retry both run the same load.
 */
package com.dranero.android.deals.features.list.ui.i_main

internal sealed class DealsEvent {
    data class OnDeepLinkValue(val deeplink: String?) : DealsEvent()
    object Load : DealsEvent()
    object SwipeToRefresh : DealsEvent()
    /**
     * Index of the newly selected tab.
     */
    data class OnTabChanged(val position: Int) : DealsEvent()
    object TabsReset : DealsEvent()
    object InterceptorReset : DealsEvent()
    object Retry : DealsEvent()
}
