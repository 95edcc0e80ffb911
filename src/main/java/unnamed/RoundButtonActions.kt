package unnamed

/**
 * A round button's tap.
 */
data class RoundButtonActions(val onClick: () -> Unit = {}) : StabilityHolder()
