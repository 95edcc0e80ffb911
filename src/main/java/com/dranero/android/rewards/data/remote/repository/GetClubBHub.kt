/*
 * Assembles the club hub from four repository calls started concurrently. The base hub's
 * challenges, categories and redeemables are then replaced by the separate results.
 */
package com.dranero.android.rewards.data.remote.repository

import com.dranero.android.rewards.data.domain.model.ClubBHub
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Inside coroutineScope, a failure in any async call cancels the others and is thrown from here.
 */
internal suspend fun RewardsRepositoryImpl.getClubBHub(): ClubBHub = coroutineScope {
    val deferredHub = async { invokeHub() }
    val deferredChallenges = async { invokeClubBHubChallenges() }
    val deferredCategories = async { invokeClubBHubCategories() }
    val deferredRedeemables = async { invokeClubBHubRedeemables() }

    val hub = deferredHub.await()
    val hubChallenges = deferredChallenges.await()
    val hubCategories = deferredCategories.await()
    val hubRedeemables = deferredRedeemables.await()

    // Whatever the base hub held in these three fields is discarded.
    hub.copy(
        challenges = hubChallenges,
        categories = hubCategories,
        redeemable =  hubRedeemables
    )
}
