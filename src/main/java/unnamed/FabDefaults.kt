/*
 * Builds a floating action button elevation from four state-specific Dp values, which default to
 * 6, 12, 8 and 8 dp.
 */
package unnamed

import androidx.compose.material.DefaultFloatingActionButtonElevation
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object FabDefaults {
    @Composable
    fun elevation(
        defaultElevation: Dp = 6.dp,
        pressedElevation: Dp = 12.dp,
        hoveredElevation: Dp = 8.dp,
        focusedElevation: Dp = 8.dp
    ): FloatingActionButtonElevation {
        // remember is keyed on all four values, so the same elevation object is reused across
        // recompositions until any of them changes.
        return remember(defaultElevation, pressedElevation, hoveredElevation, focusedElevation) {
            DefaultFloatingActionButtonElevation(defaultElevation, pressedElevation, hoveredElevation, focusedElevation)
        }
    }
}
