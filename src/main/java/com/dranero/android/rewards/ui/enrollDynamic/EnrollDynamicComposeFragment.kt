/*
 * Shows the dynamic enrollment screen in Compose by feeding the view model's screen state into
 * EnrollContent and routing its callbacks to view model calls or fragment handlers. The footer
 * value in footerLiveData supplies both the tracked button label and the terms link, so both
 * handlers depend on it having loaded. Each success emission from the view model is passed on to
 * rewardsActions.
 */
package com.dranero.android.rewards.ui.enrollDynamic

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleOwner
import com.dranero.android.rewards.base.extensions.popBackStack
import com.dranero.android.rewards.databinding.RewardsEnrollDynamicComposeFragmentBinding
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.ui.enrollDynamic.compose.EnrollContent
import com.dranero.android.rewards.view_models.EnrollDynamicViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.openUrl
import unnamed.RewardsChallengeTracker

class EnrollDynamicComposeFragment :
    BaseFragment<RewardsEnrollDynamicComposeFragmentBinding>(RewardsEnrollDynamicComposeFragmentBinding::inflate) {
    private val viewModel by viewModel<EnrollDynamicViewModel>()
    private val rewardsLogger: RewardsChallengeTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun setupView() {
        binding.composeView.setContent {
            // collectAsState recomposes EnrollContent on every screenFlow emission, starting from
            // the flow's current value.
            val enrollState by viewModel.screenFlow.collectAsState()
            EnrollContent(
                viewState = enrollState,
                showScreenAction = viewModel::refreshScreen,
                loadDataAction = viewModel::fetchEnrollScreen,
                backAction = { popBackStack() },
                onTermsClick = ::onTermsClick,
                onApplyButtonClick = ::onApplyButtonClick
            )
        }
    }

    override fun addObservers(owner: LifecycleOwner) {
        // The emitted value is ignored, and the observer stops when the owner's lifecycle is
        // destroyed.
        viewModel.successLiveData.observe(owner) { _ ->
            rewardsActions.onEnrollmentSuccess()
        }
    }


    private fun onApplyButtonClick() {
        // If the footer or its button text is null, the event is sent with an empty label.
        trackingEvent.buttonClicked(
            viewModel.footerLiveData.value?.textButton.orEmpty(), "Join Club B",
            "Rewards Enrollment"
        )
        viewModel.enrollPOC()
    }

    private fun onTermsClick() {
        (viewModel.footerLiveData.value)?.termsAndConditionsUrl?.let {
            // Any failure to open the link is logged instead of thrown.
            try {
                openUrl(
                    requireContext(),
                    it
                )
            } catch (throwable: Throwable) {
                val errorMessage = "EnrollmentFooterComponent: Failed to open the link: [$it]"
                rewardsLogger.error(errorMessage, throwable)
            }
        }
    }
}
