/*
 * Supplies the default content window insets for a scaffold.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

object ScaffoldDefaults {

    val contentWindowInsets: WindowInsets
        /**
         * Because the getter is composable, it can only be read from composable code.
         */
        @Composable
        get() {
            return WindowInsets.defaultContentInsets
        }
}
