/*
 * Three object states, so a when over SealedState can be exhaustive.
 */
package unnamed

sealed class SealedState {
    object IdleState : SealedState()
    object ActiveState : SealedState()
    object ErrorState : SealedState()
}
