/*
 * Gives the default badge container color by converting a badge style token during composition.
 */
package unnamed

import androidx.compose.material3.toColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object BadgeDefaults {
    val containerColor: Color
        @Composable
        get() = BadgeStyleTokens.color.toColor()
}
