package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * A [TintableDrawable] which can resize the contained drawable to fit its provided height, and tile
 * the resized drawable to fill up to its provided width.
 */
class TiledDrawable(
    var drawable: Drawable
) : TintableDrawable() {

    /**
     * The number of times to tile this drawable. This is based on the unmodified size of the
     * drawable. If negative, the drawable will instead be drawn repeatedly until it fills the width
     * of the canvas (tiles will thus be clipped).
     */
    var tileCount: Int = -1
        set(value) {
            field = value
            // Requests a redraw so the new tile count takes effect.
            invalidateSelf()
        }

    override fun drawContent(canvas: Canvas?, width: Int, height: Int) {
        // Alpha and color filter are reapplied on every draw, so the wrapped drawable follows this
        // drawable's state.
        drawable.alpha = baseAlpha
        effectiveColorFilter?.let { drawable.colorFilter = it }

        // first, scale the canvas so that the drawable fills the given height.
        val drawableHeight = drawable.intrinsicHeight
        // Example: height 48 with an intrinsic height of 24 gives scale 2. A width of 300 then
        // becomes scaledWidth 150.
        val scale = height.toFloat() / drawableHeight
        canvas?.scale(scale, scale)
        val scaledWidth = width / scale

        // second, if we know ahead of time how many tiles we want, we don't need to bother drawing
        // a tile more than once.
        if (tileCount >= 0) {
            // With tileCount 0, repeat runs zero times, so nothing is drawn.
            val tileWidth = scaledWidth / tileCount
            repeat(tileCount) { tileIndex ->
                val drawableWidth = drawable.intrinsicWidth
                // center the drawable in the tile
                val minX = tileWidth * (tileIndex + .5f) - drawableWidth / 2.0f
                val maxX = tileWidth * (tileIndex + .5f) + drawableWidth / 2.0f
                drawable.setBounds(
                    Math.round(minX),
                    0,
                    Math.round(maxX),
                    drawableHeight
                )
                canvas?.let { drawable.draw(it) }
            }
        } else {
            // otherwise, we don't know how many tiles fill the given width, so assume the drawable
            // can just keep filling width with more and more tiles.
            val drawableWidth = drawable.intrinsicWidth
            var originX = 0
            // Whole drawables are laid end to end, so the last one may extend past scaledWidth and
            // be clipped.
            while (originX < scaledWidth) {
                // the drawable fills each tile from the upper-left, so set:
                // * left: scaled, 0-based width of previous drawable tiles (or the 0 origin)
                // * top: 0
                // * right: scaled width of previous tiles + this tile's width
                // * bottom: height of drawable

                val nextOriginX = originX + drawableWidth
                drawable.setBounds(originX, 0, nextOriginX, drawableHeight)
                canvas?.let { drawable.draw(it) }

                originX = nextOriginX
            }
        }
    }

    override fun getOpacity(): Int = throw UnsupportedOperationException("getOpacity is deprecated")

    /**
     * Replaces the wrapped drawable with its mutated form, so later alpha or filter changes stay
     * off shared state.
     */
    override fun mutate(): Drawable {
        drawable = drawable.mutate()
        return this
    }
}
