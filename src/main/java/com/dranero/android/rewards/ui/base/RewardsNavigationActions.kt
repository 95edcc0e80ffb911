package com.dranero.android.rewards.ui.base

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.FiltersResult
import com.dranero.android.rewards.ui.main.RewardsMainFragmentArgs
import unnamed.DeeplinkActions
import unnamed.RewardsNavigator

/**
 * The rewards pages of the main graph. The entry screen leaves the back stack when it routes, so
 * going back from the page it opened leaves the rewards. The sort sheet and the camera open through
 * the rewards directions ([RewardsNavigator]).
 */
class RewardsNavigationActions(
    private val navController: NavController,
    private val deeplinkActions: DeeplinkActions,
    private val rewardsNavigator: RewardsNavigator
) : RewardsActions {

    private val replaceEntry = NavOptions.Builder().setPopUpTo(R.id.rewardsMainFragment, inclusive = true).build()

    override fun navigateToRewardsHub() =
        navController.navigate(R.id.clubBHubComposeFragment, null, replaceEntry)

    override fun navigateToChallenges(challengeSection: ChallengeSectionEnum) =
        navController.navigate(R.id.challengeListFragment, bundleOf("challengeSection" to challengeSection), replaceEntry)

    override fun navigateToDeepLink(link: String) = deeplinkActions.navigateTo(link)

    override fun navigateToTransactionHistory() =
        navController.navigate(R.id.transactionHistoryFragment, null, replaceEntry)

    /** The purchase page lists the challenges, bought by their SKUs. */
    override fun navigateToPurchase() = navigateToChallenges(ChallengeSectionEnum.ALL_CHALLENGES)

    override fun navigateToRedeem() =
        navController.navigate(R.id.redeemListFragment, null, replaceEntry)

    override fun navigateToEnrollment() =
        navController.navigate(R.id.enrollDynamicFragment, null, replaceEntry)

    /** The entry, in the enrolment's place, loads the programme again: now the hub opens. */
    override fun onEnrollmentSuccess() =
        navController.navigate(
            R.id.rewardsMainFragment,
            RewardsMainFragmentArgs().toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.enrollDynamicFragment, inclusive = true).build()
        )

    /** A challenge's details, opened with the challenge the list shows and its id, which loads it afresh (its status, its products). */
    override fun onChallengeTapped(challenge: Challenge) =
        navController.navigate(
            R.id.clubBChallengeDetailsFragment,
            bundleOf("challenge" to challenge, "challengeId" to challenge.id, "source" to "Rewards Challenge List")
        )

    override fun onFilterTapped(filtersResult: FiltersResult) =
        navController.navigate(R.id.filterBottomSheetFragment, bundleOf("filtersResult" to filtersResult))

    /** The sort sheet over the list, with the list's options and the one chosen. */
    override fun onSortTapped(sortData: SortLoadData) = rewardsNavigator.navigateToSort(sortData)

    /** A challenge list of the section, in the details' place. */
    override fun openSection(challengeSection: ChallengeSectionEnum) =
        navController.navigate(
            R.id.challengeListFragment,
            bundleOf("challengeSection" to challengeSection),
            NavOptions.Builder().setPopUpTo(R.id.clubBChallengeDetailsFragment, inclusive = true).build()
        )

    /** The camera, for a photo challenge. */
    override fun openCamera(challenge: Challenge) = rewardsNavigator.navigateToClubBChallengeCamera(challenge)

    /** The photo upload's success page, in the camera's place: its Done goes back to the challenge. */
    override fun onChallengeCompleted() =
        navController.navigate(
            R.id.photoUploadSuccessFragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.cameraFragment, inclusive = true).build()
        )
}
