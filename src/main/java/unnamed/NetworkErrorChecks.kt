package unnamed

import com.dranero.android.sdk.commons.network.NetworkUnavailableException

import java.net.SocketException
import java.net.SocketTimeoutException

/**
 * Whether this throwable represents a network issue.
 */
val Throwable.isNetworkError: Boolean
    get() = this is NetworkUnavailableException ||
        this is SocketException ||
        this is SocketTimeoutException
