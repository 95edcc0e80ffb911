package unnamed

import androidx.compose.ui.geometry.Rect

// Width goes into the high 32 bits, height into the low 32 bits.
fun packSize(width: Float, height: Float): Long {
    return Size2.of((java.lang.Float.floatToIntBits(width).toLong() shl 32) or
            (java.lang.Float.floatToIntBits(height).toLong() and 0xffffffffL))
}

/**
 * Halves each dimension, so a size of 100 by 40 gives the point 50, 20.
 */
fun centerOf(
    size: Long,
): Long {
    return packFloats(
        Size2.width(size) / 2f,
        Size2.height(size) / 2f
    )
}

fun toRect(
    size: Long
): Rect {
    // Anchored at the zero offset.
    return rectOf(Offset2.Companion.zero(), size)
}
