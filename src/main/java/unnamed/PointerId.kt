/*
 * Gives a Long identifier its own type. As a value class, it is usually unboxed at runtime.
 */
package unnamed

@JvmInline
value class PointerId(val value: Long)
