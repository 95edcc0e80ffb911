/*
 * Turns suspend API calls into ApiResult values and routes them to callbacks. safeApiCall maps a
 * non-null result to Success, and a null result or a thrown error to Fail. handleResult then sends
 * Success data to onSuccess and the Fail's ResponseError to onError.
 */
package com.dranero.android.crs.common.extensions

import com.dranero.android.crs.network.exception.ResponseError
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

inline fun <T> ApiResult<T>.handleResult(
    onSuccess: (data: T) -> Unit,
    onError: (exception: ResponseError) -> Unit
) = when (this) {
    is ApiResult.Success -> onSuccess(data)
    is ApiResult.Fail -> onError(exception)
}

suspend fun <T> safeApiCall(call: suspend () -> T?): ApiResult<T> =
    try {
        // A null return becomes a Fail with a generic throwable and no status code.
        call()?.let {
            ApiResult.Success(it)
        } ?: ApiResult.Fail(ResponseError(Throwable("Request Error")))
    } catch (throwable: Throwable) {
        // Cancellation is rethrown. Only an HttpException keeps its HTTP status code; any other
        // throwable is wrapped without one.
        if (throwable is CancellationException) throw throwable
        if (throwable is HttpException) {
            ApiResult.Fail(ResponseError(throwable, throwable.code()))
        } else {
            ApiResult.Fail(ResponseError(throwable))
        }
    }
