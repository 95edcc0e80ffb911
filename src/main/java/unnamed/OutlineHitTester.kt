/*
 * Tests whether a point falls inside a Compose Outline. Rectangles use a half-open bounds check.
 * Rounded rectangles check bounds, then the ellipse of whichever corner region holds the point.
 * Generic paths, and rounded rectangles whose radii overflow their size, instead intersect a tiny
 * square around the point with the shape's path. Callers may pass reusable Path objects, which are
 * reset after use.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation

/**
 * Returns whether the corner radii of this [RoundRect] fit within its width and height.
 */
fun RoundRect.isRoundRectValid(): Boolean {
    // Radii along each edge must sum to at most that edge's length; e.g. a 100-wide rect with top
    // radii 60 and 50 fails, since 110 > 100.
    return topLeftCornerRadius.x + topRightCornerRadius.x <= width &&
            bottomLeftCornerRadius.x + bottomRightCornerRadius.x <= width &&
            topLeftCornerRadius.y + bottomLeftCornerRadius.y <= height &&
            topRightCornerRadius.y + bottomRightCornerRadius.y <= height
}

/**
 * Returns `true` if [Outline] contains the point at coordinates ([x], [y]).
 */
fun containsPoint(
    outline: Outline,
    x: Float,
    y: Float,
    tmpTouchPointPath: Path?,
    tmpOpPath: Path?
): Boolean = when (outline) {
    is Outline.Rectangle -> rectContainsPoint(outline.rect, x, y)
    is Outline.Rounded -> roundRectHitsPoint(outline, x, y, tmpTouchPointPath, tmpOpPath)
    is Outline.Generic -> pathHitsPoint(outline.path, x, y, tmpTouchPointPath, tmpOpPath)
}

fun pathHitsPoint(
    path: Path,
    x: Float,
    y: Float,
    tmpTouchPointPath: Path?,
    tmpOpPath: Path?
): Boolean {
    // Small square around the touch point, intersected with the path
    val touchPoint = Rect(
        left = x - 0.005f,
        top = y - 0.005f,
        right = x + 0.005f,
        bottom = y + 0.005f
    )

    // Caller-supplied paths are reused when given; new ones are allocated only when null.
    var touchPointPath = tmpTouchPointPath
    if (touchPointPath == null) {
        touchPointPath = Path()
    }
    touchPointPath.addRect(touchPoint)

    val opPath = tmpOpPath ?: Path()
    opPath.op(path, touchPointPath, PathOperation.Intersect)
    // A non-empty intersection means the shape covers part of the 0.01-wide square, which counts
    // as a hit.
    val result = !opPath.isEmpty

    // Both paths are cleared after the result is read, so reused temporaries start empty on the
    // next call.
    opPath.reset()
    touchPointPath.reset()
    return result
}

/**
 * Half-open: the left and top edges count as inside, the right and bottom edges as outside.
 */
fun rectContainsPoint(rect: Rect, x: Float, y: Float): Boolean =
    x in rect.left..<rect.right && y in rect.top..<rect.bottom

fun roundRectHitsPoint(
    outline: Outline.Rounded,
    x: Float,
    y: Float,
    touchPointPath: Path?,
    opPath: Path?
): Boolean {
    var shapePath = opPath
    val roundRect: RoundRect = outline.roundRect

    // Points outside the bounding box are rejected before any corner math, using the same
    // half-open edges as plain rectangles.
    if (x < roundRect.left || x >= roundRect.right) return false
    if (y < roundRect.top || y >= roundRect.bottom) return false

    // With overlapping radii the per-corner ellipse test does not describe the shape, so the check
    // falls back to path intersection.
    if (!roundRect.isRoundRectValid()) {
        shapePath = shapePath ?: Path()
        shapePath.addRoundRect(roundRect)
        return pathHitsPoint(shapePath, x, y, touchPointPath, opPath)
    }

    val left = roundRect.left

    val topLeftCenterX = left + roundRect.topLeftCornerRadius.x
    val topLeftCenterY = roundRect.top + roundRect.topLeftCornerRadius.y

    val topRightCenterX = roundRect.right - roundRect.topRightCornerRadius.x
    val topRightCenterY = roundRect.top + roundRect.topRightCornerRadius.y

    val bottomRightCenterX = roundRect.right - roundRect.bottomRightCornerRadius.x
    val bottomRightCenterY = roundRect.bottom - roundRect.bottomRightCornerRadius.y

    val bottomLeftCenterY = roundRect.bottom - roundRect.bottomLeftCornerRadius.y
    val bottomLeftCenterX = left + roundRect.bottomLeftCornerRadius.x

    // Each corner's ellipse center sits one radius in from both edges; a point left of and above
    // the top-left center, for example, is tested against that corner's ellipse, and a point
    // outside all four corner boxes is inside.
    return when {
        x < topLeftCenterX && y < topLeftCenterY ->
            isInsideEllipse(x, y, roundRect.topLeftCornerRadius, topLeftCenterX, topLeftCenterY)

        x < bottomLeftCenterX && y > bottomLeftCenterY ->
            isInsideEllipse(x, y, roundRect.bottomLeftCornerRadius, bottomLeftCenterX, bottomLeftCenterY)

        x > topRightCenterX && y < topRightCenterY ->
            isInsideEllipse(x, y, roundRect.topRightCornerRadius, topRightCenterX, topRightCenterY)

        x > bottomRightCenterX && y > bottomRightCenterY ->
            isInsideEllipse(x, y, roundRect.bottomRightCornerRadius, bottomRightCenterX, bottomRightCenterY)

        else -> true
    }
}

fun isInsideEllipse(
    x: Float, y: Float,
    cornerRadius: CornerRadius,
    centerX: Float, centerY: Float
): Boolean {
    val dx = x - centerX
    val dy = y - centerY
    val rx = cornerRadius.x
    val ry = cornerRadius.y

    // Ellipse equation (dx/rx)² + (dy/ry)² ≤ 1; e.g. radius 10×10 and offset (6, 8) gives 0.36 +
    // 0.64 = 1, on the edge, so inside. A zero radius never gets here, because its corner box lies
    // outside the bounds already checked.
    val normalizedDistanceSquared = (dx * dx) / (rx * rx) + (dy * dy) / (ry * ry)
    return normalizedDistanceSquared <= 1f
}
