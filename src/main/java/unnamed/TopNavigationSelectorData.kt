package unnamed

/**
 * The cart's top bar: its title and the account selector beside it.
 */
data class TopNavigationSelectorData(
    val text: String,
    val selectorIconText: String,
    val hasSelector: Boolean,
    val isEnabled: Boolean
)
