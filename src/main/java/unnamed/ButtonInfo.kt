package unnamed

/**
 * The button a tracked event tells of: its label as shown and its name.
 */
data class ButtonInfo(
    val label: String? = null,
    val name: String? = null
)
