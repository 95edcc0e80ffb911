package unnamed

import kotlinx.coroutines.Deferred
import androidx.compose.runtime.MutableState

/**
 * Internal holder for mutable values.
 */
internal interface ValueSource<T> : MutableState<T> {
    /**
     * Implementers must expose this Deferred alongside the mutable state value.
     */
    val source: Deferred<T>
}
