/*
 * Holds the loading flag for the web view screen and sends Segment analytics events. A loading
 * StateFlow starts true, and setLoading changes it so the UI can switch from the placeholder to
 * the web content. trackPageLoaded reports one page view, and trackPlatformExperienceSwitched
 * reports a move from the WEBVIEW to the MOBILE experience. Both events go through a tracker
 * fetched lazily from SDKAnalyticsDI.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.PageViewed
import com.segment.generated.PlatformExperienceSwitched
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class WebViewExclusiveComposeViewModel(
    private val sdkAnalytics: SDKAnalyticsDI
) : ViewModel() {

    private val screenName: String = "Homepage"
    private val originalExperience: String = "WEBVIEW"
    private val directedExperience: String = "MOBILE"

    /**
     * The custom getter reads loadingState only when accessed, so declaring it above loadingState
     * is not a problem.
     */
    val loading: StateFlow<Boolean> get() = loadingState
    private val loadingState = MutableStateFlow(true)
    private var pageLoadTracked: Boolean = false
    /**
     * storeId is sent with the experience switch event and stays null until someone sets it.
     */
    var storeId: String? = null

    /**
     * The tracker is fetched on first use. When it is null, every track call is skipped through
     * the safe call.
     */
    val segmentTracker: AnalyticsTracker? by lazy {
        sdkAnalytics.segment()
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    fun trackPageLoaded(url: String?) {
        // A URL whose query has redirect_path=/deals gives "/deals". A null URL, or one without
        // that parameter, gives an empty string.
        val redirectPath = url?.let { Uri.parse(it).getQueryParameter("redirect_path") } ?: ""

        // The page view is only reported for the first load
        if (!pageLoadTracked) {
            // The flag is set before tracking, even when segmentTracker is null, so every later
            // call reports nothing.
            pageLoadTracked = true
            segmentTracker?.track {
                trackPageViewed(
                    PageViewed.Builder()
                        .screenName("Product List")
                        .referrer(screenName)
                        .url(redirectPath)
                        .fieldTitle(null)
                        .searchQuery(null)
                        .build()
                )
            }
        }

    }

    /**
     * This can be sent any number of times, and each call logs the Homepage screen and the current
     * storeId.
     */
    fun trackPlatformExperienceSwitched() {
        segmentTracker?.track {
            trackPlatformExperienceSwitched(
                PlatformExperienceSwitched.Builder()
                    .screenName(screenName)
                    .storeId(storeId)
                    .destionationUrl(null)
                    .originalExperience(originalExperience)
                    .directedExperience(directedExperience)
                    .build()
            )
        }
    }
}
