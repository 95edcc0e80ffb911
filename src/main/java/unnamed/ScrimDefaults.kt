/*
 * Shared scrim styling: a 16 dp sheetRadius and the theme's scrimBase color at 0.32 alpha, read
 * during composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ScrimDefaults {
    val sheetRadius: Dp = 16.dp

    @Composable
    fun getScrimColor(): Color = AppTheme.colors.scrimBase.copy(alpha = 0.32f)
}
