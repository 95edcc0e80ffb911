/*
 * Closed set of four data-free footer signals; DealsListState.Success holds one as its
 * footerState.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

sealed class TabsNavigation {
    object OnLoadMore : TabsNavigation()
    object OnRefresh : TabsNavigation()
    object OnRetry : TabsNavigation()
    object OnClose : TabsNavigation()
}
