package com.dranero.android.rewards.ui.base

import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.FiltersResult

/**
 * Where the rewards entry sends the user: the hub, a page a link named, or enrolment; and back to
 * the entry once the account enrolled. From a challenge list: a challenge's details, the filter and
 * sort sheets; from a challenge's details: a challenge list, the camera; from the camera: the upload's
 * success page.
 */
interface RewardsActions {
    fun navigateToRewardsHub()
    fun navigateToChallenges(challengeSection: ChallengeSectionEnum)
    fun navigateToDeepLink(link: String)
    fun navigateToTransactionHistory()
    fun navigateToPurchase()
    fun navigateToRedeem()
    fun navigateToEnrollment()
    fun onEnrollmentSuccess()
    fun onChallengeTapped(challenge: Challenge)
    fun onFilterTapped(filtersResult: FiltersResult)
    fun onSortTapped(sortData: SortLoadData)
    fun openSection(challengeSection: ChallengeSectionEnum)
    fun openCamera(challenge: Challenge)
    fun onChallengeCompleted()
}
