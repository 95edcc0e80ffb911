package com.dranero.android.sdk.commons.core

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

import unnamed.RequestWrapper

class RequestWrapperImpl : RequestWrapper {
    /**
     * Any Exception except coroutine cancellation becomes a Failure holding it; cancellation and
     * Errors still propagate to the caller.
     */
    override suspend fun <D> wrapper(call: suspend () -> D): ApiResult<D, Throwable> {
        try {
            return ApiResult.Success(call())
        } catch (e: HttpException) {
            return ApiResult.Failure(e)
        } catch (e: IOException) {
            return ApiResult.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            return ApiResult.Failure(e)
        } catch (e: Exception) {
            return ApiResult.Failure(e)
        }
    }

}
