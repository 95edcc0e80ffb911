package com.dranero.android.checkout.paymentselection.presentation.model.webview

/**
 * The payment web view's page: being opened, opened at an address ([Success]), or not opened.
 */
sealed class WebViewState {
    object Loading : WebViewState()
    data class Success(val data: String) : WebViewState()
    object Error : WebViewState()
}
