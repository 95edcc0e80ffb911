package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * Draws its one tile (a star) [setTileCount] times side by side across its bounds, each tile
 * scaled to the bounds' height.
 */
class TileDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    private var tileCount = 1

    fun setTileCount(tileCount: Int) {
        this.tileCount = tileCount
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val tile = drawable ?: return
        val size = bounds.height()
        for (i in 0 until tileCount) {
            val left = bounds.left + i * size
            tile.setBounds(left, bounds.top, left + size, bounds.bottom)
            tile.draw(canvas)
        }
    }

    override fun getIntrinsicWidth(): Int = (drawable?.intrinsicWidth ?: 0) * tileCount
}
