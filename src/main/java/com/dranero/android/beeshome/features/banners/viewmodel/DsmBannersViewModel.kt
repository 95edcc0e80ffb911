/*
 * Loads the homepage banner carousel for the current store, exposes it with loading, error and
 * visibility state, turns banner clicks into navigation events and sends banner analytics. On
 * creation, init reads the current store and calls fetchData, which cancels any running fetch and
 * picks one of three loading paths based on the multi-contract and CMS-endpoint flags. Each path
 * stores the result or raises the error flag, then ends loading. Clicks go from onIntent through
 * handleBannerLink to openUrl, which may add a store parameter, then opens an experience web view
 * or emits the event built by HandleBannerLinkUseCase. The store field is shared by fetching, URL
 * building and tracking, and stays null until a fetch has read it.
 */
package com.dranero.android.beeshome.features.banners.viewmodel

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner
import com.dranero.android.beesdatasource.datasource.experience.usecase.ExperienceUseCase
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.CarouselInteraction
import com.segment.generated.HomepageBannerClicked
import com.segment.generated.HomepageBannerViewed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.CarouselBannersInfo
import unnamed.GetBannersUseCase
import unnamed.GetCategoriesAndBannersUseCase
import unnamed.HandleBannerLinkUseCase
import unnamed.HomeBannerPreferences
import unnamed.MultiContractUseCase

class DsmBannersViewModel(
    private val sdkAnalytics: SDKAnalyticsDI,
    private val accountUseCase: AccountUseCase,
    private val experienceUseCase: ExperienceUseCase,
    private val browseFlags: BrowseFlags,
    private val multiContractUseCase: MultiContractUseCase,
    private val getCategoriesAndBannersUseCase: GetCategoriesAndBannersUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val sharedPreferencesUtils: HomeBannerPreferences,
    private val accountRelationshipsUseCase: AccountRelationshipsUseCase,
    private val handleBannerLinkUseCase: HandleBannerLinkUseCase
) : ViewModel() {

    companion object

    /**
     * Has no replay, so an event emitted while nothing collects getEvents is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    private val events = _events.asSharedFlow()

    /**
     * Starts as an empty carousel with no id, so collectors get a value before any fetch finishes.
     */
    private val _bannersInfo = MutableStateFlow(
        CarouselBannersInfo(
            banners = emptyList(),
            idCarousel = null
        )
    )

    /**
     * Written by init and by every fetchData run, and read by the fetch paths, URL building and
     * tracking. Tracking sends an empty store id while it is null.
     */
    var store: Store? = null

    /**
     * Compose State rather than a flow, so the UI reads it in composition. Any failed result sets
     * it, and any successful one clears it.
     */
    private val _errorState = mutableStateOf(false)

    /**
     * fetchData overwrites it with the caller's state, and each fetch path sets NOT_LOADING after
     * every emitted result.
     */
    private val _loadingState = MutableStateFlow(LoadingState.FULL_LOADING)

    /**
     * Resolved once, on first use. When segment() gives null, every track call is skipped.
     */
    val segmentTracker: AnalyticsTracker? by lazy {
        sdkAnalytics.segment()
    }

    /**
     * After each fetch this holds true only when shouldHideBannersIfDtaas is on, isDtaasAccount is
     * true and the account has relationships.
     */
    private val _bannersVisible = MutableStateFlow(false)

    /**
     * Read once at construction, so isBrowseFlagEnabled does not see later flag changes.
     */
    private val browseFlagEnabled = browseFlags.streamlinedBannersEnabled

    /**
     * Lets each fetchData call cancel the previous fetch, including its flow collection.
     */
    private var fetchJob: Job? = null

    /**
     * One-off navigation requests, consumed by the UI through getEvents.
     */
    sealed class Event {
        data class OpenWebView(val bannerLink: Uri) : Event()
        data class OpenInternalLink(val bannerLink: String) : Event()
        data class OpenExternalLink(val bannerLink: String) : Event()
    }

    private fun setErrorState(isError: Boolean) {
        _errorState.value = isError
    }

    /**
     * Has the same effect as setBannersInfo: it replaces the carousel and clears the error flag.
     */
    private fun setBannersInfoAndHide(bannersInfo: CarouselBannersInfo) {
        _bannersInfo.value = bannersInfo
        setErrorState(false)
    }

    private fun setBannersInfo(bannersInfo: CarouselBannersInfo) {
        _bannersInfo.value = bannersInfo
        setErrorState(false)
    }

    private fun toAbsoluteUrl(url: String): String {
        return if (!url.startsWith("http")) {
            "https://$url"
        } else {
            url
        }
    }

    /**
     * False when the url already has "store=", or when the store or its name is null or empty.
     */
    private fun needsStoreParam(url: String): Boolean = !url.contains("store=") && !store?.name.isNullOrEmpty()

    /**
     * Joins with & if a query exists, otherwise with ?. The name is URL-encoded, so "A B" becomes
     * "A%20B".
     */
    private fun appendStoreParam(url: String): String {
        val storeName = Uri.encode(store?.name ?: "")

        return if (url.contains("?")) {
            "$url&store=$storeName"
        } else {
            "$url?store=$storeName"
        }
    }

    /**
     * Takes only the first emitted URL. An empty flow, a null value or any thrown Throwable all
     * give Uri.EMPTY.
     */
    private suspend fun getExperienceUrl(bannerLink: String): Uri {
        return try {
            experienceUseCase.getExperienceUrl(bannerLink).firstOrNull() ?: Uri.EMPTY
        } catch (e: Throwable) {
            Uri.EMPTY
        }
    }

    /**
     * Links without the substring "path" are ignored, and an empty URL emits nothing, so such a
     * click has no visible effect.
     */
    private suspend fun openExperienceFlow(bannerLink: String) {
        if (!bannerLink.contains("path")) return

        val uri = getExperienceUrl(bannerLink)
        if (uri != Uri.EMPTY) {
            _events.emit(Event.OpenWebView(uri))
        }
    }

    /**
     * UI actions, dispatched by onIntent.
     */
    sealed class Intent {
        data class TrackBannerViewed(val banner: Banner, val position: Int, val size: Int) : Intent()
        data class TrackBannerClicked(val banner: Banner, val position: Int, val size: Int) : Intent()
        data class OnClickBanner(val banner: Banner) : Intent()
    }

    /**
     * Uses only the first component of each emitted pair. Every emission updates the banners or
     * the error flag, then ends loading.
     */
    private suspend fun fetchBanners() {
        getCategoriesAndBannersUseCase.invoke().collect { (result, _) ->
            result.fold(
                onSuccess = { setBannersInfo(it) },
                onFailure = { setErrorState(true) }
            )

            _loadingState.value = LoadingState.NOT_LOADING
        }
    }

    private suspend fun fetchBannersCms() {
        // Returns before fetching when there is no store or vendor id, so loading stays as
        // fetchData set it.
        val vendorIds = listOf(store?.vendorId ?: return)
        getBannersUseCase(vendorIds = vendorIds).collect { result ->
            result.fold(
                onSuccess = { setBannersInfoAndHide(it) },
                onFailure = { setErrorState(true) }
            )

            _loadingState.value = LoadingState.NOT_LOADING
        }
    }

    private suspend fun fetchBannersMultiContract() {
        // The vendor id is sent only when the CMS endpoint flag is on. The store id is always
        // passed, even when null.
        val vendorIds = if (browseFlags.bannersCmsEndpointEnabled) store?.vendorId?.let { listOf(it) } else null
        getBannersUseCase(storeId = store?.id, vendorIds = vendorIds).collect { result ->
            result.fold(
                onSuccess = { setBannersInfoAndHide(it) },
                onFailure = { setErrorState(true) }
            )

            _loadingState.value = LoadingState.NOT_LOADING
        }
    }

    fun fetchData(state: LoadingState) {
        _loadingState.value = state
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The store must be set before the branch, because the multi-contract and CMS paths
            // read it.
            val store = multiContractUseCase().firstOrNull()?.storeInfo?.currentStore
            this@DsmBannersViewModel.store = store

            when {
                multiContractUseCase.isMultiContractEnabled() -> fetchBannersMultiContract()
                browseFlags.bannersCmsEndpointEnabled -> fetchBannersCms()
                else -> fetchBanners()
            }

            // Runs only after the chosen fetch's collect returns, so it updates only once that
            // flow completes.
            _bannersVisible.value = browseFlags.shouldHideBannersIfDtaas && accountUseCase.isDtaasAccount() && accountRelationshipsUseCase.hasAccountRelationships()
        }
    }

    /**
     * Returns the launched Job. The store parameter is added before the target checks, so
     * "x?target=diab" with store "S" becomes "x?target=diab&store=S" and still matches.
     */
    fun openUrl(url: String) = viewModelScope.launch {
        val processedUrl = if (needsStoreParam(url)) {
            appendStoreParam(url)
        } else {
            url
        }

        when {
            // Matches only when target is the first query parameter: "x?a=1&target=diab" falls
            // through to the else branch.
            browseFlags.experienceEnabled && processedUrl.contains("?target=diab") -> {
                openExperienceFlow(processedUrl)
            }

            browseFlags.experienceEnabled && processedUrl.contains("?target=gamification") -> {
                openExperienceFlow(processedUrl)
            }

            else -> {
                // The absolute form is saved and passed along, while handleBannerLinkUseCase also
                // receives the url as it arrived, without the store parameter.
                val absoluteUrl = toAbsoluteUrl(processedUrl)
                sharedPreferencesUtils.saveLastBannerLink(absoluteUrl)
                _events.emit(handleBannerLinkUseCase(url, absoluteUrl))
            }
        }
    }

    fun getBannersInfo(): StateFlow<CarouselBannersInfo> = _bannersInfo

    fun getErrorState(): State<Boolean> = _errorState

    fun getLoading(): StateFlow<LoadingState> = _loadingState

    fun getEvents(): SharedFlow<Event> = events

    fun getBannersVisibleState() = _bannersVisible.asStateFlow()

    /**
     * Reads the store here, and fetchData then reads it again before choosing a path.
     */
    init {
        viewModelScope.launch {
            val account = multiContractUseCase().firstOrNull()

            val store = account?.storeInfo?.currentStore
            this@DsmBannersViewModel.store = store

            fetchData(LoadingState.FULL_LOADING)
        }
    }

    /**
     * Sends a one-based position, so index 0 is reported as 1. A missing module name is sent as
     * the string "null".
     */
    fun trackBannerViewed(
        banner: Banner,
        position: Int,
        size: Int
    ) {
        segmentTracker?.track {
            trackHomepageBannerViewed(
                HomepageBannerViewed.Builder()
                    .bannerName(banner.label)
                    .bannerId(banner.apiV2Props?.moduleGuid)
                    .bannerType("BANNER")
                    .bannerModule(banner.apiV2Props?.moduleName.toString())
                    .imageUrl(banner.bannerImage)
                    .bannerTags(null)
                    .screenName("Homepage")
                    .storeId(store?.id ?: "")
                    .bannersQuantity(size.toLong())
                    .vendorId(store?.vendorId)
                    .position(position + 1L)
                    .immutableGuid(banner.apiV2Props?.immutableGuid)
                    .valueStream("HOMEPAGE")
                    .build()
            )
        }
    }

    /**
     * Unlike trackBannerViewed, this sends the position unchanged, with no +1. The brand is always
     * an empty string.
     */
    fun trackBannerClicked(
        banner: Banner,
        position: Int,
        size: Int
    ) {
        segmentTracker?.track {
            trackHomepageBannerClicked(
                HomepageBannerClicked.Builder()
                    .bannerId(banner.apiV2Props?.moduleGuid)
                    .bannerName(banner.label)
                    .bannerModule(banner.apiV2Props?.moduleName.toString())
                    .bannerType("BANNER")
                    .bannerTags(null)
                    .brand("")
                    .bannersQuantity(size.toLong())
                    .vendorId(store?.vendorId)
                    .position(position.toLong())
                    .imageUrl(banner.bannerImage)
                    .screenName("Homepage")
                    .url(banner.linkUrl)
                    .storeId(store?.id ?: "")
                    .immutableGuid(banner.apiV2Props?.immutableGuid)
                    .valueStream("HOMEPAGE")
                    .build()
            )
        }
    }

    /**
     * Sends only fixed values, with no banner or store data.
     */
    fun trackCarouselInteraction() {
        segmentTracker?.track {
            trackCarouselInteraction(
                CarouselInteraction.Builder()
                    .screenName("Homepage")
                    .carouselCategory("HOME_BANNER")
                    .tierType(null)
                    .valueStream("HOMEPAGE")
                    .build()
            )
        }
    }

    fun isBrowseFlagEnabled() = browseFlagEnabled

    /**
     * Maps each UI intent to the matching public method.
     */
    fun onIntent(intent: Intent) {
        when(intent) {
            is Intent.OnClickBanner -> {
                val banner = intent.banner
                handleBannerLink(banner)
            }
            is Intent.TrackBannerClicked -> {
                trackBannerClicked(intent.banner, intent.position, intent.size)
            }
            is Intent.TrackBannerViewed -> {
                trackBannerViewed(intent.banner, intent.position, intent.size)
            }
        }
    }

    /**
     * Null or empty links are ignored, so no event or preference write happens.
     */
    fun handleBannerLink(banner: Banner) {
        val linkUrl = banner.linkUrl
        if (!linkUrl.isNullOrEmpty()) {
            openUrl(linkUrl)
        }
    }
}
