package unnamed

/**
 * Parameters for a toggle interaction.
 *
 * @property toggleName The toggle name.
 * @property screenName The current screen name.
 * @property isChecked True if the toggle is checked, false otherwise.
 */
data class ToggleInteractionParams(
    val toggleName: String,
    val screenName: String,
    val isChecked: Boolean
)
