/*
 * Turns a Drawable into a Bitmap for a requested size, scale and config. drawToBitmap first tries
 * to return a BitmapDrawable's own bitmap, checked with isConfigMatching and isSizeSufficient.
 * Otherwise it renders a mutated drawable into a new bitmap whose sides are the intrinsic sides
 * times a multiplier from SizeMultipliers.compute. Both paths compare or create configs through
 * MapBuilder.resolveConfig.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal

object DrawableToBitmapConverter {

    /**
     * Side length used when the drawable reports a width or height of zero or less.
     */
    private const val DEFAULT_DRAWABLE_SIDE_SIZE_PX = 512

    /**
     * Returns the drawable's own bitmap when it already matches [config] and [size];
     * otherwise draws the drawable into a new bitmap scaled for [size] and [scale].
     */
    fun drawToBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean
    ): Bitmap {

        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Reuse the existing bitmap if possible.
            if (isConfigMatching(bitmap, config) &&
                isSizeSufficient(allowInexactSize, bitmap, size, scale)
            ) {
                return bitmap
            }
        }

        // Create a bitmap and render the drawable into it.
        val mutableDrawable = drawable.mutate()
        val drawableWidth = DrawableUtils.widthOf(mutableDrawable)
        // Example: a reported width of -1 becomes 512 here.
        val intrinsicWidth = if (drawableWidth > 0) {
            drawableWidth
        } else {
            DEFAULT_DRAWABLE_SIDE_SIZE_PX
        }
        val drawableHeight = DrawableUtils.heightOf(mutableDrawable)
        val intrinsicHeight = if (drawableHeight > 0) {
            drawableHeight
        } else {
            DEFAULT_DRAWABLE_SIDE_SIZE_PX
        }
        // With an original size the target equals the intrinsic side; otherwise DrawableUtils.toPx
        // converts the requested side under scale.
        val multiplier = SizeMultipliers.compute(
            intrinsicWidth,
            intrinsicHeight,
            if (size.isOriginal) intrinsicWidth else DrawableUtils.toPx(
                size.width,
                scale
            ),
            if (size.isOriginal) intrinsicHeight else DrawableUtils.toPx(
                size.height,
                scale
            ),
            scale,
        )

        // Example: intrinsic side 512 with multiplier 0.5 gives 256.0 before rounding.
        val width = BaseHolder.roundToInt(intrinsicWidth * multiplier)
        val height = BaseHolder.roundToInt(multiplier * intrinsicHeight)
        val bitmap = Bitmap.createBitmap(width, height, MapBuilder.resolveConfig(config))

        // Draw at the target size, then restore the drawable's original bounds.
        val bounds = mutableDrawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // Bounds matching the whole bitmap make the drawable fill the canvas.
        mutableDrawable.setBounds(0, 0, width, height)
        mutableDrawable.draw(Canvas(bitmap))
        // Restores the saved bounds, so the drawable keeps its earlier placement for later draws.
        mutableDrawable.setBounds(left, top, right, bottom)

        return bitmap
    }

    fun isConfigMatching(bitmap: Bitmap, config: Bitmap.Config): Boolean {
        return bitmap.config == MapBuilder.resolveConfig(config)
    }

    fun isSizeSufficient(
        allowInexactSize: Boolean,
        bitmap: Bitmap,
        size: Size,
        scale: Scale
    ): Boolean {
        // Inexact size accepts a bitmap of any dimensions.
        if (allowInexactSize) return true

        // Otherwise the bitmap fits only when the multiplier drawToBitmap would apply is exactly
        // 1.0.
        return SizeMultipliers.compute(
            bitmap.width,
            bitmap.height,
            if (size.isOriginal) {
                bitmap.width
            } else {
                DrawableUtils.toPx(
                    size.width,
                    scale
                )
            },
            if (size.isOriginal) {
                bitmap.height
            } else {
                DrawableUtils.toPx(
                    size.height,
                    scale
                )
            },
            scale,
        ) == 1.0
    }
}
