/*
 * Divider props whose size defaults to 19 when omitted.
 */
package unnamed

data class DividerProps(
    val size: Int = 19
) : BaseProps()
