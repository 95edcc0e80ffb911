/*
 * Drives a payment web view. loadState asks the payment-order source for the order and publishes
 * Loading, then Success or Error, through state. The view reads the success URL and can fire the
 * cancel tracker.
 */
package com.dranero.android.checkout.paymentselection.presentation.viewModel.paymentselectionwebview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.checkout.paymentselection.presentation.model.webview.WebViewState
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CartAnalytics
import unnamed.GatewayInfoState
import unnamed.PaymentSelectionSource
import kotlin.coroutines.CoroutineContext

internal class PaymentSelectionWebViewViewModel(
    private val webViewGatewayUseCase: PaymentSelectionSource,
    private val tracker: CartAnalytics,
    coroutineContextProvider: CoroutineContextProvider,
) : ViewModel(), CoroutineScope {

    /**
     * This Job on the provider's main context makes the class a CoroutineScope. loadState launches
     * in viewModelScope instead, so its work follows the ViewModel's clearing.
     */
    override val coroutineContext: CoroutineContext = Job() + coroutineContextProvider.getMainContext()

    private val mutableState = MutableLiveData<WebViewState>()

    val state: LiveData<WebViewState> = mutableState

    /**
     * A bound function reference, so callers can record a cancel without holding the tracker.
     */
    val trackCanceled = tracker::trackPaymentGatewayWebviewCanceled

    fun loadState(orderId: String, total: Double?) {
        viewModelScope.launch {
            mutableState.value = WebViewState.Loading
            // Loading is set first so observers see it before the order result replaces it.
            mutableState.value = webViewGatewayUseCase.createPaymentOrder(orderId, total).toWebViewState()
        }
    }

    /**
     * Only GatewayInfoState.Success carries its data through. Every other state becomes the single
     * Error value.
     */
    private fun GatewayInfoState.toWebViewState(): WebViewState = when (this) {
        is GatewayInfoState.Success ->
            WebViewState.Success(this.data)
        else -> WebViewState.Error
    }

    /**
     * Read from configs on each call, not cached.
     */
    fun getSuccessUrl(): String =
        webViewGatewayUseCase.configs.paymentSelectionWebViewConfigs.successUrl
}
