package unnamed

/**
 * Where an interactive combo's picks stand against the cart: all in the cart already
 * ([Selected]), changes to a combo already in the cart ([Partial]) or a new pick ([Default]);
 * the button is enabled while every group's minimum is met.
 */
sealed class InteractiveComboState(val isEnabled: Boolean) {
    object Selected : InteractiveComboState(true)
    class Partial(isEnabled: Boolean) : InteractiveComboState(isEnabled)
    class Default(isEnabled: Boolean) : InteractiveComboState(isEnabled)
}
