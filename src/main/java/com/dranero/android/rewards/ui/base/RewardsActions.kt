package com.dranero.android.rewards.ui.base

import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum

/**
 * Where the rewards entry sends the user: the hub, a page a link named, or enrolment; and back to
 * the entry once the account enrolled.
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
}
