/*
 * Provides one shared rectangle shape whose outline always spans the full given size, whatever the
 * layout direction or density.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal object RectangleShapeHolder {
    val RECTANGLE_SHAPE =
        object : OutlineCreator {
            override fun createOutline_Pq9zytI(
                size: Long,
                layoutDirection: LayoutDirection,
                density: DensityConverter,
            ) = OutlineShape.RectOutline(size.toRect())

            override fun toString() = "RectangleShape"
        }
}
