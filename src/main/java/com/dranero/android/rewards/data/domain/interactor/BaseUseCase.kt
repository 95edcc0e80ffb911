/*
 * Runs a subclass's run on the scope's IO context and hands its outcome to callbacks on the main
 * context. invoke folds the returned ApiResult into onSuccess or onError. It turns any Exception
 * thrown along the way into a REWARDS_EXCEPTION error, so callers receive errors through onError
 * rather than as exceptions.
 */
package com.dranero.android.rewards.data.domain.interactor

import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.stackTraceString

abstract class BaseUseCase<in Params, T> constructor(private val contextProvider: CoroutineContextProvider) {

    /**
     * Builds an [ApiResult] which represents either a [T] or a [RewardsError].
     * @param params Parameters (Optional) used to build/execute this use case.
     * */
    abstract suspend fun run(params: Params): ApiResult<T, RewardsError>

    operator fun invoke(
        scope: CoroutineScope,
        params: Params? = null,
        onError: (RewardsError) -> Unit = {},
        onSuccess: (T) -> Unit
    ) {
        scope.launch(contextProvider.getIoContext()) {
            try {
                @Suppress("UNCHECKED_CAST")
                run(params as Params).also {
                    withContext(contextProvider.getMainContext()) {
                        it.fold(onSuccess, onError)
                    }
                }
            } catch (exception: Exception) {
                withContext(contextProvider.getMainContext()) {
                    with(exception) {
                        // The message falls back from message to localizedMessage to the stack
                        // trace string, so it is never null.
                        onError(RewardsError(
                            RewardsErrorType.REWARDS_EXCEPTION,
                            message = message ?: localizedMessage ?: stackTraceString()))
                    }
                }
            }
        }
    }
}
