/*
 * Requires implementers to provide everything DensityConverter asks for, plus a read-only
 * layoutDirection.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

public interface LayoutDirectionHolder : DensityConverter {
    public val layoutDirection: LayoutDirection
}
