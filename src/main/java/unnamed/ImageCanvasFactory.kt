/*
 * Wraps an image bitmap in a Compose canvas that draws into it.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Canvas

object ImageCanvasFactory {
    fun toCanvas(image: ImageBitmap): Canvas = Canvas(image)
}
