package com.dranero.android.rewards.data.remote.repository

import com.dranero.android.beesdatasource.datasource.rewards.integration.RewardsAlgoRepository
import unnamed.ComboRepository

/** The recommender's way into the rewards programme: a challenge it carries is taken as the rewards screens take one. */
class RewardsAlgoRepositoryImpl(private val comboRepository: ComboRepository) : RewardsAlgoRepository {

    override suspend fun challengeAccept(challengeId: String) {
        comboRepository.acceptChallenge(challengeId)
    }
}
