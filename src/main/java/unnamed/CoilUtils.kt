/*
 * Helpers for searching an Okio source for a byte string, normalizing bitmap configs and picking a
 * dimension for a scale mode.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import coil.size.Scale
import okio.ByteString

/**
 * Jumps to each occurrence of the first byte with indexOf, then confirms the whole pattern with
 * rangeEquals. A -1 from indexOf ends the search at once. Starts stay below toIndex minus the
 * pattern length: with a 3-byte pattern and toIndex 10, starts run up to 6.
 */
internal fun BufferedSource.indexOfBytes(bytes: ByteString, fromIndex: Long, toIndex: Long): Long {
    require(bytes.size > 0) { "bytes is empty" }

    val firstByte = bytes[0]
    val limit = toIndex - bytes.size.toLong()
    var index = fromIndex
    while (index < limit) {
        index = indexOf(firstByte, index, limit)
        if (index == -1L || rangeEquals(index, bytes)) {
            return index
        }
        index++
    }
    return -1L
}

internal val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

/**
 * Null and hardware configs both become ARGB_8888. HARDWARE exists only from API 26, hence the
 * version check in isHardware.
 */
internal val Bitmap.Config?.normalized: Bitmap.Config
    get() = if (this == null || isHardware) Bitmap.Config.ARGB_8888 else this

/**
 * An a receiver gives its a field as a Float; any other gives Float.MIN_VALUE for FILL and
 * Float.MAX_VALUE for FIT.
 */
internal fun coil.size.c.scaleDimension(scale: Scale): Float {
    return when (this) {
        is coil.size.c.a -> this.a.toFloat()
        else -> when (scale) {
            Scale.FILL -> Float.MIN_VALUE
            Scale.FIT -> Float.MAX_VALUE
        }
    }
}
