/*
 * Sizes content to a fixed width equal to its maximum intrinsic width, and reports that same width
 * to parents that query this modifier's intrinsics.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSizeModifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object ContentIntrinsicSizeModifier : IntrinsicSizeModifier {

    /**
     * The width is measured at the incoming maxHeight, and fixedWidth leaves height unconstrained,
     * from zero to unbounded.
     */
    override fun MeasureScope.calculateContentConstraints(
        measurable: Measurable,
        constraints: Constraints,
    ): Constraints = Constraints.fixedWidth(measurable.maxIntrinsicWidth(constraints.maxHeight))

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = measurable.maxIntrinsicWidth(height)
}
