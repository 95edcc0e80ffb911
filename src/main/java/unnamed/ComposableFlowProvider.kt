/*
 * Declares a composable that yields a ColorValue state from enabled and visible flags.
 */
package unnamed

import androidx.compose.runtime.Composable

public interface ComposableFlowProvider {
    @Composable
    public fun provideState(enabled: Boolean, visible: Boolean): ValueState<ColorValue>
}
