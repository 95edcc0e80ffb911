/*
 * Sealed network errors; ConnectionException is the only case, carrying a message.
 */
package com.dranero.android.sdk.commons.network

sealed class NetworkException(message: String): Exception(message){
    class ConnectionException(message: String): NetworkException(message = message)
}
