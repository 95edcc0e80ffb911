/*
 * Props for an integer edit text, defaulting to quantity 0, bounds 0 to 9999, and enabled.
 */
package unnamed

data class IntEditTextProps(
    val quantity: Int = 0,
    val minValue: Int = 0,
    val maxValue: Int = 9999,
    val enabled: Boolean = true
) : BaseProps()
