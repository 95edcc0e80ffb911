/*
 * Models an action as Idle, Loading or Error, with Error defaulting to COMMON_HTTP_CODE when no
 * type is given.
 */
package com.dranero.android.rewards.view_models

import com.dranero.android.rewards.data.domain.model.RewardsErrorType

sealed class ActionState {
    object Idle : ActionState()
    data class Error(
        val type: RewardsErrorType = RewardsErrorType.COMMON_HTTP_CODE
    ) : ActionState()

    object Loading : ActionState()
}
