package unnamed

/**
 * Taps on the cart's top bar: the account selector and the back button.
 */
data class TopNavigationActionListener(
    val selectorContainerListener: () -> Unit,
    val backButtonContainerListener: () -> Unit
)
