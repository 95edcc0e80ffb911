package unnamed

/**
 * The checkout's submit button: busy while something it waits on loads, disabled until the order
 * may go, enabled, or ready to submit (a payment method with an outside integration or one that
 * needs the order created).
 */
sealed class ButtonState {
    object Loading : ButtonState()
    object Disabled : ButtonState()
    object Enabled : ButtonState()
    object ReadyToSubmit : ButtonState()
}
