/*
 * Keeps one offscreen image and a canvas over it, reusing both across calls and replacing them
 * only when cr5.g(size) exceeds the image width or cr5.f(size) exceeds its height. drawCachedImage
 * points the shared drawScope at that canvas with the given density, layout direction and a size
 * from dr5.c, runs drawEmpty and then the caller's block, and puts back the scope's earlier
 * settings. drawCachedResult then draws the cached image into another target using the last
 * drawSize, so it needs a prior drawCachedImage call.
 */
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.LayoutDirection

internal class CacheDrawer {
    private val drawScope = d21()
    private var cachedImage: df5? = null
    private var canvas: Canvas? = null
    private var drawSize: Long = cr5.b.a()
    private var density: g23? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    fun drawCachedImage(
        size: Long,
        density: g23,
        layoutDirection: LayoutDirection,
        block: (ce3) -> Unit
    ) {
        this.density = density
        this.layoutDirection = layoutDirection
        var currentImage = cachedImage
        var currentCanvas = canvas
        // The image is replaced only when a dimension is too big, so a smaller request keeps the
        // larger image and drawSize marks the part in use. Example: cached 200x100, request
        // 150x120, height 120 > 100, so a new 150x120 image is made.
        if (currentImage == null ||
            currentCanvas == null ||
            cr5.g(size) > currentImage.width ||
            cr5.f(size) > currentImage.height
        ) {
            currentImage = ff5.b(cr5.g(size), cr5.f(size))

            currentCanvas = g21.a(currentImage)
            cachedImage = currentImage
            canvas = currentCanvas
        }
        drawSize = size
        val modifiedSize = dr5.c(size)
        // Values read before the block runs are written back afterwards, leaving drawScope.w() as
        // it was for whoever set it before.
        val prevDensity = drawScope.w().a()
        val prevLayoutDirection = drawScope.w().b()
        val prevCanvas = drawScope.w().c()
        val prevSize = drawScope.w().d()
        drawScope.w().j(density)
        drawScope.w().k(layoutDirection)
        drawScope.w().i(currentCanvas)
        drawScope.w().l(modifiedSize)
        currentCanvas.s()
        drawEmpty(drawScope)
        block(drawScope)
        currentCanvas.h()
        drawScope.w().j(prevDensity)
        drawScope.w().k(prevLayoutDirection)
        drawScope.w().i(prevCanvas)
        drawScope.w().l(prevSize)
        currentImage.a()
    }

    fun drawCachedResult(target: ce3, alpha: Float, bm: bm1?) {
        val image = cachedImage ?: error(
            "drawCachedImage must be invoked first before " +
                "attempting to draw the result into another destination"
        )
        target.z0(image, srcSize = drawSize, alpha = alpha, colorFilter = bm)
    }

    private fun drawEmpty(target: ce3) {
        target.Z(
            zl1.b.a(),
            blendMode = qe0.b.a()
        )
    }
}
