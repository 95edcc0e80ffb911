package unnamed

import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.Filters

/**
 * The rewards screens' moves through the main graph's directions (RewardsNavigatorImpl), taken over
 * the navigation of the screen that asks for it (a rewards base fragment's `rewardsNavigator`).
 */
interface RewardsNavigator {
    fun navigateToRedeemList()
    fun navigateToSort(data: SortLoadData)
    fun navigateToHistory()
    fun navigateToClubBHub(challengeSection: ChallengeSectionEnum)
    fun navigateToClubBChallengeDetail(challengeSection: ChallengeSectionEnum)
    fun navigateToRewardsMainWithSection(challengeSection: ChallengeSectionEnum)
    fun navigateToPhotoUploadSuccess()
    fun navigateToCamera()
    fun navigateToRewardsMain()
    fun navigateToRewardsMainWithFlag()
    fun navigateToClubBHubFromChallenge(challenge: Challenge)
    fun navigateToEnrollment()
    fun navigateToClubBHubHistory()
    fun navigateToRedeemListGlobal()
    fun navigateToClubBChallengeCamera(challenge: Challenge)
    fun navigateToFilters(filters: Filters)
    fun navigateToRewardsMainChallenge(challengeId: String)
    fun navigateToChallengeList(challenge: Challenge)
}
