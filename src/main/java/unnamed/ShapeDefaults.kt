/*
 * Wraps RoundedCornerShape so every corner gets the same given radius.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** The rewards cards' shapes. */
object ShapeDefaults {
    fun roundedCorners(corner: Dp): RoundedCornerShape = RoundedCornerShape(corner)
}
