package unnamed

import androidx.compose.ui.unit.Dp

/**
 * The image is not drawn as a circle unless isCircle is passed as true.
 */
data class ImageStyle (
    val isCircle: Boolean = false,
    val aspectRatio: Float? = null,
    val size: Dp? = null
) : StyleBase()
