/*
 * Shows one section's challenges page by page, in the chosen order and with the chosen filters,
 * and tracks what was seen. load() starts two things at once: the paged stream from the repository
 * and the filter fetch, which decides whether the filter button shows and yields the sort options.
 * A change of filter or sort stores the choice, then reload() marks scrollToTop and restarts the
 * stream, cancelling the previous collection. Tracking of the list's view happens once per
 * instance, and tracking of each challenge once per id, through viewedChallenges.
 */
package com.dranero.android.rewards.view_models

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.R
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.base.custom_views.sort.SortOption
import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.data.domain.interactor.GetChallengesFiltersUseCase
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeScrollTracking
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.EmptyStateAttributes
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.FiltersResult
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ComboRepository
import unnamed.ConsumableValue
import unnamed.MutableLiveValue
import unnamed.UiText
import unnamed.asLiveData
import unnamed.toSortOptions

/**
 * A challenge list (all, the suggested or the account's own): the pages of challenges of its
 * section from the repository, in the chosen order and with the chosen filters; the filter button
 * only when the backend offers more than one filter option; each card's view tracked once.
 */
class ChallengeListViewModel(
    private val challengeSection: ChallengeSectionEnum,
    private val repository: ComboRepository,
    private val getChallengesFiltersUseCase: GetChallengesFiltersUseCase,
    private val trackingEvent: AnalyticsTracker,
    private val contextProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Receives every PagingData the running collection emits; after a reload, the new stream's
     * data replaces the old.
     */
    private val _challenges = MutableLiveValue<PagingData<Challenge>>()
    val challenges: LiveData<PagingData<Challenge>> = _challenges.asLiveData()

    private val _errors = MutableLiveValue<RewardsErrorType>()
    val errors: LiveData<RewardsErrorType> = _errors.asLiveData()

    /**
     * Posted when the filter fetch ends: true if filters arrived, false on error.
     */
    private val _filterVisibility = MutableLiveValue<Boolean>()
    val filterVisibility: LiveData<Boolean> = _filterVisibility.asLiveData()

    @StringRes
    val titleResId: Int = when (challengeSection) {
        ChallengeSectionEnum.ALL_CHALLENGES -> R.string.rewards_challenge_list_title
        ChallengeSectionEnum.SUGGESTED_CHALLENGE -> R.string.suggestedChallengesTitle
        ChallengeSectionEnum.YOUR_CHALLENGE -> R.string.acceptedChallengesTitle
    }

    val titleText: UiText = UiText.Resource(titleResId)

    /** The list's empty state: the compose page (its type, texts and image). */
    val shouldShowEmptyState = true

    val emptyStateAttributes = EmptyStateAttributes(
        textHeader = UiText.Resource(R.string.emptyStateTitle),
        textDescription = UiText.Resource(R.string.rewards_challenge_list_empty_description)
    )

    /** Set when the order or the filters changed: the next page set starts at the top. */
    var scrollToTop: ConsumableValue<Unit>? = null
        private set

    /**
     * filters holds what the backend offers; filtersResult holds the user's last choice from the
     * sheet and stays null until the sheet first returns.
     */
    private var filters: Filters? = null
    private var filtersResult: FiltersResult? = null
    var filterButtonVisible: Boolean = false
        private set

    private var sortOptions: List<SortOption> = emptyList()
    /**
     * Null means no choice yet, and the query then falls back to DEFAULT_ORDER.
     */
    var currentSort: SortOption? = null
        private set

    /** What the filter sheet opens with: the backend's filters and the ones chosen. */
    val filterTrackingValue: FiltersResult
        get() = filtersResult ?: FiltersResult(
            filterButtonLabel = getFilterButtonText(),
            filters = filters ?: Filters(emptyList(), null)
        )

    /** What the sort sheet opens with: the backend's sort options and the one chosen. */
    val sortTrackingValue: SortLoadData
        get() = SortLoadData(sortOptions, currentSort)

    /**
     * Kept so each reload can cancel the previous collection; otherwise two streams would post
     * pages into the same list.
     */
    private var collectJob: Job? = null
    private var listViewed = false
    /**
     * Ids of challenges already tracked; add returns false for a repeat, which is what stops a
     * second event.
     */
    private val viewedChallenges = mutableSetOf<String>()

    /**
     * Challenges do not wait for the filters: the first stream always uses the default order and
     * no filter items.
     */
    fun load() {
        loadChallenges()
        getChallengesFiltersUseCase(
            scope = viewModelScope,
            params = Unit,
            onError = { setFilters(null) }
        ) { setFilters(it) }
    }

    private fun setFilters(filters: Filters?) {
        this.filters = filters
        // Any non-null Filters shows the button; the error path passes null and so hides it.
        filterButtonVisible = filters != null
        // With no filters the sort options become an empty list, not null.
        sortOptions = filters?.toSortOptions().orEmpty()
        // post lets the use case's callbacks arrive on any thread.
        _filterVisibility.post(filterButtonVisible)
    }

    private fun loadChallenges() {
        // Cancelling first ends the old collect loop before the new query's pages start arriving.
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            // The repository call runs on the IO context; the Success value is then collected back
            // in viewModelScope, and that collect keeps running until the job is cancelled.
            val result = withContext(contextProvider.getIoContext()) {
                repository.getChallenges(
                    scope = viewModelScope,
                    pagingConfig = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
                    challengeSection = challengeSection,
                    orderBy = currentSort?.fieldName ?: DEFAULT_ORDER,
                    filterItems = selectedFilterItems()
                )
            }
            // On failure no page is posted, only the error's type.
            when (result) {
                is ApiResult.Success -> result.success.collect { _challenges.post(it) }
                is ApiResult.Failure -> _errors.post(result.failure.type)
            }
        }
    }

    /**
     * An empty selection is sent as null, the same as never having filtered: an empty list from
     * the sheet gives null here.
     */
    private fun selectedFilterItems(): List<FilterItem>? = filtersResult?.selectedItems?.takeIf { it.isNotEmpty() }

    /** A page that failed to load: its error's type (one of the rewards' own, else an exception). */
    fun onLoadError(state: LoadState.Error) {
        // A page error that is not a RewardsError, such as a plain exception from the network, is
        // reported as REWARDS_EXCEPTION.
        _errors.post((state.error as? RewardsError)?.type ?: RewardsErrorType.REWARDS_EXCEPTION)
    }

    /** The list was viewed once challenges reached it. */
    fun onPagingDataSubmitted() {
        // The flag lives as long as the view model, so later reloads do not report the list again.
        if (!listViewed) {
            listViewed = true
            trackingEvent.challengeListViewed(challengeSection)
        }
    }

    /** Each card seen on screen is tracked once, with its place in the list. */
    fun trackScroll(scrollTracking: ChallengeScrollTracking) {
        scrollTracking.challengesVisibleOnWindow.forEach { (index, challenge) ->
            val visible = when (index) {
                scrollTracking.firstVisible.index -> scrollTracking.firstVisible.isVisible
                scrollTracking.lastVisible.index -> scrollTracking.lastVisible.isVisible
                else -> true
            }
            // add runs last, only for a non-null, visible card, so a card seen just at the edge is
            // not marked and can still be tracked once it is fully shown.
            if (challenge != null && visible && viewedChallenges.add(challenge.challengeId)) {
                // Positions are 1-based: the card at index 0 is reported as position 1 of
                // listSize.
                trackingEvent.trackChallengeViewed(challenge, index + 1, scrollTracking.listSize, challengeSection)
            }
        }
    }

    /**
     * Uses the label from the user's last filter result, else the default filter text.
     */
    fun getFilterButtonText(): UiText = filtersResult?.filterButtonLabel ?: UiText.Resource(R.string.rewards_filter)

    fun onFilterClicked() {
        trackingEvent.buttonClicked(FILTER, FILTER, SCREEN_NAME)
    }

    fun onFilterResult(filtersResult: FiltersResult) {
        // Stored before reload so that selectedFilterItems reads the new choice.
        this.filtersResult = filtersResult
        // Clearing is tracked only for an empty selection; the list is reloaded in both cases.
        if (filtersResult.selectedItems.isEmpty()) trackingEvent.trackFilterCleared()
        reload()
    }

    fun onSortClicked() {
        trackingEvent.buttonClicked(SORT, SORT, SCREEN_NAME)
    }

    fun onSortSelected(sortOption: SortOption) {
        // Stored before reload so the new query orders by this option's fieldName.
        currentSort = sortOption
        trackingEvent.trackSearchChanged(sortOption.fieldName)
        reload()
    }

    private fun reload() {
        // A fresh ConsumableValue for each reload, so every change of order or filter asks for its
        // own scroll to the top.
        scrollToTop = ConsumableValue(Unit)
        loadChallenges()
    }

    /**
     * The empty state's image is the fallback drawable's id in text form, fitted to its bounds.
     */
    fun getEmptyStateImage() = Parameters(image = R.drawable.community_fallback.toString(), fill = Fill.FIT)

    private companion object {
        // Pages hold 10 challenges, and placeholders are off, so only loaded items are counted.
        const val PAGE_SIZE = 10
        const val DEFAULT_ORDER = "PRIORITY"
        const val FILTER = "Filter"
        const val SORT = "Sort"
        const val SCREEN_NAME = "Rewards Challenge List"
    }
}
