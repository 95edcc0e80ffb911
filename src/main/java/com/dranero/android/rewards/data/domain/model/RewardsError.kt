package com.dranero.android.rewards.data.domain.model

/**
 * A rewards failure: its [type] and a message for the logs. It is a Throwable so that a paging
 * source can report it as its load error.
 */
open class RewardsError(
    val type: RewardsErrorType = RewardsErrorType.COMMON_HTTP_CODE,
    override val message: String? = null
) : Exception(message)
