/*
 * Requests rewards as soon as the view model is created and reports the outcome on two streams:
 * Unit on success, or the error type on failure, with the failure also logged. The feature flag is
 * read on every getRewards call and passed to the use case, so calling getRewards again retries
 * the request with the flag's current value.
 */
package com.dranero.android.rewards.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dranero.android.rewards.data.domain.model.RewardsErrorType

import unnamed.FeatureFlag
import unnamed.GetRewardsUseCase
import unnamed.MutableLiveValue
import unnamed.RewardsChallengeTracker
import unnamed.asLiveData
import unnamed.toLogMessage
import androidx.lifecycle.viewModelScope

internal class RewardsProgramViewModel(
    private val rewardsLogger: RewardsChallengeTracker,
    private val getRewardsUseCase: GetRewardsUseCase,
    private val featureFlag: FeatureFlag
) : ViewModel() {

    private val rewardsState = MutableLiveValue<Unit>()
    val rewardsLiveData: LiveData<Unit> = rewardsState.asLiveData()

    private val errorTypeState = MutableLiveValue<RewardsErrorType>()
    val errorTypeLiveData: LiveData<RewardsErrorType> = errorTypeState.asLiveData()

    init {
        getRewards()
    }

    fun getRewards() {
        getRewardsUseCase(
            scope = viewModelScope,
            featureFlag.isEnabled(),
            onError = { error ->
                val errorMessage = error.toLogMessage()
                rewardsLogger.debug("RewardsMainViewModel - Exception on get rewards call: $errorMessage")
                errorTypeState.post(error.type)
            },
            onSuccess = { rewardsState.post(Unit) }
        )
    }
}
