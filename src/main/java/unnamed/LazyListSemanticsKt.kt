package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Creates a [LazyListSemanticState] for [state] and remembers it.
 * A new one is created when [state] or [enabled] changes.
 */
@Composable
internal fun rememberLazyListSemanticState(
    state: LazyListState,
    enabled: Boolean
): LazyListSemanticState {
    // Recompositions with the same state and enabled reuse one instance instead of creating
    // another.
    return remember(state, enabled) {
        createLazyListSemanticState(state, enabled)
    }
}
