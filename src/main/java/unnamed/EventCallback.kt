/*
 * Single-method callback for CallbackEvent; as a fun interface, a lambda can implement it.
 */
package unnamed

fun interface EventCallback {
    fun onEvent(event: CallbackEvent)
}
