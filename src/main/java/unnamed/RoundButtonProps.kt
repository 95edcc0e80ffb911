/*
 * Props for a round button that carry only whether it is enabled.
 */
package unnamed

data class RoundButtonProps(val enabled: Boolean) : BaseProps()
