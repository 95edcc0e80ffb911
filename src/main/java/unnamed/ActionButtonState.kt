/*
 * Immutable button display state whose defaults give empty, supported text with no link or
 * colours.
 */
package unnamed

data class ActionButtonState(
    val text: String = "",
    val uri: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null
)
