/*
 * Produces the WebView's addresses. open and both navigate methods go through load, which first
 * takes the current coupons user and then publishes a Result to url. Only open logs analytics.
 */
package com.dranero.android.bees_coupons.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.bees_coupons.provider.RemoteProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.CouponsAnalytics
import unnamed.InterfaceData
import unnamed.RequestData
import unnamed.WebViewUrl

/**
 * The coupons page: its address for the current user (the React page or the legacy one, as the
 * configuration says), and the pages its script asks for.
 */
internal class CouponsWebViewViewModel(
    private val remoteProvider: RemoteProvider,
    private val analytics: CouponsAnalytics
) : ViewModel() {

    sealed class Result<out T> {
        data class Success<T>(val value: T) : Result<T>()
        data class Failure(val exception: Exception) : Result<Nothing>()
    }

    /**
     * Written only inside load; observers get the read-only url.
     */
    private val _url = MutableLiveData<Result<WebViewUrl>>()
    val url: LiveData<Result<WebViewUrl>> = _url

    fun open(deepLinkDirection: String?) {
        analytics.logCouponsOpened(deepLinkDirection)
        load { user -> remoteProvider.loadCouponsUrl(user) }
    }

    fun navigateToReact(target: InterfaceData) =
        load { user -> remoteProvider.buildReactUrl(user, RequestData(target.destination, target.parameters)) }

    fun navigateToDrupal(target: InterfaceData) =
        load { user -> remoteProvider.buildLegacyUrl(user, RequestData(target.destination, target.parameters)) }

    private fun load(build: (unnamed.CouponsUser) -> Result<WebViewUrl>) {
        viewModelScope.launch {
            // first() suspends until the provider's flow emits, then uses only that first user.
            val user = remoteProvider.getCouponsUser().first()
            // A null user yields Failure. Otherwise build's Result is posted as given, including
            // any Failure from the provider. viewModelScope runs on the main thread, so setting
            // value directly is allowed.
            _url.value = if (user == null) Result.Failure(IllegalStateException("no current account")) else build(user)
        }
    }
}
