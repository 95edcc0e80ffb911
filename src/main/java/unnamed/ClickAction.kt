package unnamed

/**
 * A component's single tap.
 */
data class ClickAction(val onClick: () -> Unit) : StabilityHolder()
