/*
 * Shows the list of redeemable combos from RedeemViewModel and switches between loading, content,
 * empty and error views. loadData asks the view model for combos. The viewState observer then
 * routes each state through changeRedeemVisibility, and the redeemList observer fills the adapter
 * and both footers. Scrolling and list-refresh events measure the first and last visible cards and
 * report them to trackVisibleCombos. Filter choices come back from a modal as a fragment result,
 * and the sort and filter buttons read their starting values from the view model.
 */
package com.dranero.android.rewards.ui.redeem

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.rewards.base.extensions.setupWithSortButton
import com.dranero.android.rewards.base.extensions.observeSingleLiveEvent
import com.dranero.android.rewards.base.extensions.setSavedStateValue
import com.dranero.android.rewards.compose.components.RedeemFooterComponent.RedeemFooterComposable
import com.dranero.android.rewards.data.domain.model.DeeplinkMessageEnum
import com.dranero.android.rewards.data.domain.model.FiltersResult
import com.dranero.android.rewards.data.domain.model.LayoutType
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.data.domain.model.toDeeplinkMessage
import com.dranero.android.rewards.databinding.RewardsClubBRedeemListFragmentBinding
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.view_models.LayoutState
import com.dranero.android.rewards.view_models.RedeemViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.dranero.android.rewards.R.color as CardColors
import androidx.core.content.ContextCompat
import unnamed.ListDividerDecoration
import unnamed.LogMessageEvent
import unnamed.RewardsEvents
import unnamed.CartEventListener
import unnamed.RewardsChallengeTracker
import com.dranero.android.rewards.R.string as TranslatableKeys
import unnamed.fragmentParams
import com.dranero.android.rewards.base.extensions.collapse
import com.dranero.android.rewards.base.extensions.expand
import unnamed.isViewVisible
import androidx.fragment.app.setFragmentResultListener
import com.dranero.android.crs.common.extensions.show

class RedeemListFragment : BaseFragment<RewardsClubBRedeemListFragmentBinding>(
    inflate = RewardsClubBRedeemListFragmentBinding::inflate,
) {

    internal val viewModel by viewModel<RedeemViewModel>()
    /**
     * Built by Koin with fragmentParams(this) as its parameter; here it is only used to open the
     * cart when navigateToCart fires.
     */
    private val rewardsIntegrationActions: CartEventListener by inject { parametersOf(fragmentParams(this)) }
    private val rewardsLogger: RewardsChallengeTracker by inject()

    /**
     * Lazy, so the adapter and its header config are built on first access, when setupView assigns
     * it to the RecyclerView; later header changes reach the screen through headerState instead.
     */
    private val redeemAdapter by lazy {
        RedeemAdapter(
            viewModel.buildHeaderConfig(),
            viewModel::addComboToCart,
            viewModel::resetQuantity,
            ::onEditTextFocused,
            viewModel::handleEvent,
            viewModel::updateQuantity
        )
    }

    override val showSubtitle: Boolean = false
    override val titleId: Int = TranslatableKeys.redeemListTitle

    override fun addObservers(owner: LifecycleOwner) {
        with(viewModel) {
            navigateToCart.observeSingleLiveEvent(owner) { rewardsIntegrationActions.openCart() }

            // Each state leads to exactly one changeRedeemVisibility call; Error reaches it
            // through handleError, which calls it with all defaults.
            viewState.observe(owner) { viewModelState ->
                when (viewModelState) {
                    is LayoutState.Loading -> changeRedeemVisibility(showLoading = true)
                    is LayoutState.Initial -> {
                        rewardsLogger.track(RewardsEvents.INITIAL_STATE)
                        changeRedeemVisibility(visible = true)
                    }
                    is LayoutState.Empty -> {
                        rewardsLogger.track(
                            LogMessageEvent(DeeplinkMessageEnum.NO_RESULTS_AVAILABLE.message)
                        )
                        changeRedeemVisibility(
                            showEmpty = true,
                            type = viewModelState.layoutType
                        )
                    }
                    is LayoutState.Error -> handleError(viewModelState.errorType)
                }
            }

            listRefreshEvents.observeSingleLiveEvent(owner) {
                // Posting defers the measurement until the RecyclerView has laid out the refreshed
                // items, so the layout manager reports positions for the new list.
                binding.redeemList.post { evaluateCardsToTracking() }
            }

            // This only shows one footer; changeRedeemVisibility sets both footers' visibility
            // again from the same flag on every state change.
            when(featureEnabled) {
                true -> binding.redeemFooterComponentCompose.show()
                false -> binding.redeemFooterComponent.show()
            }

            redeemList.observe(owner) { redeemListVO ->
                redeemAdapter.submitList(redeemListVO.combosList) {
                    // Scroll back to the top once freshly loaded data is shown
                    if (viewModel.isDataLoaded()) {
                        binding.redeemList.scrollToPosition(0)
                        binding.redeemMotionLayout.expand()
                        viewModel.setDataLoaded(isLoaded = false)
                    }
                }
                // Both footers get the same data whether or not they are visible, so switching
                // featureEnabled needs no extra update.
                binding.redeemFooterComponent.setProperties(redeemListVO.footer)
                binding.redeemFooterComponentCompose.setContent {
                    RedeemFooterComposable(redeemListVO.footer)
                }
            }

            // Observed with viewLifecycleOwner, unlike the other observers, which use the owner
            // passed in.
            headerState.observe(viewLifecycleOwner) { headerUiData ->
                binding.redeemHeader.setProperties(headerUiData)
            }

            filtersAvailable.observe(owner) {
                binding.redeemFilterSortContainer.setFilterButtonVisibility(it)
            }

            sortingAvailable.observe(owner) {
                binding.redeemFilterSortContainer.setSortButtonVisibility(it)
            }

            addedToCartEvents.observe(owner) {
                // Writes true under the key LOAD_REDEEMS each time an add-to-cart event arrives.
                setSavedStateValue("LOAD_REDEEMS", true)
            }
        }
    }

    override fun loadData() {
        viewModel.getCombos()
    }

    override fun setupView() {
        // The sort and filter buttons are set up from the view model's current selections, and the
        // filter result listener is registered before the user can open the modal.
        setupSortButton()
        setupFilterButton()
        receiveFragmentResultFromFilterModal()
        trackingEvent.redemptionListViewed()

        val recyclerView = binding.redeemList
        val context = recyclerView.context
        val dividerColor = ContextCompat.getColor(recyclerView.context, CardColors.divider)
        val listDividerDecoration = ListDividerDecoration(context, dividerColor)

        recyclerView.apply {
            addItemDecoration(listDividerDecoration)
            // With no item animator, quantity and list changes redraw in place without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = redeemAdapter
            // Every scroll offset change re-measures the visible cards, so tracking can run many
            // times during one fling.
            setOnScrollChangeListener { _, _, _, _, _ ->
                evaluateCardsToTracking()
            }
        }
    }

    /**
     * Every flag defaults to false, so a call that passes one flag shows that piece and hides the
     * rest. For example, showLoading = true hides the motion layout and both footers, composes the
     * spinner, and hides the DEFAULT-type empty views.
     */
    private fun changeRedeemVisibility(
        visible: Boolean = false,
        showEmpty: Boolean = false,
        showLoading: Boolean = false,
        type: LayoutType = LayoutType.DEFAULT
    ) {
        binding.redeemMotionLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.redeemFooterComponent.visibility = if (!viewModel.featureEnabled && visible) View.VISIBLE else View.GONE
        binding.redeemFooterComponentCompose.visibility = if (viewModel.featureEnabled && visible) View.VISIBLE else View.GONE
        // Content is replaced on every call; when showLoading is false the composition is empty,
        // which removes the spinner instead of toggling its visibility.
        binding.redeemLoadingCompose.setContent {
            if (showLoading) {
                LoadingSpinner(
                    parameters = Parameters(size = Size.LARGE, buzz = Buzz.BUZZ, color = Color.MONO),
                )
            }
        }
        showEmptyState(showEmpty, type)
    }

    private fun evaluateCardsToTracking() {
        // The cast holds because setupView installs a LinearLayoutManager.
        val layoutManager: LinearLayoutManager =
            binding.redeemList.layoutManager as LinearLayoutManager

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        val firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition)
        // When no child is laid out there is no view to look up, and isCardVisible reports false.
        val firstComplete = isCardVisible(firstVisibleItem, firstVisibleItemPosition)

        val lastVisibleItem = layoutManager.findViewByPosition(lastVisibleItemPosition)
        val lastComplete = isCardVisible(lastVisibleItem, lastVisibleItemPosition)

        // Each pair is (adapter position, fully visible). For example, cards 2 to 5 on screen with
        // card 2 cut off give (2, false) and (5, true).
        viewModel.trackVisibleCombos(
            Pair(firstVisibleItemPosition, firstComplete),
            Pair(lastVisibleItemPosition, lastComplete)
        )
    }

    private fun isCardVisible(visibleItem: View?, visiblePosition: Int): Boolean {
        // The threshold comes from visibilityFactor for that position; a missing view counts as
        // not visible.
        return visibleItem?.isViewVisible(viewModel.visibilityFactor(visiblePosition)) ?: false
    }

    /**
     * Passed to RedeemAdapter as a callback. The next fresh load expands the motion layout again
     * in the submitList callback.
     */
    internal fun onEditTextFocused() {
        binding.redeemMotionLayout.collapse()
    }

    private fun handleError(type: RewardsErrorType) {
        rewardsLogger.track(LogMessageEvent(type.toDeeplinkMessage()))
        when (type) {
            // Only REWARDS_EXCEPTION gets a retry action, which calls loadData and so getCombos
            // again; other types show the error without retry.
            RewardsErrorType.REWARDS_EXCEPTION -> this.showErrorView(errorType = type) { loadData() }
            else -> this.showErrorView(errorType = type)
        }
        // Called with all defaults, so the list, footers, spinner and empty state are hidden
        // behind the error view.
        changeRedeemVisibility()
    }

    private fun receiveFragmentResultFromFilterModal() {
        // The same string is both the request key and the bundle entry key.
        setFragmentResultListener("rewards_filter_result_bundle_key") { _, bundle ->
            val selectedFiltersResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and up use the typed getParcelable; older levels use the deprecated
                    // form with a safe cast, so an entry of another type becomes null.
                    bundle.getParcelable(
                        "rewards_filter_result_bundle_key",
                        FiltersResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("rewards_filter_result_bundle_key") as? FiltersResult
                } ?: return@setFragmentResultListener

            selectedFilterChanged(selectedFiltersResult)
        }
    }

    private fun selectedFilterChanged(selectedFiltersResult: FiltersResult) {
        val filterSortButtonLayout = binding.redeemFilterSortContainer
        // The button label is updated from the result itself, before the view model receives it.
        filterSortButtonLayout.binding.filterButton.setButtonText(selectedFiltersResult.filterButtonLabel)
        viewModel.updateFiltersResult(selectedFiltersResult)
    }

    private fun setupFilterButton() {
        binding.redeemFilterSortContainer.binding.filterButton.apply {
            setOnClickListener {
                viewModel.trackCartAction()
                // Packs the current label, active filters and selected items into a FiltersResult;
                // the modal's choice returns through receiveFragmentResultFromFilterModal.
                rewardsActions.onFilterTapped(FiltersResult(viewModel.getFilterButtonLabel(), viewModel.getActiveFilters(), viewModel.getSelectedItems()))
            }
            setButtonText(viewModel.getFilterButtonLabel())
        }
        // Sets the starting visibility; later values from filtersAvailable overwrite it.
        binding.redeemFilterSortContainer.setFilterButtonVisibility(viewModel.hasActiveFilters())
    }

    private fun setupSortButton() {
        val sortButton = binding.redeemFilterSortContainer.binding.sortButton
        // The current sort option from the view model is the default, and each selection is
        // written straight back through setSelectedSortOption.
        setupWithSortButton(
            sortButton = sortButton,
            defaultSortOption = viewModel.getSelectedSortOption(),
            openSortComponent = {
                viewModel.trackRedeemView()
                sortButton.requestFocus()
                rewardsActions.onSortTapped(viewModel.getDefaultSortData())
            },
            onSortChanged = { selectedOption ->
                viewModel.setSelectedSortOption(selectedOption)
            }
        )
    }

    /**
     * Runs on every changeRedeemVisibility call, so every state other than Empty passes false and
     * hides the empty view that its type selects.
     */
    private fun showEmptyState(showIt: Boolean, type: LayoutType) {
        // RESKIN uses the Compose empty state and any other type uses the legacy view. The legacy
        // branch also hides the Compose empty state.
        if (type == LayoutType.RESKIN) {
            binding.redeemEmptyStateCompose.apply {
                setContent {
                    // The page and image parameters are rebuilt from resources each time the
                    // content is set.
                    EmptyStatePageLevel(
                        parameters = viewModel.buildPageParameters(resources),
                        dsmImage = {
                            DSMImage(
                                parameters = viewModel.buildImageParameters()
                            )
                        },
                    )
                }
                visibility = if (showIt) View.VISIBLE else View.GONE
            }
        } else {
            binding.legacyRedeemEmptyState.visibility = if (showIt) View.VISIBLE else View.GONE
            binding.redeemEmptyStateCompose.visibility = View.GONE
        }
    }
}
