package com.dranero.android.sdk.commons.core

import java.io.IOException

import retrofit2.HttpException

import unnamed.RequestWrapper

class RequestWrapperImpl : RequestWrapper {
    /**
     * Any Exception, coroutine cancellation included, becomes a Failure holding it; Errors still
     * propagate to the caller.
     */
    override suspend fun <D> wrapper(call: suspend () -> D): ApiResult<D, Throwable> {
        try {
            return ApiResult.Success(call())
        } catch (e: HttpException) {
            return ApiResult.Failure(e)
        } catch (e: IOException) {
            return ApiResult.Failure(e)
        } catch (e: IllegalStateException) {
            return ApiResult.Failure(e)
        } catch (e: Exception) {
            return ApiResult.Failure(e)
        }
    }

}
