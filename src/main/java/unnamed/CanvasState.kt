/*
 * Singleton holding a mutable draw scope, canvas and graphics layer, each null until something
 * assigns it.
 */
package unnamed

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Canvas

internal object CanvasState {

    public var drawScope: DrawScope? = null
    public var canvas: Canvas? = null
    public var layer: GraphicsLayer?= null
}
