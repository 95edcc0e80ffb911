/*
 * Declares backend-neutral canvas operations for transforming, clipping and filling rectangles.
 * translate and clipPath supply defaults, so callers may omit an offset or the clip operation,
 * which defaults to Intersect.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp

interface CanvasTransformOps {
    fun translate(dx: Float = 0f, dy: Float = 0f)

    fun clipPath(path: PathShape, clipOp: ClipOp = ClipOp.Intersect)

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp)

    fun concat(matrix: FloatArray)

    fun scale(scaleX: Float, scaleY: Float, pivot: Offset)

    fun rotate(degrees: Float, pivot: Offset)

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float)
}
