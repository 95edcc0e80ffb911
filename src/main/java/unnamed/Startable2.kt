/*
 * Declares a start2 and stop2 pair taking no arguments and returning nothing.
 */
package unnamed

interface Startable2 {
    public fun start2()

    public fun stop2()
}
