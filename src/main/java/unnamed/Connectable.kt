/*
 * Contract for objects that can be connected and later disconnected.
 */
package unnamed

interface Connectable {
    fun connect()
    fun disconnect()
}
