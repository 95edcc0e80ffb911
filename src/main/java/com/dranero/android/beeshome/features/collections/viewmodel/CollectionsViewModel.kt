/*
 * Loads and exposes the homepage collections section, and reports clicks and views on its tiles to
 * Segment. Construction starts a fetch at once. The fetch first checks a feature-flag variation
 * and the browse flags, then fills CollectionsViewState from the sections use case. Loading and
 * view state are StateFlows, while the error and prod-environment values are Compose State.
 * Tracking events read currentStore, which only a fetch that reaches the BFF branch sets, so
 * events sent before that carry null store and vendor ids.
 */
package com.dranero.android.beeshome.features.collections.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.sections.usecases.SectionsUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.CollectionClicked
import com.segment.generated.CollectionViewed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.CategoryNavigator
import unnamed.CollectionModel
import unnamed.CollectionsViewState
import unnamed.MultiContractUseCase
import unnamed.OptimizelyFeatureFlag

class CollectionsViewModel(
    private val isProdEnvironment: Boolean?,
    private val sdkAnalytics: SDKAnalyticsDI,
    private val browseListener: CategoryNavigator,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val sectionsUseCase: SectionsUseCase,
    private val multiContractUseCase: MultiContractUseCase,
    private val browseFlags: BrowseFlags,
) : ViewModel() {

    private val _collectionsState = MutableStateFlow(CollectionsViewState())
    val state: StateFlow<CollectionsViewState>
        get() = _collectionsState.asStateFlow()
    /**
     * Resolved on the first tracking call; when it is null, both events are skipped without
     * notice.
     */
    private val segmentTracker: AnalyticsTracker? by lazy { sdkAnalytics.segment() }
    /**
     * Written by fetchData from the first account emission and read by both tracking methods.
     */
    private var currentStore: Store? = null
    /**
     * Kept so that a later fetchData call cancels a fetch still running instead of racing it.
     */
    private var fetchJob: Job? = null
    private val _loading = MutableStateFlow(LoadingState.FULL_LOADING)
    val loading: StateFlow<LoadingState>
        get() = _loading
    /**
     * Set to true only when the sections response carries an error; a null response leaves it
     * unchanged.
     */
    private val _error = mutableStateOf(false)
    val errorStateFlow: State<Boolean>
        get() = _error
    /**
     * Stays false until a fetch reaches the BFF branch, which copies the constructor value and
     * treats null as false.
     */
    private val _isProdEnvironment = mutableStateOf(false)
    val isProdEnvironmentFlow: State<Boolean>
        get() = _isProdEnvironment

    /**
     * The first fetch uses FULL_LOADING, the same value the loading flow starts with.
     */
    init {
        fetchData(LoadingState.FULL_LOADING)
    }

    fun onCollectionClick(collection: CollectionModel) {
        trackCollectionClicked(collection)
        // Tracking is launched before navigation but runs in its own coroutine, so navigation does
        // not wait for it.
        browseListener.openCategory(collection.categoryId, collection.title, source = "Homepage-Collections")
    }

    fun onCollectionViewed(collection: CollectionModel) {
        trackCollectionViewed(collection)
    }

    /**
     * Returns the launched Job; callers ignore it, so the event is tied only to viewModelScope.
     */
    private fun trackCollectionViewed(collection: CollectionModel) = viewModelScope.launch {
        segmentTracker?.track {
            trackCollectionViewed(
                CollectionViewed.Builder()
                    .screenName("Homepage")
                    .referrer("Homepage")
                    .tileName(collection.title)
                    .collectionType("Column")
                    .position(collection.position)
                    .storeId(currentStore?.id)
                    .vendorId(currentStore?.vendorId)
                    .valueStream("HOMEPAGE")
                    .build()
            )
        }
    }

    private fun trackCollectionClicked(collection: CollectionModel) = viewModelScope.launch {
        segmentTracker?.track {
            trackCollectionClicked(
                CollectionClicked.Builder()
                    .screenName("Homepage")
                    .referrer("Homepage")
                    .tileName(collection.title)
                    .collectionType("Column")
                    .position(collection.position)
                    .storeId(currentStore?.id)
                    .vendorId(currentStore?.vendorId)
                    .valueStream("HOMEPAGE")
                    .build()
            )
        }
    }

    /**
     * Sets the loading value the caller passes before launching. Every path that finishes,
     * including flag rejection, ends at NOT_LOADING, but a cancelled fetch leaves that to its
     * replacement.
     */
    fun fetchData(state: LoadingState) {
        fetchJob?.cancel()
        _loading.value = state
        fetchJob = viewModelScope.launch {
            // Variations for which the collections section is not shown
            val errorCodes = listOf("disabled", "control", "")
            val featureFlagVariation = optimizelyFeatureFlag.fetchVariation()
            // When the variation matches, the fetch ends here: the view state and error value are
            // left as they were.
            if (errorCodes.contains(featureFlagVariation)) {
                _loading.value = LoadingState.NOT_LOADING
                return@launch
            }
            if (browseFlags.homepageBffEnabled) {
                // Takes only the first account emission; a null account or store leaves
                // currentStore null.
                val account = multiContractUseCase().first()
                currentStore = account?.storeInfo?.currentStore
                _isProdEnvironment.value = isProdEnvironment ?: false
                // A null response updates nothing, but the loading value is still cleared below.
                sectionsUseCase.getCollectionsSection()?.let { response ->
                    response.error?.let { _error.value = true }
                        ?: run {
                            _error.value = false
                            // Replaces the whole list each time. Positions are 1-based Longs, so
                            // three items get positions 1, 2 and 3. An empty resourceId falls back
                            // to the default key, and the accepted variation is stored with the
                            // data.
                            _collectionsState.update { state ->
                                state.copy(
                                    collectionsSection = response.title,
                                    resourceId = response.resourceId.ifEmpty { "home_collection_page_title" },
                                    collections = response.collections.mapIndexed { index, item ->
                                        CollectionModel(
                                            position = index.plus(other = 1L),
                                            title = item.title,
                                            imageUrl = item.bannerUrl,
                                            categoryId = item.collectionId
                                        )
                                    },
                                    variant = featureFlagVariation
                                )
                            }
                        }
                }
                _loading.value = LoadingState.NOT_LOADING
            } else {
                // With the BFF flag off, no data is requested and only the loading value is
                // cleared.
                _loading.value = LoadingState.NOT_LOADING
            }
        }
    }
}
