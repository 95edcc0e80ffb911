package unnamed

/**
 * The checkout's submit button: busy while something it waits on loads, disabled until the order
 * may go, enabled (or highlighted for a payment made outside the app), or ready to submit.
 */
sealed class ButtonState {
    object Loading : ButtonState()
    object Disabled : ButtonState()
    object Enabled : ButtonState()
    object Highlighted : ButtonState()
    object ReadyToSubmit : ButtonState()
}
