/*
 * Linear interpolation by fraction: lerp(0, 10, 0.25) gives 2.5.
 */
package unnamed

public fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + (fraction * stop)
}

public fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    // Difference scaled in double precision before BaseHolder.b.
    return start + BaseHolder.b((stop - start) * fraction.toDouble())
}
