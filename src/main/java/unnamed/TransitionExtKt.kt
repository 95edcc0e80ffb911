package unnamed

import androidx.compose.animation.core.Transition

/**
 * Converts the [Transition] to [TransitionData] holding its possible states and a name,
 * or returns null when the transition has no state.
 *
 * @see TransitionData
 */
internal fun <S : Any> Transition<S>.toTransitionData(): TransitionData<S>? {
    val initialState = g() ?: return null

    // For an enum state every constant is listed; any other state type yields only the initial
    // state.
    return TransitionData(
        transition = this,
        stateEntries = initialState::class.java.enumConstants?.toSet() ?: setOf(initialState),
        stateName = h() ?: initialState::class.simpleName
    )
}
