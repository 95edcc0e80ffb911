/*
 * Shows a paged list of challenges with sort and filter controls, switching between a loading
 * spinner, the list, an empty state and an error view. The paging adapter's refresh load state
 * picks which of these is visible, while observers on the view model feed it paging data, errors
 * and filter-button visibility. Scroll changes measure which cards are on screen and pass that to
 * the view model for tracking. Filter choices come back through a fragment result, and a
 * saved-state flag checked on each resume can force a reload.
 */
package com.dranero.android.rewards.ui.challenges

import android.os.Build
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.rewards.base.extensions.popSavedStateValue
import com.dranero.android.rewards.base.extensions.setSavedStateValue
import com.dranero.android.rewards.base.extensions.setupWithSortButton
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeCardVisibility
import com.dranero.android.rewards.data.domain.model.ChallengeScrollTracking
import com.dranero.android.rewards.data.domain.model.DeeplinkMessageEnum
import com.dranero.android.rewards.data.domain.model.ErrorEvent
import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.FiltersResult
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.data.domain.model.toDeeplinkMessage
import com.dranero.android.rewards.databinding.RewardsChallengeListFragmentBinding
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.view_models.ChallengeListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ChallengeListFragmentArgs
import unnamed.ChallengesAdapter
import unnamed.RewardsChallengeTracker
import unnamed.addSpacing
import unnamed.isViewVisible

class ChallengeListFragment :
    BaseFragment<RewardsChallengeListFragmentBinding>(RewardsChallengeListFragmentBinding::inflate) {

    private val args: ChallengeListFragmentArgs by navArgs()

    /**
     * The view model is built with the navigation argument's challenge section, so it can only be
     * first touched once the arguments are available; titleId in turn reads its title resource
     * lazily on first use.
     */
    internal val viewModel: ChallengeListViewModel by viewModel { parametersOf(args.challengeSection) }
    override val titleId: Int by lazy { viewModel.titleResId }

    override val showSubtitle: Boolean = false

    /**
     * The adapter is created with the fragment, not with its view, and forwards each card tap with
     * the card's adapter position.
     */
    private val challengesAdapter = ChallengesAdapter(locale, featureFlag.isChallengeAsOfferEnabled()) { challenge, position ->
        onCardClicked(challenge, position)
    }

    private val rewardsLogger: RewardsChallengeTracker by inject()

    /**
     * Holds the listener currently registered, so that setting the adapter up again removes the
     * old one first instead of stacking duplicate callbacks on this single adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    private fun addLoadStateListenerOnAdapter() {
        loadStateListener?.let { challengesAdapter.removeLoadStateListener(it) }
        // Only the refresh state decides the screen: an error goes to the view model, loading
        // shows just the spinner, and a finished load uses the append state to choose between the
        // list and the empty state.
        val listener: (CombinedLoadStates) -> Unit = {
            when (val refreshState = it.refresh) {
                is LoadState.Error -> viewModel.onLoadError(refreshState)
                is LoadState.Loading -> changeChallengeVisibility(showLoad = true)
                is LoadState.NotLoading -> showChallengeList(it.append)
                else -> {}
            }
        }
        loadStateListener = listener
        challengesAdapter.addLoadStateListener(listener)
    }

    private fun callErrorView(type: RewardsErrorType) {
        showErrorView(type)
        // With all flags left at their defaults, the spinner, list and empty state are hidden, so
        // only the error view remains.
        changeChallengeVisibility()
    }

    /**
     * Each call sets the whole screen state: the spinner's content is recomposed either with a
     * spinner or with nothing, and the list and empty state are shown or hidden to match the
     * flags.
     */
    private fun changeChallengeVisibility(showLoad: Boolean = false, showChallenges: Boolean = false, showEmpty: Boolean = false) = with(binding) {
        loading.setContent {
            // The spinner is drawn only while the fragment is attached to a context.
            if (showLoad && context != null) {
                LoadingSpinner(
                    Parameters(
                        Size.LARGE,
                        Buzz.BUZZ,
                        Color.MONO
                    )
                )
            }
        }

        if (showChallenges) {
            rewardsLogger.debug("Rewards: challenges shown")
        }
        motionLayout.isVisible = showChallenges
        showEmptyState(showEmpty)
    }

    /**
     * Builds a tracking snapshot from the first and last laid-out positions, for example first 2
     * and last 5 give a map with keys 2, 3, 4 and 5. On an empty list both positions are
     * RecyclerView.NO_POSITION (-1), so the map holds key -1 with a null value.
     */
    private fun evaluateCardsVisibilityToTracking() = with(binding) {
        val layoutManager: LinearLayoutManager = rvChallengesRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = getCardVisibility(layoutManager.findFirstVisibleItemPosition(), layoutManager)
        val lastVisibleItemPosition = getCardVisibility(layoutManager.findLastVisibleItemPosition(), layoutManager)
        val challengesVisibleOnWindow = getChallengesByRange(firstVisibleItemPosition.index..lastVisibleItemPosition.index)
        val scrollTracking = ChallengeScrollTracking(
            firstVisibleItemPosition,
            lastVisibleItemPosition,
            challengesVisibleOnWindow,
            challengesAdapter.itemCount
        )
        viewModel.trackScroll(scrollTracking)
    }

    private fun getCardVisibility(index: Int, layoutManager: LinearLayoutManager): ChallengeCardVisibility {
        // findViewByPosition returns null for a position that is not laid out, which counts as not
        // visible.
        return ChallengeCardVisibility(index, layoutManager.findViewByPosition(index)?.isViewVisible() ?: false)
    }

    private fun getChallengesByRange(range: IntRange): Map<Int, Challenge?> {
        // elementAtOrNull yields null for positions outside the loaded snapshot or for
        // placeholders, so every index in the range gets an entry.
        val adapterList = challengesAdapter.snapshot()
        return range.associateWith {
            adapterList.elementAtOrNull(it)
        }
    }

    internal fun onCardClicked(challenge: Challenge, position: Int) {
        rewardsActions.onChallengeTapped(challenge)
        val listSize = challengesAdapter.itemCount
        // The tracked position is one-based (adapter position 0 is sent as 1), and the card count
        // is the adapter's item count at tap time.
        trackingEvent.trackChallengeTapped(
            position = position + 1,
            cardsQty = listSize,
            linkName = "Challenge Item",
            section = args.challengeSection,
            vendorId = challenge.vendorId
        )
    }

    private fun receiveFragmentResultFromFilterModal() {
        // The same string serves as both the request key and the bundle key of the filter result.
        setFragmentResultListener("rewards_filter_result_bundle_key") { _, bundle ->
            // The typed getParcelable overload exists only from API 33 on
            val filtersResult = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("rewards_filter_result_bundle_key", FiltersResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("rewards_filter_result_bundle_key") as? FiltersResult
            }
            // A missing result, or one of another type, is ignored.
            filtersResult?.let { selectedFilterChanged(it) }
        }
    }

    private fun refreshChallenges() {
        // Reloads the list when another screen left the flag in the saved state
        popSavedStateValue<Boolean>("LOAD_CHALLENGES")?.let {
            if (it) {
                challengesAdapter.refresh()
            }
            if (!args.fromRefresh) {
                setSavedStateValue("LOAD_CHALLENGES", true)
            }
        }
    }

    private fun scrollToTopIfNeeded() = with(binding) {
        // consume yields a value only once per request, so the list jumps to the top and the
        // motion layout returns to its start state a single time.
        viewModel.scrollToTop?.consume()?.let {
            rvChallengesRecyclerView.scrollToPosition(0)
            motionLayout.transitionToStart()
        }
    }

    private fun selectedFilterChanged(filtersResult: FiltersResult) = with(binding) {
        // The button label is updated before the view model applies the new filters.
        challengesFilterSortContainer.binding.filterButton.setButtonText(filtersResult.filterButtonLabel)
        viewModel.onFilterResult(filtersResult)
    }

    private fun setupAdapter() {
        // Without a context nothing is configured, including the load-state listener.
        with(binding) { context?.let {
            addLoadStateListenerOnAdapter()
            rvChallengesRecyclerView.layoutManager = LinearLayoutManager(it)
            rvChallengesRecyclerView.adapter = challengesAdapter
            val sectionSpacing = rvChallengesRecyclerView.resources.getDimensionPixelSize(R.dimen.paddingSmall)
            rvChallengesRecyclerView.addSpacing(sectionSpacing)
            // Every scroll change re-runs the visibility tracking.
            rvChallengesRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                evaluateCardsVisibilityToTracking()
            }
        } }
    }

    private fun setupFilterButton() = with(binding) {
        challengesFilterSortContainer.binding.filterButton.run {
            setOnClickListener {
                viewModel.onFilterClicked()
                rewardsActions.onFilterTapped(viewModel.filterTrackingValue)
            }
            setButtonText(viewModel.getFilterButtonText())
        }
        // This sets only the initial visibility; later changes arrive through the filterVisibility
        // observer.
        challengesFilterSortContainer.setFilterButtonVisibility(viewModel.filterButtonVisible)
    }

    private fun setupSortButton() = with(binding) {
        setupWithSortButton(
            sortButton = challengesFilterSortContainer.binding.sortButton,
            defaultSortOption = viewModel.currentSort,
            openSortComponent = {
                viewModel.onSortClicked()
                rewardsActions.onSortTapped(viewModel.sortTrackingValue)
            },
            onSortChanged = { viewModel.onSortSelected(it) }
        )
    }

    private fun showChallengeList(append: LoadState) {
        // Any pending scroll-to-top is applied before the list or the empty state is chosen.
        scrollToTopIfNeeded()

        when {
            // The empty state needs both an empty adapter and the end of pagination. With no items
            // and more pages still expected, neither branch runs and the current views stay as
            // they are.
            append.endOfPaginationReached && challengesAdapter.itemCount < 1 -> {
                changeChallengeVisibility(showEmpty = true)
            }
            challengesAdapter.itemCount > 0 -> {
                changeChallengeVisibility(showChallenges = true)
                // Tracking is posted so it runs after the new items are laid out and the visible
                // positions reflect them.
                binding.rvChallengesRecyclerView.post {
                    evaluateCardsVisibilityToTracking()
                }
            }
        }
    }

    private fun showEmptyState(show: Boolean) = with(binding) {
        // Either the composed empty state or the legacy view is used. The composed content is set
        // even when hiding, and only its visibility follows the flag.
        if (viewModel.shouldShowEmptyState) {
            val attr = viewModel.emptyStateAttributes

            clEmptyCompose.setContent {
                EmptyStatePageLevel(
                    parameters = PageParameters(
                        type = attr.type,
                        textHeader = attr.textHeader.asString(),
                        textDescription = attr.textDescription.asString(),
                    ),
                    dsmImage = {
                        DSMImage(parameters = viewModel.getEmptyStateImage())
                    }
                )
            }
            clEmptyCompose.isVisible = show
        } else {
            legacyEmptyView.isVisible = show
        }

        // A no-results error event is logged every time the empty state is shown.
        if (show) rewardsLogger.track(ErrorEvent(DeeplinkMessageEnum.NO_RESULTS_AVAILABLE.message))
    }

    override fun addObservers(owner: LifecycleOwner) = with(viewModel) {
        challenges.observe(owner) { result ->
            challengesAdapter.submitData(owner.lifecycle, result)
            viewModel.onPagingDataSubmitted()
        }
        errors.observe(owner) {
            // Every error is logged, but the error view appears only when no items are loaded.
            rewardsLogger.track(ErrorEvent(it.toDeeplinkMessage()))
            handleError(it)
        }
        filterVisibility.observe(owner) { isVisible ->
            binding.challengesFilterSortContainer.setFilterButtonVisibility(isVisible)
        }
    }

    private fun handleError(type: RewardsErrorType) {
        // An error while items are already shown leaves the list visible.
        if (challengesAdapter.itemCount == 0) {
            callErrorView(type)
        }
    }

    override fun loadData() {
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // The saved-state reload flag is checked on every resume, not only the first.
        refreshChallenges()
    }

    /**
     * The sort and filter controls and the result listener are set up before the adapter.
     */
    override fun setupView() = with(binding) {
        tvChallengesTitle.text = viewModel.titleText.resolve(resources)

        setupSortButton()
        setupFilterButton()
        receiveFragmentResultFromFilterModal()

        setupAdapter()
    }
}
