/*
 * Holds either a success value or a failure value; fold maps whichever case is present to one
 * result type.
 */
package com.dranero.android.sdk.commons.core

sealed class ApiResult<out S, out F> {
    data class Success<out S>(val success: S) : ApiResult<S, Nothing>()
    data class Failure<out F>(val failure: F) : ApiResult<Nothing, F>()

    fun <T> fold(
        onSuccess: (S) -> T,
        onFailure: (F) -> T
    ) = when (this) {
        is Success -> onSuccess(success)
        is Failure -> onFailure(failure)
    }

    val isSuccess
        get() = this is Success
}
