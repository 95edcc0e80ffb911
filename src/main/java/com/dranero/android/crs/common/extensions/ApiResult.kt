/*
 * Holds a call outcome: Success with its data, or Fail with a ResponseError.
 */
package com.dranero.android.crs.common.extensions

import com.dranero.android.crs.network.exception.ResponseError

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T): ApiResult<T>()
    data class Fail(val exception: ResponseError): ApiResult<Nothing>()
}
