/*
 * Builds Dp geometry values: two float bit patterns packed into one Long, and a Dp made by
 * interpolation.
 */
package unnamed

fun offsetOf(x: Float, y: Float): DpOffset {
    // The mask stops a negative y's sign-extended bits from overwriting x in the high half.
    return DpOffset((x.toBits().toLong() shl 0x20) or (y.toBits().toLong() and 0xffffffffL))
}

fun sizeOf(width: Float, height: Float): DpSize {
    return DpSize((width.toBits().toLong() shl 0x20) or (height.toBits().toLong() and 0xffffffffL))
}

fun lerpFloat(start: Float, stop: Float, fraction: Float): Dp {
    return Dp(lerp(start, stop, fraction))
}
