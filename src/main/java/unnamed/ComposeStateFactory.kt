/*
 * Declares one composable that returns an mnb of fd3 from an enabled flag and an xr5 source.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposeStateFactory {
    @Composable
    abstract fun createState(enabled: Boolean, source: xr5): mnb<fd3>
}
