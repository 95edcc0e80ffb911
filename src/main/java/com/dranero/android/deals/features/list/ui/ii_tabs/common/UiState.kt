package com.dranero.android.deals.features.list.ui.ii_tabs.common

/**
 * A deals list's (or its footer's) load state: nothing asked yet, loading, loaded, or failed
 * (with whether the device was offline).
 */
sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Content : UiState()
    data class Error(val isNoInternet: Boolean) : UiState()
}
