/*
 * Checks connectivity before a request may continue. With no context or no ConnectivityManager the
 * request is allowed. When the active network's capabilities are null, activeNetworkInfo's
 * connected state decides; otherwise the network must report the INTERNET capability.
 */
package com.dranero.android.sdk.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dranero.android.sdk.commons.network.NetworkUnavailableException
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsLogger

/**
 * Stops a request when the device has no network: the app hears of it on the event bus and the
 * call fails with [NetworkUnavailableException].
 */
class NetworkAvailabilityInterceptor(
    private val sdkLogs: AnalyticsLogger?,
    private val context: Context?,
    private val acceptSystemExceptions: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable()) {
            val exception = NetworkUnavailableException()
            sdkLogs?.logError("NetworkAvailabilityInterceptor", "No network for ${chain.request().url}", exception)
            // Clients that accept system exceptions only get the thrown exception; all others also
            // have it posted on the default EventBus.
            if (!acceptSystemExceptions) EventBus.getDefault().post(exception)
            throw exception
        }
        return chain.proceed(chain.request())
    }

    private fun isNetworkAvailable(): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return manager.activeNetworkInfo?.isConnected == true
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
