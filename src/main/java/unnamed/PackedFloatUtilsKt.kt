/*
 * Stores two floats in one Long, the first float's bits in the high half and the second's in the
 * low half, and tests or interpolates such values through PackedOffset.
 */
package unnamed

fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toBits().toLong()
    // Masking stops a negative second float's sign extension from overwriting the high half.
    return PackedOffset.of(val2.toBits().toLong() and 0xFFFFFFFFL or (v1 shl 32))
}

fun Long.isFinite(): Boolean {
    val x = PackedOffset.getX(this)
    val y = PackedOffset.getY(this)
    return !x.isInfinite() && !x.isNaN() && !y.isInfinite() && !y.isNaN()
}

fun Long.isSpecified() = this != PackedOffset.unspecified()

fun lerp(start: Long, stop: Long, fraction: Float): Long {
    return packFloats(
        lerp(PackedOffset.getX(start), PackedOffset.getX(stop), fraction),
        lerp(PackedOffset.getY(start), PackedOffset.getY(stop), fraction)
    )
}
