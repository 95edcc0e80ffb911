/*
 * Declares one conversion from a pixel value to a dp value, both as Float.
 */
package unnamed

internal interface PixelToDpConverter {
    fun pixelsToDp(
        pixels: Float,
    ): Float
}
