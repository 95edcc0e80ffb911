package unnamed

import androidx.compose.runtime.Immutable

/**
 * Either value may be null, so an absent start or target is allowed.
 */
@Immutable
/**
 * A data class representing a target state with an initial and target values.
 * @param T The type of the state values.
 * @property initial The initial state value.
 * @property target The target state value.
 */
internal data class TargetState<T>(
    val initial: T?,
    val target: T?,
)
