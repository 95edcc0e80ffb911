/*
 * Three singleton states an action can be in: dismissed, confirmed or pending.
 */
package unnamed

sealed class ActionState {
    object Dismissed : ActionState()
    object Confirmed : ActionState()
    object Pending : ActionState()
}
