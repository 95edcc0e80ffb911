/*
 * Callbacks for a Faye client's connection lifecycle, subscriptions, incoming messages and errors,
 * plus a publish method that may throw IOException.
 */
package unnamed

import java.io.IOException
import zendesk.faye.FayeClientError

interface FayeClientListener {
    fun onConnect()

    fun onDisconnect()

    fun onError(error: FayeClientError, cause: Throwable)

    fun onSubscribe(subscription: String)

    fun onUnsubscribe(subscription: String)

    fun onMessage(subscription: String, data: String)

    @Throws(IOException::class)
    fun publish(channel: String, message: String)
}
