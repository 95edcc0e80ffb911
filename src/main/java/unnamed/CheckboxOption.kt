/*
 * Pairs an option's display text with whether it is checked.
 */
package unnamed

internal data class CheckboxOption(
    val text: String,
    val checked: Boolean
)
