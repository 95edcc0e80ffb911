/*
 * Builds an id6 adapter over a LazyGridState and remembers it, recreating it only when state or
 * enabled changes; enabled is used only as a remember key.
 */
package unnamed

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberLazyGridSemanticState(
    state: LazyGridState,
    enabled: Boolean,
): id6 {
    return remember(state, enabled) {
        object : id6 {
            override fun a(): Boolean = state.a()

            override fun b() = fl1(-1, -1)

            override suspend fun c(index: Int) {
                state.C(index)
            }

            override suspend fun d(scrollPercentage: Float) {
                // The value is passed unchanged to animateScrollBy, which scrolls by that many
                // pixels.
                state.animateScrollBy(scrollPercentage)
            }

            /**
             * Combines two values from the state into one float, scaling the second down by
             * 100000; for example, 3 and 250 give 3.0025.
             */
            override val currentPosition: Float
                get() = state.m() + state.n() / 100_000f
        }
    }
}
