/*
 * Adds to a modifier one of two prebuilt outlineModifier values, each with a Shape that is the
 * component's rectangle widened by 30 dp along one axis. Vertical orientation picks the outline
 * widened left and right, and any other orientation picks the one extended above and below. Each
 * Shape recomputes its rectangle from the current size and density on every createOutline call.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private val outlineSize = 30.dp

fun Modifier.withOrientationOutline(orientation: Orientation) =
    this.then(if (orientation == Orientation.Vertical) verticalOutline else horizontalOutline)

private val horizontalOutline =
    Modifier.outlineModifier(
        object : Shape {
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
                val outlineSizePx = with(density) { outlineSize.toPx() }
                // At density 2, 30 dp is 60 px, so a size of 100 by 40 px gives top -60, bottom
                // 100, left 0 and right 100.
                return Outline.Rectangle(
                    Rect(
                        top = -outlineSizePx,
                        bottom = size.height + outlineSizePx,
                        left = 0f,
                        right = size.width
                    )
                )
            }
        }
    )

private val verticalOutline =
    Modifier.outlineModifier(
        object : Shape {
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
                val outlineSizePx = with(density) { outlineSize.toPx() }
                return Outline.Rectangle(
                    Rect(
                        top = 0f,
                        bottom = size.height,
                        left = -outlineSizePx,
                        right = size.width + outlineSizePx
                    )
                )
            }
        }
    )
