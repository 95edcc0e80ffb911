/*
 * Compose modifier that sizes its content to the content's minimum intrinsic width.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSizeModifier
import androidx.compose.ui.layout.c

object IntrinsicWidthModifier : IntrinsicSizeModifier {
    override fun LayoutDirectionHolder.d(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = measurable.minIntrinsicWidth(width)

    /**
     * Fixes the width to the minimum intrinsic width measured at the incoming maximum height.
     */
    override fun c.N(
        measurable: MeasurableLayout,
        constraints: Constraints
    ): Constraints = Constraints.fixedWidth((measurable.minIntrinsicWidth(constraints.maxHeight)))
}
