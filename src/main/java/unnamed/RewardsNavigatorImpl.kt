/*
 * Turns rewards navigation requests into NavController moves, with one override per
 * RewardsNavigator target, each building generated directions with its arguments. The
 * DevelopmentFeatureFlag chooses between hub and legacy routes for camera and enrollment, and
 * between compose and legacy filter sheets. Sort and filter moves first check the current
 * destination, so a repeated request while that screen is showing does nothing.
 */
package unnamed

import androidx.navigation.NavController
import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.Filters

class RewardsNavigatorImpl(
    private val navController: NavController,
    private val developmentFeatureFlag: DevelopmentFeatureFlag
) : RewardsNavigator {

    override fun navigateToRedeemList() {
        navController.navigateTo(RewardsMainFragmentDirections.actionGlobalRedeemListFragment())
    }

    /**
     * Skips navigation when the sort graph is already the current destination, so a second tap
     * does not open it again.
     */
    override fun navigateToSort(data: SortLoadData) {
        if (isNotCurrentDestination(R.id.sortNavigationGraph)) {
            navController.navigateTo(FilterSortDirections.toSortNavigationGraph(data))
        }
    }

    override fun navigateToHistory() {
        navController.navigateTo(
            RewardsMainFragmentDirections.actionRewardsMainFragmentToHistory()
        )
    }

    /**
     * Passes false as the first directions argument, whereas navigateToRewardsMainWithSection
     * passes true along with the same section.
     */
    override fun navigateToClubBHub(challengeSection: ChallengeSectionEnum) {
        navController.navigateTo(
            ClubBHubDirections.actionClubBHubComposeFragment(false, challengeSection)
        )
    }

    override fun navigateToClubBChallengeDetail(challengeSection: ChallengeSectionEnum) {
        navController.navigateTo(
            ClubBChallengeDetailDirections.actionClubBChallengeDetail(
                false,
                challengeSection
            )
        )
    }

    override fun navigateToRewardsMainWithSection(challengeSection: ChallengeSectionEnum) {
        navController.navigateTo(
            RewardsMainFragmentDirections.actionRewardsMainFragmentWithSection(
                true, challengeSection
            )
        )
    }

    override fun navigateToPhotoUploadSuccess() {
        navController.navigateTo(CameraDirections.actionCameraFragmentToPhotoUploadSuccessFragment())
    }

    /**
     * The target depends on isClubBHubEnabled at call time: on leads to the hub action, off to the
     * rewards action, and neither branch uses CameraDirections.
     */
    override fun navigateToCamera() {
        navController.navigateTo(
            if (developmentFeatureFlag.isClubBHubEnabled) {
                RewardsMainFragmentDirections.actionRewardsMainFragmentToHub()
            } else {
                RewardsMainFragmentDirections.actionRewardsMainFragmentToRewards()
            }
        )
    }

    /**
     * Differs from navigateToRewardsMainWithFlag only in the second argument, false here versus
     * true there.
     */
    override fun navigateToRewardsMain() {
        navController.navigateTo(
            RewardsMainFragmentDirections.actionRewardsMainFragment(
                false,
                false
            )
        )
    }

    override fun navigateToRewardsMainWithFlag() {
        navController.navigateTo(
            RewardsMainFragmentDirections.actionRewardsMainFragment(
                false,
                true
            )
        )
    }

    /**
     * The fixed label "Rewards Hub" goes with the challenge, while navigateToChallengeList passes
     * "Rewards Challenge List" in the same position.
     */
    override fun navigateToClubBHubFromChallenge(challenge: Challenge) {
        navController.navigateTo(
            ClubBHubDirections.actionClubBHubComposeFragmentFromChallenge(
                challenge, "Rewards Hub"
            )
        )
    }

    /**
     * Both enrollment branches pass the same arguments, true then false; isClubBHubEnabled only
     * changes which directions class builds the action.
     */
    override fun navigateToEnrollment() {
        navController.navigateTo(
            if (developmentFeatureFlag.isClubBHubEnabled) {
                EnrollmentDirections.actionEnrollment(true, false)
            } else {
                EnrollmentDirectionsLegacy.actionEnrollment(true, false)
            }
        )
    }

    override fun navigateToClubBHubHistory() {
        navController.navigateTo(
            ClubBHubDirections.actionClubBHubComposeFragmentToHistory()
        )
    }

    override fun navigateToRedeemListGlobal() {
        navController.navigateTo(FilterSortDirections.toDefaultAction())
    }

    override fun navigateToClubBChallengeCamera(challenge: Challenge) {
        navController.navigateTo(
            ClubBChallengeDetailDirections.actionClubBChallengeCamera(challenge)
        )
    }

    /**
     * The flag picks which bottom sheet to open, and the guard checks only that sheet's own id.
     * With the compose flag on, a showing legacy sheet therefore does not block opening the
     * compose sheet.
     */
    override fun navigateToFilters(filters: Filters) {
        if (developmentFeatureFlag.isFilterComposeEnabled) {
            if (isNotCurrentDestination(R.id.filterComposeBottomSheetFragment)) {
                navController.navigateTo(FilterSortDirections.toFilterComposeBottomSheet(filters))
            }
        } else {
            if (isNotCurrentDestination(R.id.filterBottomSheetFragment)) {
                navController.navigateTo(FilterSortDirections.toFilterBottomSheet(filters))
            }
        }
    }

    /**
     * Only the challenge id is sent; the second directions argument is always null here.
     */
    override fun navigateToRewardsMainChallenge(challengeId: String) {
        navController.navigateTo(
            RewardsMainFragmentDirections.actionRewardsMainFragmentChallenge(
                challengeId, null
            )
        )
    }

    override fun navigateToChallengeList(challenge: Challenge) {
        navController.navigateTo(
            ChallengeListDirections.actionChallengeListFragment(
                challenge, "Rewards Challenge List"
            )
        )
    }

    /**
     * Also returns true when there is no current destination, because a null id never equals
     * destinationId, so the callers still navigate in that case.
     */
    fun isNotCurrentDestination(destinationId: Int): Boolean {
        return !(navController.currentDestination?.id == destinationId)
    }
}
