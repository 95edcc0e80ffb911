package com.dranero.android.beeshome.ui.viewmodels

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner
import com.dranero.android.beesdatasource.datasource.experience.usecase.ExperienceUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.HomepageBannerClicked
import com.segment.generated.HomepageBannerViewed
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.BrowseFlags

/**
 * Holds the store values used to tag banner links and analytics, turns banner intents into
 * navigation events or tracking calls, and publishes navigation through events.
 */
class BannersViewModel(
    private val sdkAnalytics: SDKAnalyticsDI,
    private val accountUseCase: AccountUseCase,
    private val experienceUseCase: ExperienceUseCase,
    private val browseFlags: BrowseFlags,
) : ViewModel() {

    /**
     * Built on first use by a tracking call; when it is null, both tracking methods send nothing.
     */
    val segmentTracker: AnalyticsTracker? by lazy { sdkAnalytics.segment() }
    /**
     * These three start null and are set by the init coroutine, so a click or tracking call made
     * before it finishes sees null here.
     */
    var storeId: String? = null
    var storeCode: String? = null
    var vendorId: String? = null

    /**
     * With no replay or buffer, an event emitted while nothing collects events is dropped, and
     * emit waits for every current collector.
     */
    private val mutableEvents = MutableSharedFlow<NavigationEvent>()
    val events = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            storeId = accountUseCase.e()
            storeCode = accountUseCase.f()
            vendorId = accountUseCase.h()
        }
    }

    /**
     * Intents the UI sends into handleIntent; position and size are passed on to the tracking
     * builders as longs.
     */
    sealed class ViewIntent {
        data class OnClickBanner(val banner: Banner) : ViewIntent()
        data class TrackBannerClicked(val banner: Banner, val position: Int, val size: Int) :
            ViewIntent()

        data class TrackBannerViewed(val banner: Banner, val position: Int, val size: Int) :
            ViewIntent()
    }

    /**
     * OpenExternalLink carries a string already given an https prefix where needed, while
     * OpenWebView carries the resolved experience Uri.
     */
    sealed class NavigationEvent {
        data class OpenExternalLink(val bannerLink: String) : NavigationEvent()
        data class OpenWebView(val bannerLink: Uri) : NavigationEvent()
    }

    fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is ViewIntent.OnClickBanner -> handleBannerClick(intent.banner)
            is ViewIntent.TrackBannerClicked -> trackBannerClicked(
                intent.banner,
                intent.position,
                intent.size
            )
            is ViewIntent.TrackBannerViewed -> trackBannerViewed(
                intent.banner,
                intent.position,
                intent.size
            )
        }
    }

    private fun handleBannerClick(banner: Banner) {
        // A null or empty link ends here, so no event is emitted for that banner.
        banner.linkUrl?.takeIf { it.isNotEmpty() }?.let { openUrl(it) }
    }

    private fun needsStoreParam(bannerUrl: String): Boolean {
        // True only when the link has no store= of its own and a store code is known; for example
        // "a.com/p?x=1" with code S1 gives true.
        return !bannerUrl.contains("store=") && !storeCode.isNullOrEmpty()
    }

    private suspend fun getExperienceUrl(bannerLink: String): Uri =
        runCatching {
            experienceUseCase.getExperienceUrl(bannerLink).first()
        }.getOrNull() ?: Uri.EMPTY

    private suspend fun openExperienceFlow(bannerLink: String) {
        // Links without "path", or whose lookup yields Uri.EMPTY, end without any event.
        if(!bannerLink.contains("path")) return
        val experienceUri = getExperienceUrl(bannerLink)
        if (experienceUri == Uri.EMPTY) return
        mutableEvents.emit(NavigationEvent.OpenWebView(experienceUri))
    }

    private fun openUrl(bannerUrl: String) = viewModelScope.launch {
        // The store parameter is added before target matching; appendStoreParam uses & after an
        // existing ?, so "x?target=diab" becomes "x?target=diab&store=S1" and still matches below.
        val openInUrl = if(needsStoreParam(bannerUrl)) appendStoreParam(bannerUrl) else bannerUrl
        when {
            // Both targets must follow the ? directly, so "x?a=1&target=diab" falls to the else
            // branch and opens as an external link.
            browseFlags.experienceEnabled && openInUrl.contains("?target=gamification") -> {
                openExperienceFlow(openInUrl)
            }
            browseFlags.experienceEnabled && openInUrl.contains("?target=diab") -> {
                openExperienceFlow(openInUrl)
            }
            else ->
                mutableEvents.emit(NavigationEvent.OpenExternalLink(ensureHttps(openInUrl)))
        }
    }

    fun trackBannerClicked(
        banner: Banner,
        position: Int,
        bannersQuantitySize: Int,
    ) {
        // moduleName.toString() sends the text "null" when apiV2Props or moduleName is null, and
        // storeId falls back to an empty string.
        segmentTracker?.track {
            trackHomepageBannerClicked(
                HomepageBannerClicked.Builder()
                    .bannerId(banner.apiV2Props?.moduleGuid)
                    .bannerModule(banner.apiV2Props?.moduleName.toString())
                    .bannerName(banner.label)
                    .bannerTags(null)
                    .bannerType(BANNER_TYPE)
                    .bannersQuantity(bannersQuantitySize.toLong())
                    .brand("")
                    .imageUrl(banner.bannerImage)
                    .position(position.toLong())
                    .screenName(SCREEN_NAME)
                    .storeId(storeId ?: "")
                    .url(banner.linkUrl)
                    .vendorId(vendorId)
                    .immutableGuid(banner.apiV2Props?.immutableGuid)
                    .build()
            )
        }
    }

    fun trackBannerViewed(
        banner: Banner,
        position: Int,
        bannersQuantitySize: Int,
    ) {
        segmentTracker?.track {
            // Same fields as the click event, except that brand and url are not set here.
            trackHomepageBannerViewed(
                HomepageBannerViewed.Builder()
                    .bannerId(banner.apiV2Props?.moduleGuid)
                    .bannerModule(banner.apiV2Props?.moduleName.toString())
                    .bannerName(banner.label)
                    .bannerTags(null)
                    .bannerType(BANNER_TYPE)
                    .bannersQuantity(bannersQuantitySize.toLong())
                    .imageUrl(banner.bannerImage)
                    .position(position.toLong())
                    .screenName(SCREEN_NAME)
                    .storeId(storeId ?: "")
                    .vendorId(vendorId)
                    .immutableGuid(banner.apiV2Props?.immutableGuid)
                    .build()
            )
        }
    }

    private fun ensureHttps(url: String): String {
        return if (!url.startsWith("http")) "https://$url" else url
    }

    private fun appendStoreParam(url: String): String {
        // "a.com/p" with code S1 becomes "a.com/p?store=S1"; it is only called when
        // needsStoreParam holds, so storeCode is non-empty here.
        return if (url.contains("?")) "$url&store=$storeCode" else "$url?store=$storeCode"
    }

    companion object {
        /**
         * Fixed screenName and bannerType values shared by both analytics events.
         */
        private const val SCREEN_NAME = "Homepage"
        private const val BANNER_TYPE = "BANNER"
    }
}
