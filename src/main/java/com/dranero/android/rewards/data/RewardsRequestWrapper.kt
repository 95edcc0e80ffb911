package com.dranero.android.rewards.data

import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.sdk.commons.core.ApiResult
import unnamed.AnalyticsLogger
import unnamed.RequestWrapper
import unnamed.toRewardsError
import kotlin.coroutines.cancellation.CancellationException

class RewardsRequestWrapper(private val logger: AnalyticsLogger) : RequestWrapper {

    override suspend fun <R> wrapper(call: suspend () -> R): ApiResult<R, RewardsError> {
        // Any Exception from call but coroutine cancellation is logged and returned as a Failure
        // instead of being thrown; cancellation and Errors still propagate.
        return try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.logError("RewardsRequestWrapper", e.message, e)
            ApiResult.Failure(e.toRewardsError())
        }
    }
}
