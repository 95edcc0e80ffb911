package com.dranero.android.sdk.commons.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case run off the main thread ([run] on the IO context); its result is handed to
 * [invoke]'s callbacks on the main context.
 */
abstract class UseCase<in P, out R>(private val coroutineContextProvider: CoroutineContextProvider) {

    abstract suspend fun run(params: P?): ApiResult<R, Throwable>

    fun invoke(
        scope: CoroutineScope,
        params: P?,
        onError: (Throwable) -> Unit = {},
        onSuccess: (R) -> Unit = {}
    ): Job = scope.launch(coroutineContextProvider.getMainContext()) {
        val result = withContext(coroutineContextProvider.getIoContext()) { run(params) }
        result.fold(onSuccess, onError)
    }
}
