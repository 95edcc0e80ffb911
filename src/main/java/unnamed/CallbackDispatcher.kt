/*
 * Keeps TokenCallback instances in registration order, duplicates included, and hands each
 * dispatched AccessToken to every one.
 */
package unnamed

internal class CallbackDispatcher() {

    private val callbacks = mutableListOf<TokenCallback>()

    fun addCallback(callback: TokenCallback) {
        callbacks.add(callback)
    }

    fun dispatch(token: AccessToken) {
        callbacks.forEach { it.onToken(token) }
    }
}
