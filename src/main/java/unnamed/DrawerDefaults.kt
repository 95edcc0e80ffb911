package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Object to hold common values/semantics for Drawer
 */
object DrawerDefaults {
    /**
     * Default color of the scrim
     */
    val scrimColor: Color
        /**
         * A composable getter, so the scrim follows the current theme's onSurface at 32% opacity.
         */
        @Composable
        get() = MaterialTheme.colors.onSurface.copy(alpha = 0.32f)

    /**
     * Default elevation for drawer sheet
     */
    val Elevation = 16.dp
}
