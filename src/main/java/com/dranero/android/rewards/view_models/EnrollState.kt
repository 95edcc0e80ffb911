/*
 * Models enrollment as Idle, a Done state, or separate error states for the get and post enroll
 * calls, each error defaulting to COMMON_HTTP_CODE when no type is given.
 */
package com.dranero.android.rewards.view_models

import com.dranero.android.rewards.data.domain.model.EnrollDynamicFooterVO
import com.dranero.android.rewards.data.domain.model.EnrollDynamicHeaderVO
import com.dranero.android.rewards.data.domain.model.EnrollDynamicListVO
import com.dranero.android.rewards.data.domain.model.RewardsErrorType

sealed class EnrollState {
    object Idle: EnrollState()
    /**
     * Done takes the header, list and footer together, so no state ever holds only some of the
     * sections.
     */
    data class Done(
        val headerVO: EnrollDynamicHeaderVO,
        val listVO: EnrollDynamicListVO,
        val footerVO: EnrollDynamicFooterVO,
    ): EnrollState()
    data class GetEnrollError(
        val errorType: RewardsErrorType = RewardsErrorType.COMMON_HTTP_CODE
    ): EnrollState()
    data class PostEnrollError(
        val errorType: RewardsErrorType = RewardsErrorType.COMMON_HTTP_CODE
    ): EnrollState()
}
