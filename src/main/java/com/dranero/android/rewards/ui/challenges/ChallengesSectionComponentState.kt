/*
 * Models a hub challenges section as exactly one of four states, so a when over it can cover every
 * case without an else.
 */
package com.dranero.android.rewards.ui.challenges

import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.LayoutType

/** A hub challenges section: loading, failed, empty or its challenges. */
sealed class ChallengesSectionComponentState {
    object LoadingState : ChallengesSectionComponentState()
    data class ErrorState(val errorType: LayoutType) : ChallengesSectionComponentState()
    /**
     * EmptyState carries a LayoutType under the name errorType, just as ErrorState does.
     */
    data class EmptyState(val errorType: LayoutType) : ChallengesSectionComponentState()
    data class LoadedState(val challenges: List<Challenge>) : ChallengesSectionComponentState()
}
