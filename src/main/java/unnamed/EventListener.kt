/*
 * Single-method callback that receives an Event; being a fun interface, a lambda can implement it.
 */
package unnamed

fun interface EventListener {
    fun onEvent(event: Event)
}
