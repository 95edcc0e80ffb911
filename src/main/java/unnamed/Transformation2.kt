package unnamed

import android.graphics.Bitmap

/**
 * A operation that transforms Bitmap to another Bitmap.
 */
interface Transformation2 {
    /**
     * The cache key for this transformation.
     */
    val key: String

    /**
     * Produces the output bitmap for the given size; implementations may suspend.
     */
    suspend fun transform(input: Bitmap, size: coil.size.e): Bitmap
}
