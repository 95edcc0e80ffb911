/*
 * Shows a loading spinner while rewards data loads, then routes the user to a deep-linked page,
 * the rewards hub, enrollment or an error view. onPostCreated hands the navigation argument's uri
 * to the deep-link handler, and loadData starts the fetch. When rewardsLiveData emits,
 * openRewardsHub reads the handler's page and link to pick a destination. When errorTypeLiveData
 * emits, the error is tracked, the spinner is cleared, and the screen branches on the error type.
 * Routing reads whatever page and link the handler holds when rewards arrive.
 */
package com.dranero.android.rewards.ui.main

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import unnamed.DeepLinkHandler
import unnamed.RewardsChallengeTracker
import com.dranero.android.rewards.base.constants.DeepLinkConstants
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.ErrorEvent
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.data.domain.model.toDeeplinkMessage
import com.dranero.android.rewards.databinding.RewardsMainFragmentBinding
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.view_models.RewardsProgramViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RewardsMainFragment : BaseFragment<RewardsMainFragmentBinding>(RewardsMainFragmentBinding::inflate) {

    private val viewModel by viewModel<RewardsProgramViewModel>()
    private val deepLinkManager by inject<DeepLinkHandler>()
    private val args by navArgs<RewardsMainFragmentArgs>()
    private val rewardsLogger: RewardsChallengeTracker by inject()

    override fun setupView() {
        showLoading(true)
    }

    /**
     * Challenge pages use the handler's link whenever it is non-empty. A null or empty link falls
     * back to the challenges screen, opened at the given section, which defaults to all
     * challenges.
     */
    private fun executeChallengeDeepLink(challengeSectionEnum: ChallengeSectionEnum = ChallengeSectionEnum.ALL_CHALLENGES) {
        deepLinkManager.link.let {
            if (it.isNullOrEmpty()) rewardsActions.navigateToChallenges(challengeSectionEnum)
            else rewardsActions.navigateToDeepLink(it)
        }
    }

    /**
     * Maps each listed page to its destination, and suggested or your challenges pass their own
     * section. Any other page value does nothing here.
     */
    private fun handleDeepLink(it: DeepLinkConstants.Pages) {
        when (it) {
            DeepLinkConstants.Pages.TRANSACTION_HISTORY -> {
                rewardsActions.navigateToTransactionHistory()
            }
            DeepLinkConstants.Pages.PURCHASE -> {
                rewardsActions.navigateToPurchase()
            }
            DeepLinkConstants.Pages.CHALLENGES -> {
                executeChallengeDeepLink()
            }
            DeepLinkConstants.Pages.REDEEM -> {
                rewardsActions.navigateToRedeem()
            }
            DeepLinkConstants.Pages.SUGGESTED_CHALLENGES -> {
                executeChallengeDeepLink(ChallengeSectionEnum.SUGGESTED_CHALLENGE)
            }
            DeepLinkConstants.Pages.YOUR_CHALLENGES -> {
                executeChallengeDeepLink(ChallengeSectionEnum.YOUR_CHALLENGE)
            }

            else -> {}
        }
    }

    /**
     * If a page came from the deep link, the user is routed to it. If the page is null, the
     * rewards hub opens instead.
     */
    private fun openRewardsHub() {
        deepLinkManager.page?.let { handleDeepLink(it) } ?: run {
            rewardsActions.navigateToRewardsHub()
        }
    }

    /**
     * Each call replaces the compose content. Passing false leaves the content empty, which
     * removes the spinner.
     */
    private fun showLoading(guard: Boolean) {
        binding.composeView.setContent {
            if (guard) {
                LoadingSpinner(
                    parameters = Parameters(
                        size = Size.LARGE,
                        buzz = Buzz.BUZZ,
                        color = Color.MONO
                    )

                )
            }
        }
    }

    override fun addObservers(owner: LifecycleOwner) {
        viewModel.run {
            // Observe when Hub is allowed to open
            rewardsLiveData.observe(owner) {
                // The emitted value is not used; each emission only starts routing.
                openRewardsHub()
            }
            // Observe error type
            errorTypeLiveData.observe(owner) { errorType ->
                val errorMessage = errorType.toDeeplinkMessage()
                // The error is tracked before the spinner is cleared and the user is routed.
                rewardsLogger.track(ErrorEvent(errorMessage))
                showLoading(false)
                when (errorType) {
                    // Users who are not enrolled go to enrollment rather than to the error view.
                    RewardsErrorType.USER_NOT_ENROLLED -> {
                        rewardsActions.navigateToEnrollment()
                    }
                    else -> {
                        showErrorView(errorType)
                    }
                }
            }
        }
    }

    override fun loadData() {
        // The spinner is shown again before every fetch, since the error path clears it.
        showLoading(true)
        viewModel.getRewards()
    }

    override fun onPostCreated() {
        // Routing later reads the page and link that the handler holds after this call.
        deepLinkManager.handleUri(args.uri)
    }
}
