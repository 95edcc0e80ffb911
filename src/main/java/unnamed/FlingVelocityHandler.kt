/*
 * Declares a suspending fling, run with a PixelToDpConverter receiver, returning a Float.
 */
package unnamed

interface FlingVelocityHandler {
    suspend fun PixelToDpConverter.animateFling(initialVelocity: Float): Float
}
