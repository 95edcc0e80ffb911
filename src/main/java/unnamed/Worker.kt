/*
 * Extends Startable2 with start, stop and cancel operations for implementers.
 */
package unnamed

interface Worker : Startable2 {
    fun start()

    fun stop()

    fun cancel()
}
