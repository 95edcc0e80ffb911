/*
 * Declares a single start operation for objects that can be started.
 */
package unnamed

interface Startable {
    fun start()
}
