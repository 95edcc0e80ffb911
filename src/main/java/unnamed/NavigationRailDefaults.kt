package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material3.toColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object NavigationRailDefaults {

    /** Default container color for a navigation rail. */
    val ContainerColor: Color @Composable get() = ColorTokens2.ContainerColor.toColor()

    /** Default window insets for navigation rail. */
    val windowInsets: WindowInsets
        /**
         * Keeps system-bar insets only on the sides selected by l() and j(); other sides get no
         * padding.
         */
        @Composable get() = WindowInsets.systemBarsForVisualComponents
            .only(WindowInsetsSides.l() + WindowInsetsSides.j())
}
