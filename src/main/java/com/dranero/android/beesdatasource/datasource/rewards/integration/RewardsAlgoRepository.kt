package com.dranero.android.beesdatasource.datasource.rewards.integration

/** The rewards programme as the recommender reaches it: taking a challenge a recommended offer carries. */
interface RewardsAlgoRepository {

    suspend fun challengeAccept(challengeId: String)
}
