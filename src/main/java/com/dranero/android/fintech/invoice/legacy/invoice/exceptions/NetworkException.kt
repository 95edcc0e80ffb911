package com.dranero.android.fintech.invoice.legacy.invoice.exceptions

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Wraps a lower-level failure as the cause, so callers can branch on the subtype without losing
 * the original exception.
 */
sealed class NetworkException(error: Throwable) : RuntimeException(error) {

    /**
     * The request couldn't reach the backend
     */
    class ServerUnreachableException(error: Throwable) : NetworkException(error)

    /**
     * The user doesn't have a Network Connection
     */
    class NoNetworkException(error: Throwable) : NetworkException(error)

    /**
     * There was an error while trying to make the Http call
     */
    class HttpCallFailureException(error: Throwable) : NetworkException(error)

    /**
     * Any other network error
     */
    class UnknownNetworkException(error: Throwable) : NetworkException(error)

    companion object {

        /**
         * The first matching branch wins. Anything that is not one of the three listed exception
         * types becomes UnknownNetworkException.
         */
        fun handleNetworkErrors(it: Throwable): NetworkException = when {
            it is SocketTimeoutException -> ServerUnreachableException(it)
            it is UnknownHostException -> NoNetworkException(it)
            it is HttpException ->
                HttpCallFailureException(it)
            else ->
                UnknownNetworkException(it)
        }

    }

}
