/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch; it is not monotonic.
 */
package unnamed

inline fun nowMillis(): Long = System.currentTimeMillis()
